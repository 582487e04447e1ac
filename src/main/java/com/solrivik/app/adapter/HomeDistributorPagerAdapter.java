/*
 * Supplies the four distributor home pages and gives each matching tab its custom layout. getItem
 * creates the page and sets its tab's layout. instantiateItem records every page in fragments so
 * callers can reach it by position, and sets the tab layout when the tab still lacks one. The
 * TabLayout must already hold four tabs when pages are made, since getTabAt is called for each
 * position. getPageTitle returns empty text, so the custom views are the tabs' only content.
 */
package com.solrivik.app.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.solrivik.app.R;
import com.solrivik.app.fragment.CartDistributorFragment;
import com.solrivik.app.fragment.CustomerListDistributorFragment;
import com.solrivik.app.fragment.GiftDistributorFragment;
import com.solrivik.app.fragment.ProfileDistributorFragment;

/**
 * The distributor's home pager, after HomePagerAdapter: gifts, cart, customer list and profile.
 * getItem also gives each page's tab its custom layout, so the tabs must exist by then.
 */
public class HomeDistributorPagerAdapter extends FragmentStatePagerAdapter {

    int NumbOfTabs = 4;
    TabLayout tabLayout;
    /**
     * Filled by position in instantiateItem; an entry stays null until its page has been
     * instantiated.
     */
    public Fragment[] fragments = new Fragment[NumbOfTabs];
    /**
     * Indexed by position, in the same order as the cases in getItem.
     */
    private static final int[] TAB_LAYOUTS = {R.layout.tab_gift, R.layout.tab_cart, R.layout.tab_customer, R.layout.tab_profile};

    public HomeDistributorPagerAdapter(FragmentManager fragmentManager, TabLayout tabLayout) {
        super(fragmentManager);
        this.tabLayout = tabLayout;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new GiftDistributorFragment();
                // Each case sets the same layout that TAB_LAYOUTS holds for its position, so a tab
                // looks the same whichever path gives it its view.
                tabLayout.getTabAt(position).setCustomView(R.layout.tab_gift);
                break;

            case 1:
                fragment = new CartDistributorFragment();
                tabLayout.getTabAt(position).setCustomView(R.layout.tab_cart);
                break;

            case 2:
                fragment = new CustomerListDistributorFragment();
                tabLayout.getTabAt(position).setCustomView(R.layout.tab_customer);
                break;

            case 3:
                fragment = new ProfileDistributorFragment();
                tabLayout.getTabAt(position).setCustomView(R.layout.tab_profile);
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        // a page restored from saved state skips getItem, so its tab gets its layout here
        if (tabLayout.getTabAt(position).getCustomView() == null) {
            tabLayout.getTabAt(position).setCustomView(TAB_LAYOUTS[position]);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
