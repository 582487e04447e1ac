/*
 * Supplies the three fixed pages of a tabbed pager: all, success and failure. getItem builds each
 * fragment and also sets the label of its tab. instantiateItem records every fragment the pager
 * attaches in the public fragments array, so other code can reach the live page by position.
 */
package com.solrivik.app.adapter;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.solrivik.app.fragment.scannedproduct.AllFragment;
import com.solrivik.app.fragment.scannedproduct.FailureFragment;
import com.solrivik.app.fragment.scannedproduct.SuccessFragment;

public class ScannedProductPagerAdapter extends FragmentStatePagerAdapter {

	int NumbOfTabs = 3;
	TabLayout tabLayout;
	/**
	 * Indexed by page position 0 to 2, and an entry is filled when the pager instantiates that
	 * page.
	 */
	public Fragment[] fragments = new Fragment[NumbOfTabs];

	public ScannedProductPagerAdapter(FragmentManager fm, TabLayout tabLayout) {
		super(fm);
		this.tabLayout = tabLayout;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
			case 0:
				// Labels are written straight onto the TabLayout here, which is why getPageTitle
				// can return an empty string.
				tabLayout.getTabAt(position).setText("All");
				fragment = new AllFragment();
				break;
			case 1:
				tabLayout.getTabAt(position).setText("Success");
				fragment = new SuccessFragment();
				break;
			case 2:
				tabLayout.getTabAt(position).setText("Failure");
				fragment = new FailureFragment();
				break;
		}
		return fragment;
	}
	
	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		Fragment frag = (Fragment) super.instantiateItem(container, position);
		fragments[position] = frag;
		return frag;
	}
	
	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return NumbOfTabs;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}
}
