/*
 * Supplies a two-page pager: page 0 shows XunFragment and page 1 shows YinFragment, each created
 * lazily and cached. instantiateItem replaces the cached fields with whatever the FragmentManager
 * returns, so after a restore updateSteps reaches the fragment actually shown.
 */
package com.app.fire.known.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.app.fire.known.fragment.XunFragment;
import com.app.fire.known.fragment.YinFragment;

public class XunYinAdapter extends FragmentPagerAdapter{
	private Fragment xunFragment;
	private Fragment yinFragment;
	public XunYinAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {

		Fragment fragment=null;

		switch (position) {
		case 0:
			if (xunFragment==null) {
				xunFragment = new XunFragment();
			}
			fragment = xunFragment;
			break;
		case 1:
			if (yinFragment==null) {
				yinFragment = new YinFragment();
			}
			fragment=yinFragment;
			break;
		// Positions other than 0 and 1 return null; getCount keeps the pager within range.
		default:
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
		// super can hand back a fragment the FragmentManager already holds without calling
		// getItem, which is why the cached field is overwritten here.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		if (position == 0) {
			xunFragment = fragment;
		} else if (position == 1) {
			yinFragment = fragment;
		}
		return fragment;
	}
	
	/**
	 * Requires page 0 to have been instantiated first, otherwise xunFragment is still null.
	 */
	public void updateSteps(){
		((XunFragment)xunFragment).getxun();
	}
}
