/*
 * Reads and writes typed settings in one SharedPreferences file named "APP_SETTINGS", opened in
 * multi-process mode, and uses the public string fields as keys. Each read returns the caller's
 * default when the key is absent, and each write commits synchronously and returns whether the
 * commit succeeded.
 */
package selnoza.com.Miscleneous;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class Preferences 
{
    /**
     * Keys are matched as exact strings, so a value is read back only with the same string it was
     * written under.
     */
    public static String FIRST_TIME = "FIRST_TIME";
    public static String BLOCK_SIZE = "BLOCK_SIZE";
    public static String USER_AGENT = "USER_AGENT";
    public static String SWAP_LAYOUT = "SWAP_LAYOUT";
    public static String FEEDBACK_VALUE= "FEEDBACK_VALUE";
    public static String TAB_HEADING= "TAB_HEADING";
    public static String TAB_SUBHEADING= "TAB_SUBHEADING";
    public static String TAB_ICON = "TAB_ICON";
    public static String BOOKMARK_ADDED = "BOOKMARK_ADDED";
    public static String NOTIFICATION_SOUND = "NOTIFICATION_SOUND";
    public static String THREAD_COUNTS_KEY = "THREAD_COUNTS_KEY";
    public static String DOWNLOAD_MODE = "Download_Mode";
    public static String DOWNLOAD_MODE_FIRST_TIME = "DOWNLOAD_MODE_FIRST_TIME";
    public static String VIDEO_SAVE_PATH = "VIDEO_SAVE_PATH";
    public static String AUDIO_SAVE_PATH = "AUDIO_SAVE_PATH";
    public static String I_R_ALLOWED = "I_R_ALLOWED";
    public static String ADS =  "ADS";
    public static String AUTOMATIC_THEMING =  "AUTOMATIC_THEMING";

    public static int readInt(Context context,String tag,int val)
    {
        // MODE_MULTI_PROCESS makes getSharedPreferences check for changes from other processes, so
        // the file is fetched on every call instead of being held here.
        SharedPreferences prefs=context.getSharedPreferences("APP_SETTINGS", Context.MODE_MULTI_PROCESS);
        // getInt throws ClassCastException if the key holds a value that is not an int.
        return prefs.getInt(tag, val);
    }

    public static String readString(Context context,String tag,String string)
    {
        SharedPreferences prefs=context.getSharedPreferences("APP_SETTINGS", Context.MODE_MULTI_PROCESS);
        return prefs.getString(tag, string);
    }

    public static boolean readBoolean(Context context,String tag,boolean val)
    {
        SharedPreferences prefs=context.getSharedPreferences("APP_SETTINGS", Context.MODE_MULTI_PROCESS);
        return prefs.getBoolean(tag, val);
    }

    public static boolean writeInt(Context context,String tag,int val)
    {
        Editor editor = context.getSharedPreferences("APP_SETTINGS", Context.MODE_MULTI_PROCESS).edit();
        editor.putInt(tag, val);
        // commit writes to disk on the calling thread and returns false if the write fails.
        return editor.commit();
    }

    public static boolean writeString(Context context, String tag,String string) 
    {
        Editor editor = context.getSharedPreferences("APP_SETTINGS", Context.MODE_MULTI_PROCESS).edit();
        editor.putString(tag, string);
        return editor.commit();
    }

    public static boolean writeBoolean(Context context, String tag,boolean val) 
    {
        Editor editor = context.getSharedPreferences("APP_SETTINGS", Context.MODE_MULTI_PROCESS).edit();
        editor.putBoolean(tag, val);
        return editor.commit();
    }
}
