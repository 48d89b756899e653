/*
 * Resolves the ad slot ID strings the app asks for, along with an app ID, an app key and three
 * numeric type IDs. The static initializer restores a config bean once from preferences (Base64
 * text of a Java-serialized object), and saveConfig replaces it in memory and writes it back in
 * the same form. Many getters first return a fixed test ID when AdSettings.config.isUseTestAd() is
 * true. Next they return the matching non-empty field of the cached bean's aid list, and otherwise
 * a built-in fallback string. Some getters skip the test check, the cache, or both.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.common.bean.AdIdConfigBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

public class AdCodeIdUtils {

    /**
     * Stays null until a stored config decodes or saveConfig runs. Every cache-backed getter
     * therefore checks it, and then its aid list, for null before reading a field.
     */
    private static AdIdConfigBean cachedConfig;

    /**
     * The static block assigns these once. They are public and non-final, so other code can read
     * them and also reassign them.
     */
    public static int interstitialTypeId;
    public static int rewardTypeId;
    public static int feedTypeId;
    public static String appKey;

    static {

        // Any failure here is printed and swallowed, including bad Base64, a missing class, a
        // stream error or a failed cast. cachedConfig then stays null and the getters use their
        // fallback strings.
        try {
            String json = SharedPrefs.getString("AD_CACHE_CONFIG", "");
            // The empty default means nothing has been saved yet, so decoding is skipped.
            if (!TextUtils.isEmpty(json)) {
                byte[] data = Base64.getDecoder().decode(json);

                ObjectInputStream ois =
                        new ObjectInputStream(new ByteArrayInputStream(data));

                // The bytes must hold an object written by saveConfig. A different type fails the
                // cast here, and the catch handles it.
                cachedConfig = (AdIdConfigBean) ois.readObject();
                ois.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // These assignments sit after the try block, so they run even when restoring the cache
        // failed.
        appKey = "YOUR_APP_KEY";

        interstitialTypeId = 402623;
        rewardTypeId = 402621;
        feedTypeId = 402622;
    }

    /**
     * Reads a stored flag that defaults to false when it was never written, and logs the value on
     * every call.
     */
    public static boolean isOldUser() {
        boolean isOldUser = SharedPrefs.getBoolean("KEY_IS_OLD_USER", false);
        Logger.log("AdCodeIdUtils", "AdCodeUtils isOldUser = " + isOldUser);
        return isOldUser;
    }

    public static String getAppId() {
        return "YOUR_APP_ID";

    }

    /**
     * The order is test ID, then cached splash_id, then fallback. For example, with test mode off
     * and a cached splash_id of "", TextUtils.isEmpty is true, so the fallback string is returned.
     */
    public static String getSplashId() {
        if (AdSettings.config.isUseTestAd()) {
            return getSplashTestId();
        }

        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getSplash_id())) {
            return cachedConfig.getAid_list().getSplash_id();
        }

        return "102418232";
    }

    public static String getRewardId() {
        if (AdSettings.config.isUseTestAd()) {
            return getRewardVideoTestId();
        }

        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getReward_id())) {
            return cachedConfig.getAid_list().getReward_id();
        }

        return "102417787";
    }

    /**
     * This getter has no test-mode branch, so even in test mode it returns the cached
     * full_screen_id or the fallback.
     */
    public static String getFullScreenAdId() {
        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getFull_screen_id())) {
            return cachedConfig.getAid_list().getFull_screen_id();
        }

        return "102417883";
    }

    /**
     * Uses the same three-step lookup as getSplashId and returns the same value in every case.
     */
    public static String getSplashAdId() {
        if (AdSettings.config.isUseTestAd()) {
            return getSplashTestId();
        }

        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getSplash_id())) {
            return cachedConfig.getAid_list().getSplash_id();
        }

        return "102418232";
    }

    public static String getFeedId() {
        if (AdSettings.config.isUseTestAd()) {
            return getFeedTestId();
        }

        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getFeed_id())) {
            return cachedConfig.getAid_list().getFeed_id();
        }
        return "102417786";
    }

    public static String getCqpId() {
        if (AdSettings.config.isUseTestAd()) {
            return getCqpTestId();
        }

        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getCqp_id())) {
            return cachedConfig.getAid_list().getCqp_id();
        }
        return "102418231";
    }

    /**
     * Also has no test-mode branch; it reads feedSmall_id from the cache or returns its fallback.
     */
    public static String getFeedSmallId() {
        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getFeedSmall_id())) {
            return cachedConfig.getAid_list().getFeedSmall_id();
        }
        return "102397715";
    }

    public static String getCqpHjId() {
        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getCqp_hj_id())) {
            return cachedConfig.getAid_list().getCqp_hj_id();
        }
        return "102418231";
    }

    /**
     * Never reads cachedConfig: it returns either the video test ID or one fixed string.
     */
    public static String getVideoAdId() {
        if (AdSettings.config.isUseTestAd()) {
            return getVideoTestId();
        }
        return "888427333";
    }

    /**
     * Gives the same result as getVideoAdId in both modes.
     */
    public static String getVideoAdIdFallback() {
        if (AdSettings.config.isUseTestAd()) {
            return getVideoTestId();
        }
        return "888427333";
    }

    /**
     * Same lookup and fallback as getFullScreenAdId.
     */
    public static String getFullScreenId() {
        if (cachedConfig != null &&
                cachedConfig.getAid_list() != null &&
                !TextUtils.isEmpty(cachedConfig.getAid_list().getFull_screen_id())) {
            return cachedConfig.getAid_list().getFull_screen_id();
        }
        return "102417883";
    }

    /**
     * Assigns the bean before serializing it, so this process sees the new config even if
     * persisting fails. The stored copy changes only if every step succeeds. A non-serializable
     * bean throws inside the try, leaving preferences as they were. Saving null writes a
     * serialized null, so the next start restores cachedConfig as null.
     */
    public static void saveConfig(AdIdConfigBean bean) {
        cachedConfig = bean;
        try {

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);

            oos.writeObject(cachedConfig);

            // Basic Base64 encoding, matching the decoder used in the static block.
            String base64 = Base64.getEncoder().encodeToString(bos.toByteArray());

            SharedPrefs.putString("AD_CACHE_CONFIG", base64);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This and the following fixed strings are what the getters return when test ads are switched
     * on.
     */
    public static String getSplashTestId() {
        return "102055050";
    }

    public static String getFeedTestId() {
        return "102055203";
    }

    public static String getCqpTestId() {
        return "102055184";
    }

    public static String getRewardVideoTestId() {
        return "102055204";
    }

    public static String getVideoTestId() {
        return "887762597";
    }

    /**
     * Delegates, so both names always return the same fallback feed ID.
     */
    public static String getFeedIdDefault() {
        return getFeedDefaultId();
    }


    public static String getFeedDefaultId() {
        return "102417786";
    }

    /**
     * In test mode this returns getFeedTestIdLegacy instead of getFeedTestId. It never consults
     * the cache.
     */
    public static String getFeedAltId() {
        if (AdSettings.config.isUseTestAd()) {
            return getFeedTestIdLegacy();
        }
        return "102417786";
    }
    public static String getCqpHjDefaultId() {
        return "102418231";
    }

    public static String getFeedTestIdLegacy() {
        return "102055146";
    }

}
