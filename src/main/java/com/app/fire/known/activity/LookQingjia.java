/*
 * Shows one request's details and its processing history. initView reads "sid", hides the four
 * layouts ly1, ly2, ly3 and ly, and calls getLook. getLook posts sid with the city from
 * SharePrefrenceUtil through HttpNetUtils.GET_LOOKSHENPI. A 200 response fills the name, type, day
 * count, text and creation date, then copies each history entry's time, name and status into
 * historyList, which YdbgHistoryAdapter shows. Tapping any row opens ShenpiAcitivity. doBusiness
 * is empty, so all setup happens in initView.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.GetShenPiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LookQingjia extends BaseActivityL {
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.center_titile)
	TextView center_titile;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.tv_tian)
	TextView tv_tian;
	@Bind(R.id.tv_type)
	TextView tv_type;
	@Bind(R.id.tv_created)
	TextView tv_created;
	@Bind(R.id.tv_text)
	TextView tv_text;
	@Bind(R.id.list)
	ListView list;
	@Bind(R.id.ly1)
	LinearLayout ly1;
	@Bind(R.id.ly2)
	LinearLayout ly2;
	@Bind(R.id.ly3)
	LinearLayout ly3;
	@Bind(R.id.ly)
	LinearLayout ly;

	private SharePrefrenceUtil sharePrefrenceUtil;
	private YdbgHistoryAdapter adapter;
	private MainApplication application;
	private String city;
	private List<GetShenPiModel.DataBean.ShenpiListBean> historyList;
	private String sid;

	@Override
	protected int setLayoutResID() {
		return R.layout.acitivity_shenpi;
	}

	/**
	 * Left empty; all setup is done in initView.
	 */
	@Override
	protected void doBusiness() {

	}

	@Override
	public void initView() {
		sid = getIntent().getStringExtra("sid");
		// Must be created before getLook, which reads the city from it; calling getLook earlier
		// would dereference a null field.
		sharePrefrenceUtil = new SharePrefrenceUtil(this);
		// The four layouts are hidden every time the screen opens, and nothing in this class shows
		// them again.
		ly1.setVisibility(View.GONE);
		ly2.setVisibility(View.GONE);
		ly3.setVisibility(View.GONE);
		ly.setVisibility(View.GONE);
		getLook(sid);
	}

	public void getLook(String sid) {
		application = (MainApplication) getApplication();
		city = application.getName();
		PostParams params = new PostParams();
		params.put("sid", sid);
		params.put("city", sharePrefrenceUtil.getCity());
		HttpNetUtils.GET_LOOKSHENPI(LookQingjia.this, params, new RespListener(this) {

			@Override
			public void getResp(JSONObject obj) {
				// A null obj skips everything. A code other than 200 leaves every text view as it
				// was laid out.
				if (obj != null) {
					GetShenPiModel model = GsonTools.getVo(obj.toString(), GetShenPiModel.class);
					if (model.getCode() == 200) {
						tv_name.setText(model.getData().getU_real_name());
						tv_type.setText(model.getData().getQingjia().getType());
						// Appending "" makes a String, so setText shows the day value as text.
						tv_tian.setText(model.getData().getQingjia().getDay() + "");
						tv_text.setText(model.getData().getQingjia().getText());
						tv_created
								.setText(TimeUtil.long2String(model.getData().getQingjia().getCreated(), "yyyy-MM-dd"));
						// 渲染历史处理
						historyList = new ArrayList<GetShenPiModel.DataBean.ShenpiListBean>();
						// Only the creation time, name and status are copied. If shenpiList is
						// empty, no adapter is set and the list stays empty.
						for (int i = 0; i < model.getData().getShenpiList().size(); i++) {
							GetShenPiModel.DataBean.ShenpiListBean bean = new GetShenPiModel.DataBean.ShenpiListBean();
							bean.setCreated(model.getData().getShenpiList().get(i).getCreated());
							bean.setU_real_name(model.getData().getShenpiList().get(i).getU_real_name());
							bean.setStatus(model.getData().getShenpiList().get(i).getStatus());
							historyList.add(bean);
							adapter = new YdbgHistoryAdapter(LookQingjia.this, historyList);
							list.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						}
					}
				}
			}

			@Override
			public void doFailed() {
				ToastUtil.toast(LookQingjia.this, "获取数据失败");
			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// 点击返回按钮
		case R.id.back:
			finish();
			break;
		}
	}

	/**
	 * Holds the caller's list by reference. getItem returns null and getItemId returns 0, so only
	 * getCount and getView carry data, and a null list gives zero rows.
	 */
	public class YdbgHistoryAdapter extends BaseAdapter {

		private Context mContext;
		private List<GetShenPiModel.DataBean.ShenpiListBean> entities;

		public YdbgHistoryAdapter(Context mContext, List<GetShenPiModel.DataBean.ShenpiListBean> entities) {
			this.mContext = mContext;
			this.entities = entities;
		}

		@Override
		public int getCount() {
			return entities == null ? 0 : entities.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A row is inflated and its holder stored as the tag only when there is no view to
			// recycle; otherwise the holder comes back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shenpihistory, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			GetShenPiModel.DataBean.ShenpiListBean entity = entities.get(position);
			holder.tv_creattime.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));
			holder.tv_name.setText(entity.getU_real_name());
			// Both time views are hidden on every call, so recycled rows stay consistent.
			holder.tv_time1.setVisibility(View.GONE);
			holder.tv_time.setVisibility(View.GONE);
			holder.tv_chuli.setText(entity.getStatus());
			// A new listener replaces the recycled row's old one on each call. It starts
			// ShenpiAcitivity with no extras, so every row opens the same screen.
			holder.ry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// startActivity belongs to the enclosing LookQingjia, which this inner class
					// can reach.
					startActivity(new Intent(mContext, ShenpiAcitivity.class));
				}
			});

			return convertView;
		}

		class ViewHolder {
			@Bind(R.id.tv_creattime)
			TextView tv_creattime;
			@Bind(R.id.tv_type)
			TextView tv_type;
			@Bind(R.id.tv_name)
			TextView tv_name;
			@Bind(R.id.tv_time)
			TextView tv_time;
			@Bind(R.id.tv_time1)
			TextView tv_time1;
			@Bind(R.id.tv_chuli)
			TextView tv_chuli;
			@Bind(R.id.ry)
			RelativeLayout ry;

			/**
			 * Fills the seven fields through the generated ViewHolder$$ViewBinder.
			 */
			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
}
