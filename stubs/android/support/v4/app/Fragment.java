// Stands in for the support library's Fragment: a page whose view the ViewPager stand-in shows
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
	public static Fragment instantiate(Context context, String className) {
		try {
			return (Fragment) context.getClassLoader().loadClass(className).newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}
}
