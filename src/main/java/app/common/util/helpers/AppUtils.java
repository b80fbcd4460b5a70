package app.common.util.helpers;

import android.content.Context;

public class AppUtils {

    /** A string from the app's own preferences. */
    public static String getPref(Context context, int mode, String key, String defaultValue) {
        // Reads the preference file named after the package; mode goes straight to
        // getSharedPreferences.
        return context.getSharedPreferences(context.getPackageName(), mode).getString(key, defaultValue);
    }

    /** Joins base and path with exactly one slash between them. */
    public static String joinUrl(String base, String path) {
        // Strips every trailing slash of base and leading slash of path. For example, "a.com//"
        // and "/x" give "a.com/x".
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + "/" + path;
    }
}
