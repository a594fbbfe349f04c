/*
 * Holds the pages of a tabbed screen as two lists kept in step by index, one of fragments and one
 * of tab titles. The order of addFragment calls sets the order of the tabs.
 */
package com.fentalin.roshanara.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed screen: each added fragment with the title its tab shows.
 */
public class TabAdapter extends FragmentStatePagerAdapter {
    /**
     * Same index as titles; addFragment is the only method that adds to either list, so both
     * always have the same size.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; the state adapter may destroy a page's fragment and ask for
        // it again later.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
