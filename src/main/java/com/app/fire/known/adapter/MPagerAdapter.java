/*
 * Two-page fragment adapter: page 0 is a DatingFragment and page 1 a NeiwuFragment, each created
 * lazily in getItem and cached. instantiateItem records whichever fragment is actually attached,
 * so updateSteps forwards to the live NeiwuFragment.
 */
package com.app.fire.known.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.fire.known.fragment.DatingFragment;
import com.app.fire.known.fragment.NeiwuFragment;

public class MPagerAdapter extends FragmentPagerAdapter {

    private Fragment datingFragment, neiwuFragment;

    public MPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Created only once; repeat calls return the cached instance unless
                // instantiateItem has replaced it.
                if (datingFragment == null) {
                    datingFragment = new DatingFragment();
                }
                fragment = datingFragment;
                break;
            case 1:
                if (neiwuFragment == null) {
                    neiwuFragment = new NeiwuFragment();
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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment the FragmentManager already holds, such as one
        // restored after recreation, and then skips getItem. Overwriting the fields here keeps
        // them pointing at that attached instance rather than a stale or null one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            datingFragment = fragment;
        } else if (position == 1) {
            neiwuFragment = fragment;
        }
        return fragment;
    }

    /**
     * Page 1 must have been instantiated first; neiwuFragment stays null until then.
     */
    public void updateSteps(){

        ((NeiwuFragment)neiwuFragment).updateSteps();
    }
}
