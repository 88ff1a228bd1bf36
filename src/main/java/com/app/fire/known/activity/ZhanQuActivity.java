/*
 * Shows an article in a WebView, addressed by the "aid" Intent extra, with back as the only
 * visible header control. initView configures the page and sets a link rule that keeps links to
 * the app's own host inside the WebView and sends every other link to the system. getZhanQu asks
 * the server for an article id by the application's city and reloads the page with that id.
 */
package com.app.fire.known.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.LoadingDialog;
import com.app.fire.known.model.ZhanQuModel;

import org.json.JSONObject;

public class ZhanQuActivity extends BaseActivityL {

	public static final String KEY_TITLE = "title";
	public static final String KEY_TYPE = "type";
	private String eid = "";

	String title;
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.iv_collect)
	ImageView ivCollect;
	@Bind(R.id.iv_share)
	ImageView iv_share;

	@Bind(R.id.webview)
	WebView myWebView;

	private String aid;
	private String city;
	private LoadingDialog loadingDialog;
	private MainApplication application;
	private String value;
	private SharePrefrenceUtil sharePrefrenceUtil;

	int type = 1;

	@Override
	protected int setLayoutResID() {
		return R.layout.activity_detail;
	}
	long timeStamp = System.currentTimeMillis();

	@Override
	public void initView() {
		application = (MainApplication) getApplication();
		value = application.getName();
		ivCollect.setVisibility(View.GONE);
		ivBack.setVisibility(View.VISIBLE);
		iv_share.setVisibility(View.GONE);
		title = getResources().getString(R.string.app_name);
		this.aid = getIntent().getStringExtra("aid");
		loadingDialog = new LoadingDialog(this, true);
		sharePrefrenceUtil = new SharePrefrenceUtil(this);
		// Registers this activity with page scripts under the name "android". It takes effect only
		// because JavaScript is enabled just below.
		myWebView.addJavascriptInterface(this, "android"); 
		WebSettings webSettings = myWebView.getSettings();
		// 设置与Js交互的权限
		webSettings.setJavaScriptEnabled(true);
		// 设置允许WebView使用File协议
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportZoom(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDefaultFontSize(16);
		// A cached copy is used whenever one is present, even a stale one; the network is tried
		// only when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		// 设置允许JS打开新窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// getHost returns null for an address without a host, such as a tel: link, so such
				// a link also goes to the system. Returning true in both branches means the
				// WebView never follows a link on its own.
				if ("app.example".equals(Uri.parse(url).getHost())) {
					view.loadUrl(url);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				return true;
			}
		});
		myWebView.loadUrl("https://app.example/open/ylarticle.htm?aid="
				+ aid);
	}

	public void getZhanQu() {
		application = (MainApplication) getApplication();
		city = application.getName();
		PostParams params = new PostParams();
		params.put("city", city);
		HttpNetUtils.GET_ZHANQU(this, params, new RespListener(this) {
			@Override
			public void getResp(JSONObject jsonObject) {
				if (jsonObject != null) {
					ZhanQuModel zhanQuModel = GsonTools.getVo(
							jsonObject.toString(), ZhanQuModel.class);
					// Only a code of 200 reloads the page. Any other code, a null response and
					// doFailed all leave the current page unchanged.
					if (zhanQuModel.getCode() == 200) {
						// The city in this address comes from stored preferences, not from the
						// city sent in the request, so the two can differ.
						myWebView
								.loadUrl("https://app.example/open/ylarticle.htm?aid="
										+ zhanQuModel.getData().getAid()
										+ "&city="
										+ sharePrefrenceUtil.getCity());
					}
				}
			}

			@Override
			public void doFailed() {

			}
		});
	}

	@Override
	protected void doBusiness() {

	}

	@OnClick({ R.id.iv_back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		default:
			break;
		}
	}
}
