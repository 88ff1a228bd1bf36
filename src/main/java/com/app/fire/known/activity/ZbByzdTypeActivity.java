/*
 * Shows five station options and opens the station list screen for the one tapped, passing its
 * number as the "station" extra. The back view closes the screen.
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

public class ZbByzdTypeActivity extends BaseActivityL {

	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.center_titile)
	TextView center_titile;

	@Override
	protected int setLayoutResID() {
		return R.layout.activity_zb_type;
	}

	@Override
	protected void doBusiness() {
		center_titile.setText("消防装备查询");
	}

	@OnClick({ R.id.back, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5 })
	public void onClick(View view) {
		// One Intent is built per click, and the back branch never uses it.
		Intent intent = new Intent();
		switch (view.getId()) {
		// Options map by position: tv1 sends "1", and so on up to tv5 sending "5". Every option
		// opens the same ZFCQListActivity, so the extra is the only thing that differs between
		// them.
		case R.id.tv1:
			intent.putExtra("station", "1");
			intent.setClass(ZbByzdTypeActivity.this, ZFCQListActivity.class);
			startActivity(intent);
			break;
		case R.id.tv2:
			intent.putExtra("station", "2");
			intent.setClass(ZbByzdTypeActivity.this, ZFCQListActivity.class);
			startActivity(intent);
			break;
		case R.id.tv3:
			intent.putExtra("station", "3");
			intent.setClass(ZbByzdTypeActivity.this, ZFCQListActivity.class);
			startActivity(intent);
			break;
		case R.id.tv4:
			intent.putExtra("station", "4");
			intent.setClass(ZbByzdTypeActivity.this, ZFCQListActivity.class);
			startActivity(intent);
			break;
		case R.id.tv5:
			intent.putExtra("station", "5");
			intent.setClass(ZbByzdTypeActivity.this, ZFCQListActivity.class);
			startActivity(intent);
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
