/*
 * Declares a fragment with no view or state; its empty public constructor lets Android re-create
 * it.
 */
package com.melbelia.muslimcalendar.prayertimes.qiblacompass.Fregment;

import androidx.fragment.app.Fragment;

/**
 * an empty page: it only gives TabAdapter a fragment to stand beside each tab title
 */
public class TabbarfragmentFragment extends Fragment {

    public TabbarfragmentFragment() {
    }
}
