/*
 * Stores the theme color and the automatic-theming flag through Preferences under fixed keys.
 */
package selnoza.com.Miscleneous;

import android.content.Context;
import android.graphics.Color;

public class ThemeUtils {
    public static final String COLOR_THEME = "COLOR_THEME";

    /**
     * Falls back to the default color when no color has been stored.
     */
    public static int getThemeColor(Context context) {
        return Preferences.readInt(context, COLOR_THEME, getDefaultColor(context));
    }

    public static boolean setThemeColor(Context context, int color) {
        return Preferences.writeInt(context, COLOR_THEME, color);
    }

    public static boolean setAutomaticTheming(Context context, boolean value) {
        return Preferences.writeBoolean(context, Preferences.AUTOMATIC_THEMING, value);
    }

    public static int getDefaultColor(Context context) {
        // Ignores the context and always parses the same fixed hex color.
        return Color.parseColor("#0198e6");
    }

    /**
     * Automatic theming counts as on until a false is written.
     */
    public static boolean isAutomaticTheming(Context context) {
        return Preferences.readBoolean(context, Preferences.AUTOMATIC_THEMING, true);
    }
}
