/*
 * Supplies the four pages of a tabbed ViewPager (gift, cart, scan and profile fragments) and gives
 * each matching tab in the TabLayout a custom view layout. A new page gets its fragment and its
 * tab layout in getItem. instantiateItem runs for new and restored pages alike; it records the
 * fragment in the public fragments array and fills in the tab layout when getItem was skipped. The
 * TabLayout must already hold a tab for each position before pages are created, since every path
 * calls getTabAt(position) and uses the result directly.
 */
package com.solrivik.app.adapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.solrivik.app.R;
import com.solrivik.app.fragment.CartDealerFragment;
import com.solrivik.app.fragment.GiftDealerFragment;
import com.solrivik.app.fragment.ProfileDealerFragment;
import com.solrivik.app.fragment.ScanDealerFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Sizes both the fragments array and getCount, so TAB_LAYOUTS and the cases in getItem must
     * cover the same number of positions.
     */
    int NumbOfTabs = 4;
    TabLayout tabLayout;
    /**
     * Indexed by page position; a slot is filled when its page is instantiated and is not cleared
     * in destroyItem.
     */
    public Fragment[] fragments = new Fragment[NumbOfTabs];
    /**
     * Ordered to match the positions in getItem, so index 2 gives the scan tab layout for the scan
     * page.
     */
    private static final int[] TAB_LAYOUTS = {R.layout.tab_gift, R.layout.tab_cart, R.layout.tab_scan, R.layout.tab_profile};

    public HomePagerAdapter(FragmentManager fragmentManager, TabLayout tabLayout) {
        super(fragmentManager);
        this.tabLayout = tabLayout;

    }

    @Override
    public Fragment getItem(int position) {

        // A position outside 0 to 3 matches no case and returns null.
        Fragment fragment = null;


        switch (position) {
            case 0:
                fragment = new GiftDealerFragment();
                tabLayout.getTabAt(position).setCustomView(R.layout.tab_gift);
                break;

            case 1:
                fragment = new CartDealerFragment();
                tabLayout.getTabAt(position).setCustomView(R.layout.tab_cart);
                break;

            case 2:
                tabLayout.getTabAt(position).setCustomView(R.layout.tab_scan);
                fragment = new ScanDealerFragment();
                break;

            case 3:
                tabLayout.getTabAt(position).setCustomView(R.layout.tab_profile);
                fragment = new ProfileDealerFragment();
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The state adapter hands back a fragment restored from saved state when there is one, and
        // calls getItem only otherwise.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        // such a page's tab gets its layout here, as getItem gives it to a new page's tab
        if (tabLayout.getTabAt(position).getCustomView() == null) {
            tabLayout.getTabAt(position).setCustomView(TAB_LAYOUTS[position]);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles stay empty because each tab shows its custom layout instead.
        return "";
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
