/*
 * Holds a string and an int code together with a deadline set 24 hours after construction.
 */
package unnamed;

public class ExpiringValue {

    public String value;
    public int code;
    public long expiredTime;      // 过期时间（毫秒）

    public ExpiringValue(String value, int code) {
        this.value = value;
        this.code = code;
        // 24·60·60·1000 = 86 400 000 fits in int. The deadline is fixed at construction and
        // nothing in this class checks it.
        this.expiredTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000; // 24小时后过期
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredTime +
                '}';
    }
}
