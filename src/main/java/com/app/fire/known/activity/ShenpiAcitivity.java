/*
 * Shows one record fetched by sid, lets the user pick an opinion and optionally forward it to a
 * chosen person, then posts the decision. initView reads the sid extra, seeds four checkboxes that
 * behave as two exclusive pairs, and calls getShenbi, whose response fills the header text, stores
 * qid and lists earlier steps through YdbgHistoryAdapter. tv_people opens YDBGPeople for a result;
 * onActivityResult keeps the picked id in peopleResult, which bt_send copies into people before
 * postShenPi sends uid, opinion, qid, sid, city and, when yes is checked, puid. Both requests show
 * a toast on failure.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.app.fire.home.utils.TimeUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.GetShenPiModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Views are assigned by ShenpiAcitivity$$ViewBinder; the private fields below are shared between
 * the fetch callback, the click handler, the picker result and the post.
 */
public class ShenpiAcitivity extends BaseActivityL {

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
    @Bind(R.id.yes)
    CheckBox yes;
    @Bind(R.id.no)
    CheckBox no;
    @Bind(R.id.yes1)
    CheckBox yes1;
    @Bind(R.id.no1)
    CheckBox no1;
    @Bind(R.id.tv_people)
    TextView tv_people;
    @Bind(R.id.bt_send)
    Button bt_send;

    private String city;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    /**
     * Person id from the picker; it stays null until a result with code 20 arrives.
     */
    private String peopleResult;

    private String sid;
    private String opinion;
    /**
     * Set from peopleResult only when bt_send is pressed with yes checked, and sent as puid only
     * in that case.
     */
    private String people;
    /**
     * Comes from the fetch response, so a send made before the fetch has succeeded posts a null
     * qid.
     */
    private String qid;

    private List<GetShenPiModel.DataBean.ShenpiListBean> historyList;
    private YdbgHistoryAdapter adapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_shenpi;
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void initView() {
        // Must exist before getShenbi runs, because both requests read the city from it.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        center_titile.setText("审批");
        sid = getIntent().getStringExtra("sid");

        // Start state: yes off and no on, so nothing is forwarded; yes1 on and no1 off, so the
        // opinion is the first one. The listeners are attached afterwards, so these calls do not
        // trigger them.
        yes.setChecked(false);
        yes1.setChecked(true);
        no.setChecked(true);
        no1.setChecked(false);
        // Each listener unchecks its partner only when its own box becomes checked; unticking a
        // box checks nothing, so both boxes of a pair can end up off.
        no1.setOnCheckedChangeListener(new CbEdit3OnCheckedChangeListener());
        yes1.setOnCheckedChangeListener(new CbEdit2OnCheckedChangeListener());
        no.setOnCheckedChangeListener(new CbEditOnCheckedChangeListener());
        yes.setOnCheckedChangeListener(new CbEdit1OnCheckedChangeListener());
        getShenbi(sid);
    }

