/*
 * Feeds one nested list inside an outer row. Its groups are second-level ExpandItems, and its
 * children are ThreeLevelModel contacts looked up in a shared map by the group's id. A level-0
 * group is drawn as a contact row with a name, a second line, an avatar and a call button. Other
 * levels are drawn as collapsible headers whose arrow follows isExpand, a flag the outer adapter's
 * listeners update through setArrow. A stored city of "taiyuan" puts a phone number on the second
 * line; any other city shows the job or second title. Every call button passes a phone string to
 * the OnCallPhone callback.
 */
package com.app.fire.known.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.model.ExpandItem;
import com.app.fire.known.model.ThreeLevelModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class SecondLevelAdapter extends BaseExpandableListAdapter {

	private final Context mContext;
	/**
	 * May be null when the outer map has no entry for the header id; getGroupCount then reports
	 * zero groups.
	 */
	private final List<ExpandItem> mListDataHeader; 
	/**
	 * Shared third-level map keyed by second-level item id, held as passed in.
	 */
	private final Map<String,List<ThreeLevelModel>> mListDataChild;
	private OnCallPhone callback;
	public SecondLevelAdapter(Context context, List<ExpandItem> listDataHeader,
			Map<String, List<ThreeLevelModel>> listChildData,OnCallPhone callback) {
		this.mContext = context;
		this.callback = callback;
		this.mListDataHeader = listDataHeader;
		this.mListDataChild = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Throws when the group's id has no entry in the map. getChildrenCount reports 0 for such
		// a group, so the list does not ask for its children.
		return this.mListDataChild.get(this.mListDataHeader.get(groupPosition).getId())
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		//获取子节点内容
		final ThreeLevelModel childText = (ThreeLevelModel) getChild(groupPosition, childPosition);
		// A new helper is created on each bind, so the stored city is read again every time a row
		// is drawn.
		SharePrefrenceUtil sharePrefrenceUtil = new SharePrefrenceUtil(mContext);
		//加载子节点
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.drawer_list_item,parent, false);
		}

		// The listener is set again on every bind, including recycled rows, so it captures this
		// row's childText and never dials the contact previously shown in the reused view.
		convertView.findViewById(R.id.call_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callback.callPhone(childText.getPhone());
			}
		});
		TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListHeader);
		txtListChild.setText(childText.getTitle());

		TextView txtListChild2 = (TextView) convertView.findViewById(R.id.lblListItem2);
		txtListChild2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		// A city exactly equal to "taiyuan" shows the phone number here; every other value shows
		// the job.
		if (sharePrefrenceUtil.getCity().equals("taiyuan")) {
			txtListChild2.setText(childText.getPhone());
		}else {
			txtListChild2.setText(childText.getJob());
		}


		// The avatar loads through ImageLoader into contact_icon, using the options
		// MainApplication.options builds from moren2_1.
		ImageLoader.getInstance().displayImage(childText.getHeadImg(),
				((ImageView) convertView.findViewById(R.id.contact_icon)), MainApplication.options(R.drawable.moren2_1));
		
		return convertView;
	}



	@Override
	public int getChildrenCount(int groupPosition) {
		// Stays 0 if the lookup throws, because any exception is swallowed. For example, if group
		// id "7" has no list, get returns null, size throws, and the group shows no children.
		int count = 0;
		try {
			count = this.mListDataChild.get(mListDataHeader.get(groupPosition).getId()).size();
		} catch(Exception e) {
		}
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.mListDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// A null header list counts as zero groups, so an outer header with no second-level entry
		// shows an empty nested list.
		return (this.mListDataHeader == null) ? 0 : this.mListDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		final ExpandItem headerTitle = (ExpandItem) getGroup(groupPosition);
		SharePrefrenceUtil sharePrefrenceUtil = new SharePrefrenceUtil(mContext);
		// convertView is never reused; a fresh row is inflated every time because levels alternate
		// between two layouts and a recycled view could be the wrong one.
		LayoutInflater infalInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (headerTitle.getLevel() == 0) {
			convertView = infalInflater.inflate(R.layout.drawer_list_item,parent, false);
		}else {
			convertView = infalInflater.inflate(R.layout.drawer_list_group_second,parent, false);
		}
		// A level-0 group is itself a contact with no arrow. The whole binding sits in a try, so a
		// missing view or field leaves the row partly filled instead of failing.
		if (headerTitle.getLevel() == 0) {
			try {
				TextView lblListHeader_Test = (TextView) convertView.findViewById(R.id.lblListHeader);
				if(lblListHeader_Test == null)
				{
					convertView = infalInflater.inflate(R.layout.drawer_list_item,parent, false);
				}
				TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
				lblListHeader.setText(headerTitle.getTitle());
				lblListHeader.setTextColor(Color.BLACK);

				TextView lblListHeader2 = (TextView) convertView.findViewById(R.id.lblListItem2);
				// Same city rule as the child rows, but the fallback here is getTitle2 rather than
				// a job.
				if (sharePrefrenceUtil.getCity().equals("taiyuan")) {
					lblListHeader2.setText(headerTitle.getPhone());
				}else {
					lblListHeader2.setText(headerTitle.getTitle2());
				}
				lblListHeader2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				
				convertView.findViewById(R.id.call_layout).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// headerTitle is final and captured, so the click always dials this
						// group's own phone.
						callback.callPhone(headerTitle.getPhone());
					}
				});
				//图片路径
				Log.e("图片路径=", String.valueOf(headerTitle.getHeadImg()));
				ImageLoader.getInstance().displayImage(headerTitle.getHeadImg(),
						((ImageView) convertView.findViewById(R.id.contact_icon)), MainApplication.options(R.drawable.moren2_1));
			}catch (Exception e) {
			}
		} else {
			TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
			lblListHeader.setText(headerTitle.getTitle());

			lblListHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			// icon60 when isExpand is true, icon61 otherwise; the flag is changed only through
			// setArrow.
			Drawable delImg = mContext.getResources().getDrawable(R.drawable.icon60);
			if(!headerTitle.isExpand){
				delImg = mContext.getResources().getDrawable(R.drawable.icon61);
			}
			ImageView img = ((ImageView) convertView.findViewById(R.id.explist_indicator));
			// The icon is set only when the inflated layout contains explist_indicator.
			if (img != null) {
				img.setImageDrawable(delImg);
			}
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

	//更改箭头显示方向
	public void setArrow(int groupPosition,boolean isEx) {
		// Only the flag changes, with no refresh; the outer adapter's listeners call
		// notifyDataSetChanged right after.
		ExpandItem headerTitle = mListDataHeader.get(groupPosition);
		headerTitle.isExpand = isEx;
	}
	
	/**
	    * 点击拨号时的回调，由使用方实现拨打电话
	    */
	   public interface OnCallPhone {
	       /**
	        * Receives the raw phone string from the clicked row, which may be null if the item has
	        * none.
	        */
	       void callPhone(String telPhone);
	   }

}
