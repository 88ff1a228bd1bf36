/*
 * Four-page fragment adapter: positions 0 to 3 map to FanghuoFragment, MiehuoFragment,
 * TaoshengFragment and AnliFragment. Each fragment is created on the first getItem call for its
 * position and cached in a field, so later calls for that position return the same instance.
 */
package com.app.fire.known.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.fire.known.fragment.AnliFragment;
import com.app.fire.known.fragment.FanghuoFragment;
import com.app.fire.known.fragment.MiehuoFragment;
import com.app.fire.known.fragment.TaoshengFragment;

public class FSchoolPagerAdapter extends FragmentPagerAdapter {

    private Fragment fragment1, fragment2, fragment3, fragment4;

    public FSchoolPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions outside 0 to 3 match no case and return null. getCount of 4 bounds the
        // positions the pager asks for.
        switch (position) {
            case 0:
                if (fragment1 == null) {
                    fragment1 = new FanghuoFragment();
                }
                fragment = fragment1;
                break;
            case 1:
                if (fragment2 == null) {
                    fragment2 = new MiehuoFragment();
                }
                fragment = fragment2;
                break;
            case 2:
                if (fragment3 == null) {
                    fragment3 = new TaoshengFragment();
                }
                fragment = fragment3;
                break;
            case 3:
                if (fragment4 == null) {
                    fragment4 = new AnliFragment();
                }
                fragment = fragment4;
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