    public void getShenbi(String sid) {
        application = (MainApplication) this.getApplication();
        city = application.getName();
        PostParams params = new PostParams();
        params.put("sid", sid);
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GET_SHENPI(ShenpiAcitivity.this, params, new RespListener(ShenpiAcitivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                // A null body is ignored without a message, and a code other than 200 leaves the
                // screen unfilled.
                if (obj != null) {
                    GetShenPiModel getShenPiModel = GsonTools.getVo(obj.toString(), GetShenPiModel.class);
                    if (getShenPiModel.getCode() == 200) {
                        tv_name.setText(getShenPiModel.getData().getU_real_name());
                        tv_type.setText(getShenPiModel.getData().getQingjia().getType());
                        // Appending an empty string turns the day value into text for setText.
                        tv_tian.setText(getShenPiModel.getData().getQingjia().getDay() + "");
                        tv_text.setText(getShenPiModel.getData().getQingjia().getText());
                        tv_created.setText(TimeUtil.long2String(getShenPiModel.getData().getQingjia().getCreated(), "yyyy-MM-dd"));
                        qid = getShenPiModel.getData().getQingjia().getQid();
                        // The list is rebuilt from scratch and keeps only created, name and status
                        // from each entry; three entries give three rows, and an empty list sets
                        // no adapter at all.
                        historyList = new ArrayList<GetShenPiModel.DataBean.ShenpiListBean>();
                        for (int i = 0; i < getShenPiModel.getData().getShenpiList().size(); i++) {
                            GetShenPiModel.DataBean.ShenpiListBean mBean = new GetShenPiModel.DataBean.ShenpiListBean();
                            mBean.setCreated(getShenPiModel.getData().getShenpiList().get(i).getCreated());
                            mBean.setU_real_name(getShenPiModel.getData().getShenpiList().get(i).getU_real_name());
                            mBean.setStatus(getShenPiModel.getData().getShenpiList().get(i).getStatus());
                            historyList.add(mBean);
                            adapter = new YdbgHistoryAdapter(ShenpiAcitivity.this, historyList);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(ShenpiAcitivity.this, "获取数据失败");
            }
        });
    }

    @OnClick({R.id.tv_people, R.id.back, R.id.bt_send, R.id.yes, R.id.no})
    public void onClick(View view) {
        // Clicks forwarded by the binder arrive here; only tv_people, bt_send and back have a
        // case.
        switch (view.getId()) {
            //上报人选择
            case R.id.tv_people:
                // The picker is refused only while no is checked, so with both yes and no off it
                // still opens.
                if (no.isChecked()) {
                    ToastUtil.toast(ShenpiAcitivity.this, "请选择上报审批人");
                } else {
                    // Request code 10 is not checked later; onActivityResult reacts only to result
                    // code 20.
                    startActivityForResult(new Intent(ShenpiAcitivity.this, YDBGPeople.class), 10);
                }
                break;
            case R.id.bt_send:
                // With yes checked, the send is blocked while tv_people still shows the literal
                // text compared here; onActivityResult replaces it with the picked name.
                if (yes.isChecked() && tv_people.getText().toString().equals("未选择")) {
                    ToastUtil.toast(ShenpiAcitivity.this, "请选择审批人");
                } else {
                    if (yes.isChecked()) {
                        // The value sent as puid is the picked approver, which onActivityResult set
                        // from the "people" extra.
                        people = peopleResult;
                    } else if (no.isChecked()) {
                    }
                    // With yes off, people keeps its old value, but postShenPi does not send it in
                    // that case.
                    postShenPi();
                }
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, the keyboard is hidden when the focused view is an EditText and the
        // touch lands outside it; the touch is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when nothing there
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its box in window
     * coordinates. Example: a field at left 40, top 200, width 300 and height 60 spans x 40 to 340
     * and y 200 to 260; a touch at (100, 230) gives false and one at (100, 400) gives true.
     * Because the comparisons are strict, a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
//获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void postShenPi() {
        // If neither yes1 nor no1 is checked, opinion keeps its previous value, which is null
        // before the first send.
        if (yes1.isChecked()) {
            opinion = "同意";
        } else if (no1.isChecked()) {
            opinion = "不同意";
        }
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("text2", opinion);
        params.put("qid", qid);
        params.put("sid", sid);
        params.put("city", sharePrefrenceUtil.getCity());
        if (yes.isChecked()) {
            params.put("puid", people);
        }
        HttpNetUtils.POST_SHENPI(ShenpiAcitivity.this, params, new RespListener(ShenpiAcitivity.this) {
            @Override
            public void getResp(JSONObject obj) {
                if (obj != null) {
                    // The reply is parsed with the same model as the fetch, and only its code is
                    // checked; a null reply shows no toast.
                    GetShenPiModel getShenPiModel = GsonTools.getVo(obj.toString(), GetShenPiModel.class);
                    if (getShenPiModel.getCode() == 200) {
                        ToastUtil.toast(ShenpiAcitivity.this, "上传成功");
                    } else {
                        ToastUtil.toast(ShenpiAcitivity.this, "上传失败");
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(ShenpiAcitivity.this, "上传失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is on resultCode, not requestCode, so any result returned with code 20 sets
        // the pick, whatever request started it; other codes, such as a cancel, keep the earlier
        // pick.
        switch (resultCode) {
            case 20:
                peopleResult = data.getExtras().getString("people");
                String name = data.getExtras().getString("name");
                tv_people.setText(name);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders historyList as rows; getItem and getItemId return fixed values, so rows are
     * addressed only by position.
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
            // A null list shows zero rows instead of failing.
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
            // A row is inflated and bound only when no recycled view is offered; the holder is
            // stored in the view's tag so that reuse skips the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shenpihistory, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GetShenPiModel.DataBean.ShenpiListBean entity = entities.get(position);
            holder.tv_creattime.setText(TimeUtil.long2String(entity.getCreated(), "yyyy-MM-dd"));
            holder.tv_name.setText(entity.getU_real_name());
            // Both time views are hidden on every row, and tv_type is never written, so it keeps
            // the layout's text.
            holder.tv_time1.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_chuli.setText(entity.getStatus());
            holder.ry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sid here is the outer activity's field, so every row opens another copy of
                    // this screen for the same record, not for the tapped step.
                    startActivity(new Intent(mContext, ShenpiAcitivity.class).putExtra("sid", sid));
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_creattime)
            TextView tv_creattime;
            @Bind(R.id.tv_type)
            TextView tv_type;
            @Bind(R.id.tv_time)
            TextView tv_time;
            @Bind(R.id.tv_time1)
            TextView tv_time1;
            @Bind(R.id.tv_chuli)
            TextView tv_chuli;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.ry)
            RelativeLayout ry;

            /**
             * The fields are filled by ShenpiAcitivity$YdbgHistoryAdapter$ViewHolder$$ViewBinder
             * from the given row view.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Attached to no: checking it unchecks yes, so forwarding is switched off.
     */
    private class CbEditOnCheckedChangeListener implements CheckBox.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                yes.setChecked(false);
            }
        }
    }

    /**
     * Attached to yes: when yes is checked it unchecks no, which enables the person picker and the
     * puid parameter.
     */
    private class CbEdit1OnCheckedChangeListener implements CheckBox.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (yes.isChecked()) {
                no.setChecked(false);
            }
        }
    }

    /**
     * Attached to yes1: choosing the first opinion unchecks no1.
     */
    private class CbEdit2OnCheckedChangeListener implements CheckBox.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (yes1.isChecked()) {
                no1.setChecked(false);
            }
        }
    }

    /**
     * Attached to no1: choosing the second opinion unchecks yes1, so postShenPi takes the second
     * branch.
     */
    private class CbEdit3OnCheckedChangeListener implements CheckBox.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (no1.isChecked()) {
                yes1.setChecked(false);
            }
        }
    }
}
