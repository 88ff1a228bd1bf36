/*
 * Shows one level of a fire-prevention grid: the current unit's name, a count of lower-level
 * units, and a list of child units fetched from the server. initView reads the name, count and oid
 * from the launching intent, starts an asynchronous location request, and posts city, uid and the
 * optional oid. The response fills the count text and the list. Tapping a row reopens this same
 * activity for that child, so users drill down level by level. The lat and lng filled by the
 * location callback are passed on when the lower-level unit row opens the cooperation screen.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.FHWGModel;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FanghuoWangGeAcitivity extends BaseActivityL {
	@Bind(R.id.mylist)
	ListView list;//下级网格列表
	@Bind(R.id.iv_back)
	ImageView iv_back;//返回键
	@Bind(R.id.tv_dangqian)
	TextView tv_dangqian;//当前级别
	@Bind(R.id.tv_xiaqufanghuo)
	TextView tv_xiaqufanghuo;//下级防护单位
	@Bind(R.id.ly_xiaqufanghuo)
	LinearLayout ly_xiaqufanghuo;//进入协防单位界面
	private MainApplication application;
	private SharePrefrenceUtil sharePrefrenceUtil;
	private List<FHWGModel.DataEntity.WgOrgBean> wgOrgBeanList;
	FHWGAdapter adapter;
	private int count;//下级防护单位
	private String oid;

	@Override
	protected void doBusiness() {
		
	}

	@Override
	protected int setLayoutResID() {
		return R.layout.activity_fanghuowangge;
	}

	@Override
	public void initView() {
		// Location arrives later through a callback, so lat and lng stay null until it succeeds.
		startLocation();
		sharePrefrenceUtil = new SharePrefrenceUtil(this);
		
		Intent intent = getIntent();
		
		Bundle bundle = new Bundle();
		bundle = getIntent().getExtras();
		String dangqian = intent.getStringExtra("dangqian");
		// getInt yields 0 when the extra is absent, which the response handler treats as "show the
		// server total".
		count = bundle.getInt("count");
		oid = intent.getStringExtra("oid");
		
		tv_dangqian.setText(dangqian);
		getFHWG(oid);
		
		
		
	}
	
	/*
	 * 获取数据
	 */
	public void getFHWG(String oid){
		PostParams params = new PostParams();
		application = (MainApplication) getApplication();
		application.getName();
		params.put("city", sharePrefrenceUtil.getCity());
		params.put("uid",sharePrefrenceUtil.getUid());
		// With no oid extra, the request carries only city and uid.
		if(oid!=null){
			params.put("oid", oid);	
		}

		
			HttpNetUtils.GetHFWG(this, params, new RespListener(this) {

				@Override
				public void getResp(JSONObject resp) {
					if (resp != null) {
						FHWGModel ss = GsonTools.getVo(resp.toString(),
								FHWGModel.class);
						// Only code 200 updates the screen; other codes change nothing and show no
						// message.
						if (ss.getCode() == 200) {
							
							if (count==0) {
								//未传入数量时显示接口返回的总数
								tv_xiaqufanghuo.setText(""+ss.getData().getAllCount());
							}else {
								tv_xiaqufanghuo.setText(""+count);
							}
							// The list is rebuilt on every response, copying only name, count and
							// oid from each server entry.
							wgOrgBeanList = new ArrayList<FHWGModel.DataEntity.WgOrgBean>();

							for (int i = 0; i < ss.getData().getWgOrgList()
									.size(); i++) {
								FHWGModel.DataEntity.WgOrgBean wgOrgBean = new FHWGModel.DataEntity.WgOrgBean();
								wgOrgBean.setO_name(ss.getData().getWgOrgList()
										.get(i).getO_name());
								wgOrgBean.setCount(ss.getData().getWgOrgList()
										.get(i).getCount());
								wgOrgBean.setOid(ss.getData().getWgOrgList().get(i).getOid());
								wgOrgBeanList.add(wgOrgBean);

								// The adapter is set inside the loop, so with an empty server list
								// no adapter is set and the ListView keeps whatever it showed
								// before.
								adapter = new FHWGAdapter(FanghuoWangGeAcitivity.this, wgOrgBeanList);
								list.setAdapter(adapter);
								adapter.notifyDataSetChanged();
							}

						}
					}

					
				}

				@Override
				public void doFailed() {
					ToastUtil.toast(FanghuoWangGeAcitivity.this, "获取数据失败");
				}
			});
		
		
	}
	
	@OnClick({R.id.iv_back,R.id.ly_xiaqufanghuo})
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ly_xiaqufanghuo:
			// lat and lng are still null here if the location callback has not yet succeeded.
			Intent intent = new Intent(FanghuoWangGeAcitivity.this,FHWgCoperaAcitivity.class);
			intent.putExtra("oid", oid);
			intent.putExtra("lng", lng);
			intent.putExtra("lat", lat);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	private String lat;
	private String lng;

	private void startLocation() {
		MainApplication application = (MainApplication) getApplication();

		// 定位当前位置
		BDLocationListener myListener = new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A fix without a city name counts as a failure; a successful one is saved both to
				// preferences and to the lat and lng fields.
				if (location != null && !TextUtils.isEmpty(location.getCity())) {

					sharePrefrenceUtil.setLatitude(String.valueOf(location.getLatitude()));
					sharePrefrenceUtil.setLongitude(String.valueOf(location.getLongitude()));
					
					lat = String.valueOf(location.getLatitude());
					lng = String.valueOf(location.getLongitude());

				} else {
					ToastUtil.toast(FanghuoWangGeAcitivity.this,
							"获取您的位置失败");
				}
				
			}

		};
		application.getAsyncLocation(myListener);
	}
	
	
	
	public class FHWGAdapter extends BaseAdapter{

		private Context mContext;
		private List<FHWGModel.DataEntity.WgOrgBean> entities;
		
		public FHWGAdapter(Context context,List<FHWGModel.DataEntity.WgOrgBean> entities){
			this.mContext = context;
			this.entities = entities;
		}
		@Override
		public int getCount() {
			// Reads the list the activity built, so a null list shows as empty.
			return entities == null?0:entities.size();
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
			// Rows are recycled: a view is inflated only when convertView is null, and its holder
			// travels in the view's tag.
			if (convertView==null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.fhwg_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			final FHWGModel.DataEntity.WgOrgBean entity = entities.get(position);
			
			holder.tv_name.setText(entity.getO_name());
			holder.tv_num.setText(""+entity.getCount());
			// A new listener on each bind captures this row's entity. The click opens a new
			// instance of this activity with the child's name as dangqian, its oid, and its count
			// in a bundle read back by getInt in initView. A child count of 0 makes the new screen
			// show the server total instead.
			holder.linearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, FanghuoWangGeAcitivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("count", entity.getCount());
					intent.putExtra("dangqian", entity.getO_name());
					intent.putExtra("oid", entity.getOid());
					intent.putExtras(bundle);
					startActivity(intent);
					
				}
			});
			
			
			return convertView;
		}
		
		class ViewHolder{
			@Bind(R.id.tv_name)
			TextView tv_name;
			@Bind(R.id.tv_num)
			TextView tv_num;
			@Bind(R.id.layout)
			LinearLayout linearLayout;
			
			public ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
		
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event finishes the activity; repeated events from a held key go
		// to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
	
	

}
