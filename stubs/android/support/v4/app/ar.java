// Stands in for the obfuscated name (ar) the app gives the support library's FragmentPagerAdapter:
// r7's FragmentPagerAdapter asks getItem for a page, which the app's adapters answer as a(position)
package android.support.v4.app;

public abstract class ar extends FragmentPagerAdapter {
	public ar(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return a(position);
	}

	public abstract Fragment a(int position);

	public abstract int b(int position);
}
