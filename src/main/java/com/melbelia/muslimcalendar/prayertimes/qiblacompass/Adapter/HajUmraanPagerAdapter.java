/*
 * Supplies the two pages of a tabbed pager: a HajFragment at position 0 and an UmraahFragment at
 * position 1. The tab titles come from one of two title arrays. getPageTitle reads the "en" flag
 * from the "prefs" shared preferences on each call, so a change to that flag shows up the next
 * time the titles are requested.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.HajFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.UmraahFragment;

public class HajUmraanPagerAdapter extends FragmentPagerAdapter {
    HajFragment hajFragment;
    UmraahFragment umraahFragment;
    Context context;
    final int PAGE_COUNT = 2;
    private String tabTitles2[] = new String[]{"Haj", "Umrah"};
    private String tabTitles[] = new String[]{"हज", "उमराह"};

    public HajUmraanPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {

        // Each call builds a new fragment and keeps it in the matching field; position 0 is Haj
        // and 1 is Umrah, the same order as both title arrays.
        switch (position){
            case 0:
                return hajFragment = new HajFragment();
            case 1:
                return umraahFragment = new UmraahFragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // the "en" preference switches the tabs to the Hindi titles
        SharedPreferences preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A missing key reads as false, so the English titles are the default.
        boolean translate = preferences.getBoolean("en", false);
        if (translate) {
            return tabTitles[position];
        } else {
            return tabTitles2[position];
        }
    }
}
