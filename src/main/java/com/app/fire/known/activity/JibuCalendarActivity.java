/*
 * Shows the user's step history as a plain text list. initView sends the uid and city from
 * SharePrefrenceUtil through RequestManage.jibuCalendar, and the reply arrives as a Message on a
 * Handler. A message with what 0 carrying a JibuCalendar fills the count of short days and one row
 * per day; any other message with an object shows that object's text as a toast.
 */
package com.app.fire.known.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.known.model.JibuCalendar;
import com.app.fire.known.request.RequestManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Step calendar: the user's days with steps against plan and reward, and how many days fell short.
 */
public class JibuCalendarActivity extends BaseActivity {
    private TextView tv_unfinish;
    private ListView list;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_jibu_calendar;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.center_titile)).setText("计步日历");
        findViewById(R.id.back).setOnClickListener(this);
        tv_unfinish = (TextView) findViewById(R.id.tv_unfinish);
        list = (ListView) findViewById(R.id.list);
        SharePrefrenceUtil sharePrefrenceUtil = new SharePrefrenceUtil(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", sharePrefrenceUtil.getUid());
        map.put("city", sharePrefrenceUtil.getCity());
        // Handler() binds to the looper of the thread running initView, so handleMessage runs on
        // the UI thread and may touch views.
        RequestManage.getInstance(getApplicationContext()).jibuCalendar(map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Both checks are needed: what 0 alone does not guarantee the object is a
                // JibuCalendar.
                if (msg.what == 0 && msg.obj instanceof JibuCalendar) {
                    show((JibuCalendar) msg.obj);
                } else if (msg.obj != null) {
                    ToastUtil.toast(JibuCalendarActivity.this, msg.obj.toString());
                }
            }
        });
    }

    private void show(JibuCalendar calendar) {
        tv_unfinish.setText("未达标 " + calendar.getUnFinishDay() + " 天");
        List<String> rows = new ArrayList<String>();
        for (JibuCalendar.StepsListBean day : calendar.getStepsList()) {
            // Each row reads date, real/plan, reward and status; for example real 12000 with plan
            // 10000 and reward 500 gives "12000/10000 步  奖励 500 步  已达标" after the date.
            rows.add(TimeUtil.long2String(day.getCreated(), "yyyy-MM-dd") + "  " + day.getReal() + "/" + day.getPlan()
                    + " 步  奖励 " + day.getReward() + " 步  " + (day.getReal() >= day.getPlan() ? "已达标" : "未达标"));
        }
        // A new ArrayAdapter replaces the list's contents with these rows on each reply.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
