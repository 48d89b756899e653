/*
 * info writes at Log.i level and log writes at Log.d, both under the caller's tag.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, written to the Android log.
 */
public class Logger {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
