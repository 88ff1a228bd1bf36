/*
 * Drives the outer level of a three-level expandable list built from an ExpandModel. Each header
 * item becomes a group, and each group has exactly one child: a new CustomExpListView backed by a
 * YDBGSecondLevelAdapter. That adapter receives the model's second-level list for the header id,
 * the whole third-level map and the dial callback. Level-1 headers show a plain title, while other
 * headers show a title and an arrow taken from isExpand. Expand and collapse listeners on each
 * nested list call the nested adapter's setArrow and then refresh it.
 */
package com.app.fire.known.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.known.model.ExpandItem;
import com.app.fire.known.model.ExpandModel;
import com.app.fire.known.widget.CustomExpListView;

import java.util.List;

public class YDBGParentLevelAdapter extends BaseExpandableListAdapter {

	/**
	 * Read from the model once and not copied, so setArrow changes the model's own items.
	 */
	private final List<ExpandItem> mListDataHeader;
	private ExpandModel model;
	private YDBGSecondLevelAdapter.OnCallPhone callback;
	private final Context mContext;

	/**
	 * model must be non-null because getListDataHeader runs immediately; callback is passed
	 * unchanged to every nested adapter.
	 */
	public YDBGParentLevelAdapter(Context context, ExpandModel model,YDBGSecondLevelAdapter.OnCallPhone callback) {
		this.mContext = context;
		this.model = model;
		this.callback = callback;
		this.mListDataHeader = model.getListDataHeader();
	}

	/**
	 * The position itself stands in for the child; the actual child view is built from the group
	 * in getChildView.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		//将第二级列表通过ExpandListView内嵌入父列表
		return childPosititon;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {

		// convertView is ignored and a new nested list is built on every call, so a rebuilt row
		// starts with all its second-level groups collapsed.
		CustomExpListView secondLevelExpListView = new CustomExpListView(mContext);
		secondLevelExpListView.setBackgroundColor(mContext.getResources().getColor(R.color.line_color));
		secondLevelExpListView.setDividerHeight(0);
		secondLevelExpListView.setDivider(null);

		ExpandItem parentNode = (ExpandItem) getGroup(groupPosition);
		// The second-level map is keyed by the parent header's id; the third-level map goes to the
		// nested adapter whole, along with the callback.
		final YDBGSecondLevelAdapter secondLevelAdapter = new YDBGSecondLevelAdapter(mContext,(List) model.getmListData_SecondLevel_Map().get(parentNode.getId()), model.getmListData_ThirdLevel_Map(),callback);
		secondLevelExpListView.setAdapter(secondLevelAdapter);
		// The built-in indicator is removed, leaving any arrow to the nested adapter's own rows.
		secondLevelExpListView.setGroupIndicator(null);
		// The new nested list starts with every group collapsed, so the stored arrow flags are
		// cleared to match.
		for (int i = 0; i < secondLevelAdapter.getGroupCount(); i++) {
			// Every group of the fresh nested list starts collapsed, so each stored flag is
			// cleared to match.
			secondLevelAdapter.setArrow(i, false);
		}


		// 箭头处理
		secondLevelExpListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			int previousGroup = -1;
			@Override
			public void onGroupExpand(int groupPosition) {
				Log.e("展开", groupPosition+"");
				// The flag is set before notifyDataSetChanged so the redraw shows the expanded
				// state.
				secondLevelAdapter.setArrow(groupPosition, true);
				secondLevelAdapter.notifyDataSetChanged();
			}
		});

		//设置监听
		secondLevelExpListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {
				Log.e("合上", groupPosition+"");
				// Clearing the flag before refreshing returns that group to its collapsed look.
				secondLevelAdapter.setArrow(groupPosition, false);
				secondLevelAdapter.notifyDataSetChanged();
			}
		});

		return secondLevelExpListView;
	}

	/**
	 * Each header has just one child, the nested list, so expanding it shows the whole second
	 * level.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		//设置父内ExpandListView只有一个元素
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mListDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.mListDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		// Recycled rows are reused; both branches set visibility on header_tv and group_layout, so
		// a row reused from the other branch is corrected.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.drawer_list_group,parent, false);
		}

		// Level 1 is a text-only section header with no arrow.
		if (mListDataHeader.get(groupPosition).getLevel() == 1) {
			TextView header_tv = (TextView) convertView.findViewById(R.id.header_tv);
			header_tv.setText(mListDataHeader.get(groupPosition).getTitle());
			convertView.findViewById(R.id.header_tv).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.group_layout).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.group_layout).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.header_tv).setVisibility(View.GONE);

			ExpandItem headerTitle = (ExpandItem) getGroup(groupPosition);
			TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
			if (mListDataHeader.get(groupPosition).getLevel()==2) {
			}

			lblListHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			lblListHeader.setText(headerTitle.getTitle());

			// The arrow follows the item's isExpand flag, not the isExpanded argument: true gives
			// icon60 and false gives icon61.
			Drawable delImg = mContext.getResources().getDrawable(R.drawable.icon60);
			if(!headerTitle.isExpand){
				delImg = mContext.getResources().getDrawable(R.drawable.icon61);
			}

			ImageView img = ((ImageView) convertView.findViewById(R.id.explist_indicator));
			img.setImageDrawable(delImg);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	//修改箭头
	public void setArrow(int groupPosition,boolean isEx) {
		// Only the flag changes; a notifyDataSetChanged call is needed afterwards for the arrow to
		// redraw. An index out of range throws from List.get.
		ExpandItem headerTitle = mListDataHeader.get(groupPosition);
		headerTitle.isExpand = isEx;
	}

}
