/*
 * Shows the details of one fire station equipment entry, all passed in as Intent string extras.
 * The "type" extra picks the heading text and the picture, and the other extras are copied
 * straight into their text views. The back view closes the screen.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;

public class ZFZBActivity extends BaseActivityL {

	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.iv_zf)
	ImageView iv_zf;
	@Bind(R.id.center_titile)
	TextView center_titile;
	@Bind(R.id.tv_text)
	TextView tv_text;
	@Bind(R.id.tv_remark)
	TextView tv_remark;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.tv_application)
	TextView tv_application;
	@Bind(R.id.tv_technical)
	TextView tv_technical;
	@Bind(R.id.tv_station)
	TextView tv_station;
	@Bind(R.id.tv_stations)
	TextView tv_stations;
	@Bind(R.id.tv_stationq)
	TextView tv_stationq;
	
	private String type;

	@Override
	protected int setLayoutResID() {
		return R.layout.activity_xfzb;
	}

	@Override
	protected void doBusiness() {
		center_titile.setText("消防装备查询");
		Intent intent = getIntent();
		// type is compared with equals, so the caller must always supply the "type" extra. The
		// values "1" to "5" each choose one heading and drawable; any other value leaves both as
		// the layout set them.
		type = intent.getStringExtra("type");

		if (type.equals("1")) {
			tv_text.setText("普通一级消防站");
			iv_zf.setImageResource(R.drawable.iv_yiji);
		} else if (type.equals("2")) {
			tv_text.setText("普通二级消防站");
			iv_zf.setImageResource(R.drawable.iv_erji);
		} else if (type.equals("3")) {
			tv_text.setText("小型消防站");
			iv_zf.setImageResource(R.drawable.iv_xiaoxin);
		} else if (type.equals("4")) {
			tv_text.setText("特勤消防站");
			iv_zf.setImageResource(R.drawable.iv_teqin);
		} else if (type.equals("5")) {
			tv_text.setText("战勤保障消防站");
			iv_zf.setImageResource(R.drawable.iv_zhanqin);
		}
		// A missing extra comes back as null, which TextView.setText shows as empty text.
		tv_name.setText(intent.getStringExtra("name"));
		tv_application.setText(intent.getStringExtra("application"));
		tv_technical.setText(intent.getStringExtra("technical"));
		tv_station.setText(intent.getStringExtra("station"));
		tv_stations.setText(intent.getStringExtra("stations"));
		tv_stationq.setText(intent.getStringExtra("stationq"));
		tv_remark.setText(intent.getStringExtra("remark"));

	}

	@OnClick({ R.id.back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
