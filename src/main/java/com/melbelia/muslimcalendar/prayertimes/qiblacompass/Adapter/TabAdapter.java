/*
 * Keeps two parallel lists, fragments and titles, which addFragment always grows together, so
 * index i of one matches index i of the other.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * a pager of the fragments handed to addFragment, in the order they were added, each page titled
 * with the title given beside it
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Call before the adapter is set on a pager. A later call needs notifyDataSetChanged before
     * the new page appears.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
