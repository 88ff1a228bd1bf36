/*
 * Shows the completion state of one task. doBusiness reads the "sid" extra, and lookword posts it
 * with a fixed city value through HttpNetUtils.LOOK_WORK. On a 200 response the task text goes
 * into tv_text, and each applicant's name and creation time are copied into a fresh list that
 * HistoryAdapter shows in the ListView. Each row shows only a date and a name; the row's other
 * three views are hidden. doBusiness expects the @Bind fields to be set already, since it uses
 * ivBack and tv_title directly.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.LookWorkModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LookOneWorkAcitivity extends BaseActivityL {
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.tv_text)
	TextView tv_text;
	@Bind(R.id.list)
	ListView list;
	private SharePrefrenceUtil sharePrefrenceUtil;
	private HistoryAdapter adapter;
	private List<LookWorkModel.DataBean.ShenqingListBean> lists;

	@Override
	protected int setLayoutResID() {
		return R.layout.activity_look_work;
	}

	@Override
	protected void doBusiness() {
		sharePrefrenceUtil = new SharePrefrenceUtil(this);

		ivBack.setVisibility(View.VISIBLE);
		tv_title.setText("任务完成情况");
		// If the starting intent has no "sid" extra, this is null and is still put into the
		// request.
		String sid = getIntent().getStringExtra("sid");
		lookword(sid);
	}

	public void lookword(String sid) {
		PostParams params = new PostParams();
		params.put("sid", sid);
		// The city is a fixed literal here, not read from sharePrefrenceUtil as LookQingjia does.
		params.put("city", "suozhou");
		HttpNetUtils.LOOK_WORK(LookOneWorkAcitivity.this, params, new RespListener(this) {

			@Override
			public void getResp(JSONObject obj) {
				LookWorkModel model = GsonTools.getVo(obj.toString(), LookWorkModel.class);
				// lists is replaced on every response, so rows from an earlier response are
				// dropped.
				lists = new ArrayList<LookWorkModel.DataBean.ShenqingListBean>();
				// Only code 200 fills the screen. Any other code leaves tv_text and the list as
				// they were.
				if (obj != null && model.getCode() == 200) {
					tv_text.setText(model.getData().getT_work().getText());
					// If shenqingList is empty the loop never runs, no adapter is set, and the
					// ListView keeps its previous state.
					for (int i = 0; i < model.getData().getShenqingList().size(); i++) {
						// Only the name and the creation time are copied into each new bean, so
						// those are the only fields HistoryAdapter can show.
						LookWorkModel.DataBean.ShenqingListBean bean = new LookWorkModel.DataBean.ShenqingListBean();
						bean.setU_real_name(model.getData().getShenqingList().get(i).getU_real_name());
						bean.setCreated(model.getData().getShenqingList().get(i).getCreated());
						lists.add(bean);
						adapter = new HistoryAdapter(LookOneWorkAcitivity.this, lists);
						list.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void doFailed() {
				ToastUtil.toast(LookOneWorkAcitivity.this, "获取数据失败");
			}
		});
	}

	/**
	 * Bound to iv_back through the ViewBinder's debouncing listener; the back button closes this
	 * screen.
	 */
	@OnClick({ R.id.iv_back })
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击返回按钮
		case R.id.iv_back:
			finish();
			break;
		}
	}

	/**
	 * Holds the caller's list by reference. getItem returns null and getItemId returns 0, so
	 * getCount and getView are the only members that carry data.
	 */
	public class HistoryAdapter extends BaseAdapter {

		private Context mContext;
		private List<LookWorkModel.DataBean.ShenqingListBean> entities;

		public HistoryAdapter(Context mContext, List<LookWorkModel.DataBean.ShenqingListBean> entities) {
			this.mContext = mContext;
			this.entities = entities;
		}

		@Override
		public int getCount() {
			// A null list gives zero rows instead of throwing.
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
			// A new row is inflated and its ViewHolder is stored as the tag only when there is no
			// recycled view. Otherwise the holder is taken back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_waterlist, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			LookWorkModel.DataBean.ShenqingListBean entity = entities.get(position);
			// TimeUtil.long2String turns the created value into a yyyy-MM-dd date string.
			holder.tv_xinshi.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));
			holder.tv_danwei.setText(entity.getU_real_name());
			// The three views are hidden on every call, so a recycled row never shows them.
			holder.tv_people.setVisibility(View.GONE);
			holder.tv_tel.setVisibility(View.GONE);
			holder.more.setVisibility(View.GONE);

			return convertView;
		}

		class ViewHolder {
			@Bind(R.id.tv_danwei)
			TextView tv_danwei;
			@Bind(R.id.tv_xinshi)
			TextView tv_xinshi;
			@Bind(R.id.tv_people)
			TextView tv_people;
			@Bind(R.id.tv_tel)
			TextView tv_tel;
			@Bind(R.id.iv_more)
			ImageView more;

			/**
			 * Fills the five fields through the generated ViewHolder$$ViewBinder.
			 */
			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
}
