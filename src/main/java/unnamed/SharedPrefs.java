/*
 * Reads and writes the private preferences file "app" through AdSlot.context, so it only works
 * after the Application's onCreate. putString uses apply, so the disk write happens in the
 * background while reads see the new value at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilix.common.app.AdSlot;

/**
 * The app's SharedPreferences.
 */
public class SharedPrefs {

    private static SharedPreferences prefs() {
        return AdSlot.context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
