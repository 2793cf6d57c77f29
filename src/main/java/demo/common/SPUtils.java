/*
 * Keeps boolean flags in one private SharedPreferences file so they survive restarts. put writes a
 * value and contains only reports whether the key exists, never what value it holds.
 */
package demo.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across launches in the app's own SharedPreferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_data";

    /**
     * Stores a boolean value under the key.
     */
    public static void put(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply makes the value readable at once in memory and writes it to disk in the
        // background, so a contains call right after put already sees the key.
        editor.apply();
    }

    /**
     * Tells whether a value was ever put under the key.
     */
    public static boolean contains(Context context, String key) {
        // Also true when the stored value is false.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).contains(key);
    }
}
