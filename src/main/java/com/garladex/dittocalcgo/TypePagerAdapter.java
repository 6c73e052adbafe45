/*
 * Supplies a fragment pager with a single page: the pager asks getCount for the number of pages
 * and calls getItem to build each page's fragment.
 */
package com.garladex.dittocalcgo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TypePagerAdapter  extends FragmentPagerAdapter {
    final int pageCount = 1;
    private String titles[] = new String[] { "EXPLOSIVE CALC"};

    public TypePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 yields a fragment, a new DittoCalcFragment; any other position falls
        // through to null.
        switch (position) {
            case 0:
                return DittoCalcFragment.newInstance();
        }

        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }


}
