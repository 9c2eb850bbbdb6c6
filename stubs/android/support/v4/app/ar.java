// Stands in for the support library's FragmentPagerAdapter (obfuscated name ar): gives the ViewPager stand-in its pages' Fragments
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class ar {
	public ar(FragmentManager fm) {
	}

	public abstract Fragment a(int position);

	public abstract int getCount();

	public abstract void destroyItem(ViewGroup container, int position, Object object);

	public abstract int b(int position);
}
