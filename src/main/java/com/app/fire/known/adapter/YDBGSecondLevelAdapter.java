package com.app.fire.known.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.fire.R;
import com.app.fire.known.model.ExpandItem;
import com.app.fire.known.model.ThreeLevelModel;

import java.util.List;
import java.util.Map;

/**
 * SecondLevelAdapter for the approver picker (YDBGPeople): the rows look the same, but tapping a
 * person's call button picks that person instead of dialing, handing back who it is (the uid, or
 * the phone for third-level rows, which carry no uid; the server takes either as puid) and the name.
 */
public class YDBGSecondLevelAdapter extends SecondLevelAdapter {

	private OnCallPhone callback;

	public YDBGSecondLevelAdapter(Context context, List<ExpandItem> listDataHeader,
			Map<String, List<ThreeLevelModel>> listChildData, OnCallPhone callback) {
		super(context, listDataHeader, listChildData, null);
		this.callback = callback;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
		final ThreeLevelModel child = (ThreeLevelModel) getChild(groupPosition, childPosition);
		view.findViewById(R.id.call_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.callPhone(child.getPhone(), child.getTitle());
			}
		});
		return view;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
		final ExpandItem item = (ExpandItem) getGroup(groupPosition);
		if (item.getLevel() == 0) {
			view.findViewById(R.id.call_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.callPhone(item.getUid(), item.getTitle());
				}
			});
		}
		return view;
	}

	/**
	 * Called with the picked person's id and name.
	 */
	public interface OnCallPhone {
		void callPhone(String people, String name);
	}
}
