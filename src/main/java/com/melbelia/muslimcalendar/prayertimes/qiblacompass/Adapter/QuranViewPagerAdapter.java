/*
 * Feeds a ViewPager two pages, with the page count and the tab titles both taken from tabTitles.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.ParaFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.SuraFragment;

/**
 * The Quran screen's two pages: suras at 0, paras at 1.
 */
public class QuranViewPagerAdapter extends FragmentPagerAdapter {
    private String tabTitles[] = new String[]{"Sura", "Para"};

    public QuranViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position. Any
        // position other than 0 gets a ParaFragment, so a third title without a new branch would
        // show a second ParaFragment.
        if (position == 0) {
            return new SuraFragment();
        }
        return new ParaFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
