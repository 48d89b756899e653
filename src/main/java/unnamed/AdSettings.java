/*
 * A single shared, mutable settings object. The test-ad flag stays false until AdSlot.onCreate
 * sets it.
 */
package unnamed;

/**
 * Ad settings, taken from the app's resources at start (AdSlot.onCreate).
 */
public class AdSettings {

    public static final AdSettings config = new AdSettings();

    private boolean useTestAd;

    /** True: the ad slot getters give their test ids. */
    public boolean isUseTestAd() {
        return useTestAd;
    }

    public void setUseTestAd(boolean useTestAd) {
        this.useTestAd = useTestAd;
    }
}
