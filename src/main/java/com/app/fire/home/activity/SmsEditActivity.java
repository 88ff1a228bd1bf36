/*
 * Screen for choosing and saving the emergency SMS text and for managing the user's emergency
 * contacts. initView fills the title and the default text from SharePrefrenceUtil and reads the
 * template id from the Intent. doBusiness sets the starting checkbox and panel state and loads the
 * contacts, using the preference helper and loading dialog created in initView. Three checkboxes
 * choose between preset, custom and edited-template text, and onClick moves panels linear2 and
 * linear3 and icons iv4 to iv6 between idle, editing and preview states. Saving posts the chosen
 * text with Volley and announces it on EventBus. Deleting a contact goes through a dialog, a POST
 * and a removal from the local list.
 */
package com.app.fire.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.ChangeMuBanEntity;
import com.app.fire.home.model.DelContactsEntity;
import com.app.fire.home.model.MoBanEvent;
import com.app.fire.home.model.SmsDataEntity;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.home.widget.LoadingDialog;
import com.app.fire.home.widget.MyListView;
import com.app.fire.wxapi.MyActivityManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SmsEditActivity extends BaseActivityL {


    /**
     * Shows the stored first SMS content set in initView.
     */
    @Bind(R.id.tv_mr_content)
    TextView tvMorenContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_edit_content)
    TextView etContent;
    @Bind(R.id.et_edit_content1)
    EditText etContent1;
    @Bind(R.id.et_edit_content2)
    TextView etContent2;
    @Bind(R.id.cb_default1)
    CheckBox cbDefault1;
    //默认短信
    @Bind(R.id.cb_edit)
    CheckBox cbEdit;
    //自定义短信
    @Bind(R.id.cb_edit1)
    CheckBox cbEdit1;
    //编辑模板
    @Bind(R.id.cb_edit2)
    CheckBox cbEdit2;
    @Bind(R.id.ly)
    LinearLayout ly;
    @Bind(R.id.linear2)
    LinearLayout linear2;
    @Bind(R.id.linear3)
    LinearLayout linear3;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.imageView4)
    ImageView iv4;
    @Bind(R.id.imageView5)
    ImageView iv5;
    @Bind(R.id.list)
    MyListView list;
    @Bind(R.id.imageView6)
    ImageView iv6;
    @Bind(R.id.relative_contacts)
    RelativeLayout realtiveCotacts;

    private MainApplication application;
    private String value;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private LoadingDialog loadingDialog;
    /**
     * Text that will be saved. It starts as the stored first SMS content, and onClick replaces it
     * with the text of the checked option.
     */
    private String sendContent;
    private TextView tv_shenyu;
    /**
     * Template id from the launching Intent's "tid" extra. It is null when the extra is absent and
     * is sent with every template update.
     */
    private String tid;
    private SmsContactsAdapter adapter;
    /**
     * Starts empty and is replaced by the server's list. The adapter is given this same list
     * object, so removals in delContacts show after notifyDataSetChanged.
     */
    private List<SmsDataEntity.DataEntity.ContactsEntity> contactsEntities = new ArrayList<>();
    /**
     * editName, editEid and editPhone are set by editInfo when a row's edit button is tapped, and
     * isAdd turns false at the same time.
     */
    private String editName;
    private String editEid;
    private String editPhone;
    private boolean isAdd = true;
    private String s = "我正在遭遇紧急情况，急需帮助！请帮助我报警并联系我的家人，谢谢！";
    /**
     * Static, so every instance of this activity shares one queue. It is created lazily from the
     * application context.
     */
    private static RequestQueue requestQueue;
    private String code;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_sms_edit;
    }

    @Override
    public void initView() {

        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("短信模板编辑");

        // Must be created before doBusiness, which reads the saved SMS content through it.
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        tvMorenContent.setText(sharePrefrenceUtil.getIsSmsFirstContent());
        tid = getIntent().getStringExtra("tid");
        sendContent = sharePrefrenceUtil.getIsSmsFirstContent();
        // Created here so that doBusiness can show it before the contact fetch starts.
        loadingDialog = new LoadingDialog(this, true);

        //注册短信输入监听器
        etContent1.addTextChangedListener(new TextWatcher());
        // Registers this screen with the MyActivityManager singleton.
        MyActivityManager mam = MyActivityManager.getInstance();
        mam.pushOneActivity(this);

    }

    @Override
    protected void doBusiness() {

        application = (MainApplication) getApplication();
        value = application.getName();
        // Starts in the idle state: the preview panel and its two icons are hidden, and only iv6
        // stays visible.
        linear3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
        iv5.setVisibility(View.GONE);

        // The checked states are set before the listeners below are attached, so this start-up
        // selection does not write setSmsIsDefault.
        cbEdit.setChecked(true);
        cbEdit1.setChecked(false);
        cbEdit2.setChecked(false);

        cbEdit.setOnCheckedChangeListener(new CbEditOnCheckedChangeListener());
        cbEdit1.setOnCheckedChangeListener(new CbEdit1OnCheckedChangeListener());
        cbEdit2.setOnCheckedChangeListener(new CbEdit2OnCheckedChangeListener());

        // The editor and the preview both start with the last saved text.
        etContent1.setText(sharePrefrenceUtil.getSmsContent());
        etContent2.setText(sharePrefrenceUtil.getSmsContent());

        etContent1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Either callback of getDataFromServer dismisses this dialog.
        loadingDialog.show();
        //从服务器获取短信数据
        getDataFromServer();
    }

    @OnClick({R.id.tv_queren, R.id.iv_back, R.id.ly, R.id.tv_addzd, R.id.tv_qx, R.id.imageView5,
            R.id.tv_success, R.id.imageView6, R.id.tv_qd, R.id.imageView4, R.id.cb_default1})
    public void onClick(View view) {
        // Ids without a case here, such as tv_queren and cb_default1, do nothing.
        switch (view.getId()) {
            case R.id.tv_success:
                // A new dialog replaces the field, so this is the one that postMuBan's callbacks
                // dismiss.
                loadingDialog = new LoadingDialog(this, true);

                loadingDialog.show();
                // The empty check applies only to custom mode. For example, with cbEdit1 checked
                // and etContent1 empty, the user gets a toast and nothing is saved or sent.
                if (cbEdit1.isChecked() && TextUtils.isEmpty(etContent1.getText().toString())) {

                    loadingDialog.dismiss();
                    ToastUtil.toast(SmsEditActivity.this, "模板内容不能为空!");
                    return;
                }
                // Priority is custom, then preset, then edited template. If no box is checked,
                // sendContent keeps its earlier value.
                if (cbEdit1.isChecked()) {
                    sendContent = etContent1.getText().toString();
                } else if (cbEdit.isChecked()) {
                    sendContent = "我正在遭遇紧急情况，急需帮助";
                } else if (cbEdit2.isChecked()) {
                    sendContent = etContent2.getText().toString();
                }
                // Stored locally before the POST, so the local value changes even if the server
                // later rejects it.
                sharePrefrenceUtil.setSmsContent(sendContent);
                postMuBan(sendContent);

                // Started as soon as the request is queued, without waiting for the reply.
                // postMuBan's callbacks later finish this activity.
                startActivity(new Intent(SmsEditActivity.this, AA.class));

                break;
            case R.id.iv_back:
                finish();

                break;
            case R.id.ly:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                break;
            // Opens the editor panel and hides all three icons.
            case R.id.tv_addzd:
                linear2.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.GONE);
                iv6.setVisibility(View.GONE);

                break;
            // Cancels editing and returns to the idle state, with only iv6 shown.
            case R.id.tv_qx:
                linear2.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.GONE);
                iv6.setVisibility(View.VISIBLE);

                break;
            // Confirms the edit locally only: nothing is sent to the server. Custom text is copied
            // into the preview etContent2, and the screen switches to the preview state. With only
            // cbEdit2 checked, the old sendContent is stored again.
            case R.id.tv_qd:
                if (cbEdit1.isChecked() && TextUtils.isEmpty(etContent1.getText().toString())) {

                    ToastUtil.toast(SmsEditActivity.this, "模板内容不能为空!");
                    return;
                }
                if (cbEdit1.isChecked()) {
                    sendContent = etContent1.getText().toString();
                    etContent2.setText(sendContent);
                } else if (cbEdit.isChecked()) {
                    sendContent = "我正在遭遇紧急情况，急需帮助";
                }
                sharePrefrenceUtil.setSmsContent(sendContent);
                linear2.setVisibility(View.GONE);
                linear3.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.VISIBLE);
                iv5.setVisibility(View.VISIBLE);
                iv6.setVisibility(View.GONE);

                break;
            // Goes back from the preview to the editor.
            case R.id.imageView4:
                linear3.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.GONE);
                iv6.setVisibility(View.GONE);

                break;
            // Clears both texts and returns to idle. The stored preference is not cleared.
            case R.id.imageView5:
                linear3.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                etContent1.setText("");
                etContent2.setText("");
                iv4.setVisibility(View.GONE);
                iv5.setVisibility(View.GONE);
                iv6.setVisibility(View.VISIBLE);

                break;
            // Opens the editor with the iv4 and iv5 icons shown.
            case R.id.imageView6:
                iv4.setVisibility(View.VISIBLE);
                iv5.setVisibility(View.VISIBLE);
                iv6.setVisibility(View.GONE);
                linear3.setVisibility(View.GONE);
                linear2.setVisibility(View.VISIBLE);

                break;

        }
    }

    /**
     * Checking the preset box unchecks the other two and records default mode. Unchecking it does
     * nothing, so all three boxes can end up unchecked.
     */
    private class CbEditOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // These calls fire the other two listeners, but those act only when their own box
                // is checked, so no loop forms.
                cbEdit1.setChecked(false);
                cbEdit2.setChecked(false);
                sharePrefrenceUtil.setSmsIsDefault(true);


            }

        }
    }

    /**
     * Custom mode unchecks only the preset box and not cbEdit2, so custom and edit-template can
     * both be checked. tv_success then prefers custom.
     */
    private class CbEdit1OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (cbEdit1.isChecked()) {
                // Unchecking cbEdit fires its listener with false, and that listener then does
                // nothing.
                cbEdit.setChecked(false);
                sharePrefrenceUtil.setSmsIsDefault(false);

            }


        }
    }

    private class CbEdit2OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Same rule for the edit-template box: it clears preset and default mode, and leaves
            // cbEdit1 as it is.
            if (cbEdit2.isChecked()) {
                cbEdit.setChecked(false);
                sharePrefrenceUtil.setSmsIsDefault(false);


            }


        }
    }


    /**
     * Its name matches android.text.TextWatcher, which it implements. Only afterTextChanged does
     * any work.
     */
    class TextWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter view is looked up again on every change.
            tv_shenyu = (TextView) findViewById(R.id.tv_shenyu);


            // Shows the remaining count against 200 characters. For example, 150 characters shows
            // "50字". Nothing here clamps the value, so 230 characters shows "-30字".
            int num = s.length();
            num = 200 - num;

            tv_shenyu.setText(num + "字");

        }
    }

    /**
     * Posts content for template tid. On a reply with code 200 it posts a MoBanEvent carrying the
     * content on the default EventBus; on any other code it shows the server's msg. Both the reply
     * path and the network-error path dismiss the dialog and finish the activity.
     */
    public void postMuBan(final String content) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://fire-api.example/api/userSet/editTemplet.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                Log.e("...", "...s==" + s);
                Log.e("oooo", tid + "////");
                ChangeMuBanEntity entity = GsonTools.getVo(s, ChangeMuBanEntity.class);
                if (entity.getCode() == 200) {
                    EventBus.getDefault().post(new MoBanEvent(content));


                } else {

                    ToastUtil.toast(SmsEditActivity.this, entity.getMsg());
                }

                loadingDialog.dismiss();
                finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.dismiss();
                ToastUtil.toast(SmsEditActivity.this, "服务器异常");
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("content", content);
                map.put("tid", tid);
                map.put("city", sharePrefrenceUtil.getCity());
                return map;

            }
        };
        // getRequestQueue creates the shared queue on first use.
        getRequestQueue().add(request);

    }

    /**
     * Fetches the user's SMS settings for the current city through HttpNetUtils. On success it
     * replaces contactsEntities with the server's contact list and attaches a new adapter built on
     * that list.
     */
    public void getDataFromServer() {

        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("type", "message");    //模板类型: 短信
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GetSmsData(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject response) {
                SmsDataEntity entity = GsonTools.getVo(response.toString(), SmsDataEntity.class);

                // The adapter below receives this same list object, which delContacts later
                // changes in place.
                contactsEntities = entity.getData().getContacts();

                adapter = new SmsContactsAdapter(SmsEditActivity.this, contactsEntities);

                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                loadingDialog.dismiss();
            }

            @Override
            public void doFailed() {

                // On failure the list keeps its previous contents, which start out empty.
                loadingDialog.dismiss();
                ToastUtil.toast(SmsEditActivity.this, "服务器异常");
            }
        });
    }

    /**
     * Deletes the contact deleid on the server and, on success, from the local list. Success is
     * judged by the reply's msg being exactly "删除成功", not by a code.
     */
    public void delContacts(final int position, final String deleid) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://fire-api.example/api/userSet/deleteUserContact.htm", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                DelContactsEntity entity = GsonTools.getVo(s, DelContactsEntity.class);
                if (entity.getMsg().equals("删除成功")) {

                    ToastUtil.toast(SmsEditActivity.this, "删除成功");
                    // Removes only the first entry with a matching eid. For example, eids [a, b,
                    // c] with b deleted become [a, c]. TextUtils.equals also compares null eids
                    // without throwing.
                    for (int i = 0; i < contactsEntities.size(); i++) {
                        if (TextUtils.equals(deleid, contactsEntities.get(i).getEid())) {
                            contactsEntities.remove(i);
                            break;
                        }
                    }

                    // The adapter wraps contactsEntities, so this refresh shows the removal.
                    adapter.notifyDataSetChanged();
                    list.setAdapter(adapter);


                } else {

                    ToastUtil.toast(SmsEditActivity.this, "删除失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("eid", deleid);
                map.put("city", sharePrefrenceUtil.getCity());
                return map;
            }

        };
        // 获取请求的队列
        getRequestQueue().add(request);

    }

    /**
     * Creates the queue on the first call and returns the same one afterwards, including to later
     * instances, because the field is static.
     */
    private synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Only the "确定" button leads to delContacts. Any other way of closing the dialog deletes
     * nothing.
     */
    public void showInfo(final int position, final String eid) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delContacts(position, eid);
                    }
                }).show();
    }

    /**
     * Fills the contact form with the tapped row and switches from add to edit mode by clearing
     * isAdd. editEid records which contact is being edited. Nothing is sent here.
     */
    public void editInfo(final String eid, final String name, final String phone) {

        etPhone.setText(phone);
        etName.setText(name);
        editName = name;
        editEid = eid;
        editPhone = phone;
        isAdd = false;
    }

    /**
     * An inner class, so that rows can call showInfo and editInfo and reach realtiveCotacts on the
     * activity. It keeps the list it is given, so changes made through contactsEntities appear
     * after notifyDataSetChanged.
     */
    public class SmsContactsAdapter extends BaseAdapter {
        private Context mContext;
        private List<SmsDataEntity.DataEntity.ContactsEntity> entities;
        private LoadingDialog loadingDialog;

        public SmsContactsAdapter(Context context, List<SmsDataEntity.DataEntity.ContactsEntity> entities) {
            this.mContext = context;
            this.entities = entities;

            loadingDialog = new LoadingDialog(mContext, true);
        }

        @Override
        public int getCount() {
            // A null list gives zero rows.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null and 0 for every position, because getView reads the entities by
            // position directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Reuses a recycled row and its holder when one is offered, so ButterKnife binds only
            // newly inflated rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sms_contacts, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SmsDataEntity.DataEntity.ContactsEntity entity = entities.get(position);
            // Captured as finals for the listeners below. Listeners are set again on every call,
            // so a recycled row acts on its current contact.
            final String eid = entity.getEid();
            final String name = entity.getName();
            final String phone = entity.getPhone();

            holder.tvName.setText(entity.getName());
            // Concatenating "" turns a null phone into the text "null".
            holder.tvPhone.setText(entity.getPhone() + "");

            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showInfo(position, eid);


                }
            });
            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shows the contact form before editInfo fills it.
                    realtiveCotacts.setVisibility(View.VISIBLE);

                    editInfo(eid, name, phone);


                }
            });


            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_phone)
            TextView tvPhone;
            @Bind(R.id.tv_edit)
            TextView tvEdit;
            @Bind(R.id.tv_del)
            TextView tvDel;

            /**
             * ButterKnife.bind fills the four fields from the row view through the matching
             * ViewBinder.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
