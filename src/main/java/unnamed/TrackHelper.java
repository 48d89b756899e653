/*
 * One shared instance. track ignores its context and writes "track " plus the event to the info
 * log under the tag TrackHelper.
 */
package unnamed;

import android.content.Context;

/**
 * Event tracking. No analytics service exists here, so each event is logged.
 */
public class TrackHelper {

    private static final TrackHelper INSTANCE = new TrackHelper();

    public static TrackHelper instance() {
        return INSTANCE;
    }

    public void track(Context context, String event) {
        Logger.info("TrackHelper", "track " + event);
    }
}
