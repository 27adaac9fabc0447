/*
 * Supplies a two-page pager: Allah_nameFragment at position 0 and PaigambarNameFragment at
 * position 1, with titles taken from one of two arrays. getPageTitle reads the "en" flag in the
 * "prefs" shared preferences on each call. The choice of array therefore follows whatever value
 * was last stored there.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Adapter;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.Allah_nameFragment;
import com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment.PaigambarNameFragment;

public class NintyNineViewPagerAdapter extends FragmentPagerAdapter {
    Allah_nameFragment allah_nameFragment;
    PaigambarNameFragment paigambarNameFragment;
    Context context;
    final int PAGE_COUNT = 2;
    /**
     * Both arrays list their titles in page order, so the position passed to getPageTitle, 0 or 1,
     * picks the title that matches the fragment at that position.
     */
    private String tabTitles[] = new String[]{"अल्लाह के नाम", "पैगम्बर के नाम"};
    private String tabTitles2[] = new String[]{"Allah Name", "Paigambar Name"};


    public NintyNineViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment is built on each call and kept in the matching field; the next call for
        // that position overwrites it.
        switch (position){
            case 0:
                return allah_nameFragment = new Allah_nameFragment();
            case 1:
                return paigambarNameFragment = new PaigambarNameFragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // the "en" preference switches the tabs to the Hindi titles
        SharedPreferences preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A missing key reads as false, which selects tabTitles2.
        boolean translate = preferences.getBoolean("en", false);
        if (translate) {
            return tabTitles[position];
        } else {
            return tabTitles2[position];
        }
    }
}
