/*
 * Shows the app's About screen with four rows: feedback, update check, about us and clear. The
 * update row asks the server for the latest version code with Volley and compares it with the
 * installed versionCode. It then shows a centred popup that either offers the download link
 * through an ACTION_VIEW intent or reports that the app is current. The clear row opens a second
 * popup that shows a success toast on confirm. Popup views are inflated once and cached, while the
 * popupWindow field holds the most recently shown popup, which every dismiss handler closes.
 */
package com.app.fire.person.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivityXiaoming;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.known.widget.StatusBarCompat;
import com.app.fire.person.model.UpgradeRespModel;
import com.app.fire.person.utils.JsonParserUtil;
import com.app.fire.person.utils.PopupWindowUtils;

public class AboutActivity extends BaseActivityXiaoming implements View.OnClickListener{
    private  TextView mProblemTv,mUpdateTv,mAboutTv,mClearTv,versionTv;
    private PopupWindow popupWindow;
     private  View view,downView;
     RequestQueue mQueue ;
    private String value;
    private MainApplication application;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        application=(MainApplication)getApplication();
        // The application's name is kept and later appended as the city query parameter of the
        // download link.
        value=application.getName();
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        ButterKnife.bind(this);
        initView();
        initOnClick();
        initData();
        setTitle("关于消防源");
    }
    private void initData() {
        versionTv.setText("版本号:" + getVersionName(this));
    }

    private void initOnClick() {
        mProblemTv.setOnClickListener(this);
        mUpdateTv.setOnClickListener(this);
        mAboutTv.setOnClickListener(this);
        mClearTv.setOnClickListener(this);
    }

    private void initView() {
        mProblemTv=(TextView)findViewById(R.id.tv_problem);
        mUpdateTv=(TextView)findViewById(R.id.tv_update);
        mAboutTv=(TextView)findViewById(R.id.tv_about);
        mClearTv=(TextView)findViewById(R.id.tv_clear);
        versionTv=(TextView)findViewById(R.id.tv_version);
        // The queue lives with the activity; onDestroy stops it so queued update checks are not
        // processed after the screen closes.
        mQueue= Volley.newRequestQueue(this);
    }

    @Override
    public void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        if (v==mProblemTv){
            Intent intent=new Intent(AboutActivity.this,FeedbackActivity.class);
            startActivity(intent);
        }else if(v==mUpdateTv){
            StringRequest stringRequest=new StringRequest("https://app.example/api/user/getVersion.htm?type=1", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // If parsing yields no model or no data, nothing is shown and the tap has no
                    // visible result.
                    UpgradeRespModel model= JsonParserUtil.parseModel(response,UpgradeRespModel.class);
                    if (model!=null&&model.data!=null) {
                        Log.e("...","model.data.version_number=="+model.data.version_number+"...getVersionCode(AboutActivity.this)=="+getVersionCode(AboutActivity.this));
                        // version_number must be a decimal integer string, otherwise parseInt
                        // throws inside the callback. Example: server 12 against installed 10
                        // shows the update prompt with its cancel button, while 10 or lower shows
                        // the up-to-date message without it.
                        if (Integer.parseInt(model.data.version_number) > getVersionCode(AboutActivity.this)) {
                            model.msg="检测到消防源有最新版本，是否更新？";
                            popupWindow=PopupWindowUtils.showCentenPW(AboutActivity.this,createPopupView(model,1));
                        } else {
                            model.msg="您当前版本已是最新版本，无需更新";
                            popupWindow=PopupWindowUtils.showCentenPW(AboutActivity.this,createPopupView(model,0));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Any network or server error only produces a toast.
                    showToast("检查更新失败，请检查网络");
                }
            });
            mQueue.add(stringRequest);
        }else if(v==mClearTv){
            popupWindow=PopupWindowUtils.showDownPW(AboutActivity.this,createDownPopupView());
        }else if(v==mAboutTv){
            Intent intent=new Intent(AboutActivity.this,AboutUsActivity.class);
            startActivity(intent);
        }
    }

    private View createDownPopupView() {
        // Inflated and wired only on the first call; later calls return the same view.
        if (downView==null){
            downView= LayoutInflater.from(this).inflate(R.layout.item_popup_clear,null);
            ViewHolder1 mViewHolder=new ViewHolder1();
            mViewHolder.cancleTv=(Button)downView.findViewById(R.id.btn_cancel);
            mViewHolder.sureTv=(TextView)downView.findViewById(R.id.tv_sure);
            mViewHolder.cancleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popupWindow was last assigned from showDownPW with this view, so this closes
                    // the clear popup.
                    popupWindow.dismiss();
                }
            });
            mViewHolder.sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popupWindow.dismiss();
                        // The one-second pause runs on the main thread after the popup is
                        // dismissed and before the toast appears.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    showToast("已清除成功");
                }
            });

        }
        return downView;
    }

    class ViewHolder1{
        Button cancleTv;
        TextView sureTv;
    }
    private View createPopupView(final UpgradeRespModel model, int update) {
        // The update view is cached; only its views and tag are created on the first call.
        if (view==null) {
            view = LayoutInflater.from(this).inflate(R.layout.item_popup_update,null);
            ViewHolder mViewHolder = new ViewHolder();
            mViewHolder.cancleTv = (TextView) view.findViewById(R.id.tv_cancle);
            mViewHolder.contentTv = (TextView) view.findViewById(R.id.tv_content);
            mViewHolder.sureTv = (TextView) view.findViewById(R.id.tv_sure);
            view.setTag(mViewHolder);
        }
        ViewHolder mViewHolder = (ViewHolder) view.getTag();
            // Text, cancel visibility and both listeners are reset on every call because the view
            // is reused, so the confirm button always uses the latest model's download_src.
            mViewHolder.contentTv.setText(model.msg);
            if (update==0){
                mViewHolder.cancleTv.setVisibility(View.GONE);
            }else{
                mViewHolder.cancleTv.setVisibility(View.VISIBLE);
            }
            mViewHolder.cancleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            mViewHolder.sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("https://app.example"+model.data.download_src +"&city="+value);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                    popupWindow.dismiss();
                }
            });

        return view;
    }
    class ViewHolder{
        TextView cancleTv;
        TextView contentTv;
        TextView sureTv;
    }
    /**
     * 获取当前版本名称
     */
    public static String getVersionName(Context context) {
        // Reads versionName of this package from the PackageManager, falling back to 3.0 if the
        // package info cannot be found.
        String version;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version=packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version="3.0";
        }

        return version;
    }
    /**
     * 获取当前版本号
     */
    public static int getVersionCode(Context context) {
        // Same lookup for the integer versionCode, with 1 as the fallback; the update check
        // compares the server's version_number against this value.
        int version;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version=packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version=1;
        }

        return version;
    }
}
