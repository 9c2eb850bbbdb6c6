/*
 * Serves tutorial pages by position from a fragment list the caller supplies. destroyItem is
 * empty, so the superclass's detach step never runs and pages that scroll away stay attached.
 */
package selnoza.com.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TutorialPagerAdapter extends FragmentPagerAdapter{

	private ArrayList fragments;
	
	public TutorialPagerAdapter(FragmentManager fm, ArrayList fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
	
	/**
	 * Returns the page count, whatever position is passed.
	 */
	public int b(int position) {
		return getCount();
	}
	
	@Override
	public Fragment getItem(int position) {
		return (Fragment)fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	
}
