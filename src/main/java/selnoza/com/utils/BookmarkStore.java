/*
 * Stores each list as one JSON array string, so every change rereads the list, edits it and writes
 * it back. The methods that change data are synchronized on the class, so concurrent calls through
 * them do not lose each other's writes.
 */
package selnoza.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;

// Keeps lists of strings in SharedPreferences: each key holds one list, in the preferences file named by the last argument
public class BookmarkStore {

	static SharedPreferences prefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static synchronized ArrayList getList(Context context, String key, String file) {
		ArrayList list = new ArrayList();
		try {
			// A missing key reads as "[]", giving an empty list. Unparsable data is swallowed,
			// which leaves whatever elements were read before the error.
			JSONArray array = new JSONArray(prefs(context, file).getString(key, "[]"));
			for (int i = 0; i < array.length(); i++) {
				list.add(array.getString(i));
			}
		} catch (Exception e) {
		}
		return list;
	}

	public static synchronized void setList(Context context, String key, ArrayList list, String file) {
		JSONArray array = new JSONArray();
		for (Object item : list) {
			// Every element is stored as text, so a null element comes back as the string "null".
			array.put(String.valueOf(item));
		}
		// commit writes before it returns, so the next getList sees the change.
		prefs(context, file).edit().putString(key, array.toString()).commit();
	}

	public static synchronized void add(Context context, String key, String value, String file) {
		ArrayList list = getList(context, key, file);
		list.add(value);
		setList(context, key, list, file);
	}

	public static synchronized void setField(Context context, String key, int index, String value, String file) {
		ArrayList list = getList(context, key, file);
		// Missing positions are padded with empty strings: setting index 3 on ["a"] gives ["a",
		// "", "", value].
		while (list.size() <= index) {
			list.add("");
		}
		list.set(index, value);
		setList(context, key, list, file);
	}

	public static synchronized void removeAt(Context context, String key, int index, String file) {
		ArrayList list = getList(context, key, file);
		// An index out of range changes nothing and writes nothing.
		if (index > -1 && index < list.size()) {
			list.remove(index);
			setList(context, key, list, file);
		}
	}

	public static synchronized void removeData(Context context, String key) {
		// Always clears the key in TASK_DATA, whatever list file the caller uses elsewhere.
		prefs(context, "TASK_DATA").edit().remove(key).commit();
	}

	public static int indexOf(Context context, String key, String value, String file) {
		// Matches by equals on the stored strings.
		return getList(context, key, file).indexOf(value);
	}

	public static boolean contains(Context context, String key, String value, String file) {
		return indexOf(context, key, value, file) > -1;
	}

	public static int count(Context context, String key, String file) {
		return getList(context, key, file).size();
	}

	public static void clear(Context context, String key, String file) {
		prefs(context, file).edit().remove(key).commit();
	}
}
