/*
 * Two-page fragment adapter: page 0 is a PersonDayFragment held in datingFragment, and page 1 is a
 * TeamDayFragment held in neiwuFragment. Each fragment is created on the first getItem call for
 * its position and then reused.
 */
package com.app.fire.known.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.fire.known.fragment.PersonDayFragment;
import com.app.fire.known.fragment.TeamDayFragment;

public class PaihangbangAdapter extends FragmentPagerAdapter {

    /**
     * The fields are public, and each stays null until getItem has run for its position.
     */
    public  Fragment datingFragment, neiwuFragment;

    public PaihangbangAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions other than 0 and 1 return null; getCount reports 2.
        switch (position) {
            case 0:
                if (datingFragment == null) {
                    datingFragment =  new PersonDayFragment();;
                }
                fragment = datingFragment;
                break;
            case 1:
                if (neiwuFragment == null) {
                    neiwuFragment =  new TeamDayFragment();;
                }
                fragment = neiwuFragment;
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
