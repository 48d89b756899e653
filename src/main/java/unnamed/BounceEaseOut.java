/*
 * Bounce-out easing: scales time to s = time/duration and picks one of four parabolic pieces, each
 * 7.5625·(s−centre)² plus an offset, giving shrinking rebounds as the value settles at begin +
 * change.
 */
package unnamed;

public class BounceEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public BounceEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        // For example, s = 0.5 falls in the second piece: s1 ≈ −0.04545, so 7.5625·s1² ≈ 0.015625,
        // plus 0.75 gives 0.765625·change + begin. At s = 1 the last piece gives 0.015625 +
        // 0.984375 = 1, returning exactly begin + change.
        float s = time / duration;
        if (s < 0.36363637f) {
            return (change * (7.5625f * s * s)) + begin;
        }
        if (s < 0.72727275f) {
            float s1 = s - 0.54545456f;
            return (change * ((7.5625f * s1 * s1) + 0.75f)) + begin;
        }
        if (s < 0.9090909090909091d) {
            float s2 = s - 0.8181818f;
            return (change * ((7.5625f * s2 * s2) + 0.9375f)) + begin;
        }
        float s3 = s - 0.95454544f;
        return (change * ((7.5625f * s3 * s3) + 0.984375f)) + begin;
    }
}
