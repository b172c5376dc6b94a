/*
 * Reads and writes one boolean in the private settings preferences through the App instance, so it
 * works only after App.onCreate. apply writes to disk in the background.
 */
package bqb.manage.scq.ad;

import android.content.SharedPreferences;

import bqb.manage.scq.App;

/** The personalised recommendation switch, kept across starts (on by default). */
public class RecommendSettings {
    private static final String KEY = "recommend_enabled";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("settings", 0);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
