/*
 * Runs the emergency-help settings screen. It loads the user's emergency contacts and latest
 * message template from the server, and lets the user add, edit and delete contacts. It opens the
 * SMS and network message editors and adds or removes a home-screen shortcut that calls 119.
 * onCreate binds the views, then initView fills the saved texts from preferences, initEvent wires
 * the shortcut checkbox, and initData creates the Volley queue that every later request uses. The
 * contacts list is shared between the activity and ContactAdapter, and updateId decides whether
 * the confirm button creates a contact or edits one.
 */
package com.app.fire.person.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.app.fire.BaseActivityXiaoming;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.activity.NetEditActivity;
import com.app.fire.home.activity.SmsEditActivity;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.known.widget.StatusBarCompat;
import com.app.fire.person.model.BaseModel;
import com.app.fire.person.model.ContactRespModel;
import com.app.fire.person.model.Contacts;
import com.app.fire.person.model.HelpRespModel;
import com.app.fire.person.user.User;
import com.app.fire.person.utils.JsonParserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *@description 保存联系人/联系人设置
 */
public class HelpSettingActivity extends BaseActivityXiaoming {

    @Bind(R.id.listView)
    public ListView listView;
    @Bind(R.id.et_name)
    public EditText nameEt;
    @Bind(R.id.et_phone)
    public EditText phoneEt;
    @Bind(R.id.btn_sure)
    public Button sureBtn;
    @Bind(R.id.btn_save)
    public Button saveBtn;
    @Bind(R.id.tv_smsEdit)
    public TextView smsEdit;
    @Bind(R.id.tv_NetEdit)
    public TextView netEdit;
    @Bind(R.id.tv_temple)
    public TextView templeTv;
    @Bind(R.id.tv_add)
    public TextView addTv;
    @Bind(R.id.checkbox)
    public CheckBox mOpenCb;
    @Bind(R.id.rl_add)
    RelativeLayout addRl;
    @Bind(R.id.tv_smscontent)
    public TextView tv_smscontent;
    @Bind(R.id.tv_netcontent)
    public TextView tv_netcontent;
    /**
     * Backing list for ContactAdapter. The field is replaced wholesale when the first load
     * returns, and after any change the adapter must be recreated or notified.
     */
    public List<Contacts> contacts;
    private ContactAdapter contactAdapter;
    /**
     * Created in initData and stopped in onDestroy. Every request in this class is added to it, so
     * no click handler may run before initData.
     */
    RequestQueue mQueue;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private MainApplication application;
    private String value;
    private User mUser = User.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_setting);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ff3d33"));
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set, and must precede the init calls that use them.
        ButterKnife.bind(this);
        application = (MainApplication) getApplication();
        value = application.getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        setTitle("求救设置");
        // initView and initEvent only touch bound views and preferences, while initData creates
        // mQueue, which later clicks depend on.
        initView();
        initEvent();
        initData();
    }

    @Override
    public void onDestroy() {
        // Null if onCreate never reached initData. stop halts the queue's dispatchers, so queued
        // requests are not processed after the screen is gone.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Holds the eid of the contact being edited. It is set when a row's edit icon is tapped and
     * cleared after a matching update; empty or null makes the confirm button create a new
     * contact.
     */
    private String updateId;

    @OnClick({R.id.btn_sure, R.id.btn_save, R.id.tv_smsEdit, R.id.tv_NetEdit, R.id.tv_add})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == sureBtn) {
            if (TextUtils.isEmpty(nameEt.getText().toString())) {
                showToast("请输入姓名");
            } else if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                showToast("请输入电话");
            } else if (TextUtils.isEmpty(updateId)) {
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/api/userSet/saveUserContacts.htm", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ContactRespModel model = JsonParserUtil.parseModel(s, ContactRespModel.class);
                        if (model != null) {
                            // The form is hidden and the returned contact put at the top only on
                            // code 200. The server message is shown on success or failure, but
                            // nothing is shown when the body cannot be parsed.
                            if (model.code == 200) {
                                addRl.setVisibility(View.GONE);
                                contacts.add(0, model.data);
                                // A fresh adapter is set rather than notified, which also covers
                                // the case where the first load never set one.
                                contactAdapter = new ContactAdapter();
                                listView.setAdapter(contactAdapter);
                                nameEt.setText("");
                                phoneEt.setText("");
                            }
                            showToast(model.msg);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        showToast("网络错误，请稍后重试");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Volley calls getParams when it builds the body, so the form text is read
                        // at send time rather than when the button was pressed.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("uid", sharePrefrenceUtil.getUid());
                        map.put("name", nameEt.getText().toString());
                        map.put("phone", phoneEt.getText().toString());
                        map.put("city", sharePrefrenceUtil.getCity());
                        return map;
                    }
                };
                mQueue.add(stringRequest);
            } else {
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/api/userSet/editUserContacts.htm", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Unlike the create branch, the form is hidden before parsing, so it
                        // closes even when the reply is unreadable or reports failure. The fields
                        // are cleared only when parsing succeeds.
                        addRl.setVisibility(View.GONE);
                        ContactRespModel model = JsonParserUtil.parseModel(s, ContactRespModel.class);
                        if (model == null) {
                            return;
                        }
                        if (model.code == 200) {
                            // updateId is cleared inside updateContact only when a matching row is
                            // found. After a failed edit, the next confirm tap still edits the
                            // same contact.
                            updateContact(model.data);
                        }
                        showToast(model.msg);
                        nameEt.setText("");
                        phoneEt.setText("");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        showToast("网络错误，请稍后重试");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("uid", sharePrefrenceUtil.getUid());
                        map.put("eid", updateId);
                        map.put("name", nameEt.getText().toString());
                        map.put("phone", phoneEt.getText().toString());
                        map.put("city", sharePrefrenceUtil.getCity());
                        return map;
                    }
                };
                mQueue.add(stringRequest);
            }
        } else if (v == saveBtn) {
            finish();
        } else if (v == smsEdit) {
            startActivity(new Intent(this, SmsEditActivity.class));
        } else if (v == netEdit) {
            startActivity(new Intent(this, NetEditActivity.class));
        } else if (v == addTv) {
            // Only reveals the form; any updateId left from an earlier edit tap still applies to
            // the next confirm.
            addRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks contacts for the element whose eid equals updateId, copies the server's name and phone
     * into it in place and refreshes the list. Example: with updateId "7" and eids [3, 7, 9],
     * index 1 is updated and updateId cleared. With no match nothing changes and updateId is kept.
     */
    private void updateContact(Contacts model) {
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                Contacts m = contacts.get(i);
                if (m.eid.equals(updateId)) {
                    m.name = model.name;
                    m.phone = model.phone;
                    contactAdapter.notifyDataSetChanged();
                    updateId = "";
                    return;
                }
            }
        }
    }

    private void initEvent() {
        // This is a click listener, not a change listener, so setChecked in initData broadcasts
        // nothing. Only a user tap adds or removes the shortcut, chosen by the state after the
        // tap.
        mOpenCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关
                if (!mOpenCb.isChecked()) {
                    delShortcut(HelpSettingActivity.this);
                }
                //开
                else {
                    addShortcut(HelpSettingActivity.this);
                }
            }
        });
    }

    /**
     * Broadcasts a launcher uninstall request carrying the same name and call intent that
     * addShortcut installs. The launcher identifies the shortcut by these extras, so the two
     * methods must keep them identical.
     */
    public void delShortcut(Context cx) {
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        try {
            PackageManager manager = cx.getPackageManager();
            // The label lookup only feeds a log line; any failure in it is swallowed and does not
            // affect the broadcast.
            ApplicationInfo info = manager.getApplicationInfo(cx.getPackageName(), PackageManager.GET_META_DATA);

            String title = manager.getApplicationLabel(info).toString();
            Log.v("test", "title:" + title);
        } catch (Exception e) {

        }

        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, "119直拨");

        // ACTION_CALL places the call directly, which requires the CALL_PHONE permission when the
        // shortcut is used.
        Intent shortcutIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "119"));

        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

        cx.sendBroadcast(shortcut);
    }

    /**
     * Builds the launcher install broadcast from the call intent for 119, the name, the
     * no-duplicate flag and the icon resource. The success toast follows the send directly, with
     * no reply from the launcher.
     */
    public void addShortcut(Context cx) {

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "119"));

        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        try {
            PackageManager manager = cx.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(cx.getPackageName(), PackageManager.GET_META_DATA);

            String title = manager.getApplicationLabel(info).toString();
            Log.v("test", "title:" + title);
        } catch (Exception e) {

        }

        // 快捷方式名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, "119直拨");

        shortcut.putExtra("duplicate", false); // 不允许重复创建

        // 快捷方式图标
        Parcelable icon = Intent.ShortcutIconResource.fromContext(cx,
                R.drawable.icon_119);
        // ShortcutIconResource names the drawable by package and resource name, so the launcher
        // loads the icon from this app's resources.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

        cx.sendBroadcast(shortcut);
        Toast.makeText(getApplicationContext(), "求救设置成功", Toast.LENGTH_SHORT).show();

    }

    /**
     * Fills the two message previews from preferences; when a saved text is empty, the layout's
     * own text stays.
     */
    private void initView() {
        if (!TextUtils.isEmpty(sharePrefrenceUtil.getSmsContent())) {
            tv_smscontent.setText(sharePrefrenceUtil.getSmsContent());
        }
        if (!TextUtils.isEmpty(sharePrefrenceUtil.getSosContent())) {
            tv_netcontent.setText(sharePrefrenceUtil.getSosContent());
        }
    }

    private void initData() {
        // The form starts hidden and contacts starts empty, so clicks made before the load returns
        // work on an empty list.
        addRl.setVisibility(View.GONE);
        contacts = new ArrayList();
        mQueue = Volley.newRequestQueue(this);
        // A GET request with uid and city in the query string, read once when the request is
        // built.
        StringRequest stringRequest = new StringRequest("https://service.example/api/userSet/getUserSet.htm" + "?uid="
                + sharePrefrenceUtil.getUid()
                + "&city=" + sharePrefrenceUtil.getCity(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                HelpRespModel model = JsonParserUtil.parseModel(s, HelpRespModel.class);
                if (model == null || model.data == null) {
                    return;
                }
                // The server's list replaces the local one, and a missing list becomes empty so
                // the adapter's size and lookups stay valid.
                contacts = model.data.contacts;
                if (contacts == null) {
                    contacts = new ArrayList<Contacts>();
                }
                if (model.data.templets != null && model.data.templets.size() != 0) {
                    // Only the last template is shown; with three templates, index 2 is used.
                    templeTv.setText(model.data.templets.get(model.data.templets.size()-1).content);
                }else {
                    templeTv.setText("");
                }
                contactAdapter = new ContactAdapter();
                listView.setAdapter(contactAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showToast("网络错误，请稍后重试");
            }
        });
        mQueue.add(stringRequest);
        // Any quickWay other than "0", including null, shows the checkbox as on.
        if ("0".equals(mUser.quickWay)) {
            mOpenCb.setChecked(false);
        } else {
            mOpenCb.setChecked(true);
        }
    }

    /**
     * 描述：隐藏输入法
     * @param view
     */
    public static void hideKeyboard(View view) {
        // A null view is ignored; otherwise the keyboard attached to that view's window is closed.
        if (view != null) {
            InputMethodManager inputKeyBoard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputKeyBoard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Reads the outer contacts field on every call, so a replaced list is seen on the next
     * refresh. Positions double as item ids.
     */
    class ContactAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Recycled rows reuse the holder stored in the tag, so only new rows inflate the
            // layout and look up their children.
            if (view == null) {
                mViewHolder = new ViewHolder();
                view = LayoutInflater.from(HelpSettingActivity.this).inflate(R.layout.item_listview_contact, null);
                mViewHolder.nameTv = (TextView) view.findViewById(R.id.tv_name);
                mViewHolder.phoneTv = (TextView) view.findViewById(R.id.tv_phone);
                mViewHolder.delImgBtn = (ImageButton) view.findViewById(R.id.imgBtn_del);
                mViewHolder.updateImg = (ImageView) view.findViewById(R.id.img_update);
                view.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) view.getTag();
            }
            final Contacts model = contacts.get(position);
            // A contact without a name shows blank name and phone, so a recycled row never keeps
            // an earlier row's text.
            if (model.name != null) {
                mViewHolder.nameTv.setText(model.name);
                mViewHolder.phoneTv.setText(model.phone);
            } else {
                mViewHolder.nameTv.setText("");
                mViewHolder.phoneTv.setText("");
            }

            // Listeners are set again on every bind so they capture this position's model, not the
            // one a recycled row showed before.
            mViewHolder.delImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://service.example/api/userSet/deleteUserContact.htm", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            BaseModel resp = JsonParserUtil.parseModel(s, BaseModel.class);
                            if (resp == null) {
                                return;
                            }
                            if (resp.code == 200) {
                                // The captured model is removed instead of an index, so the
                                // matching entry goes even if positions shifted while the request
                                // was in flight.
                                contacts.remove(model);
                                notifyDataSetChanged();
                            }
                            showToast(resp.msg);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            showToast("网络错误，请稍后重试");
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("uid", sharePrefrenceUtil.getUid());
                            map.put("eid", model.eid);
                            map.put("city", sharePrefrenceUtil.getCity());
                            return map;
                        }
                    };
                    mQueue.add(stringRequest);
                }
            });

            // Fills the form with this contact and records its eid, which switches the confirm
            // button to the edit request.
            mViewHolder.updateImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addRl.setVisibility(View.VISIBLE);
                    nameEt.setText(model.name);
                    phoneEt.setText(model.phone);
                    updateId = model.eid;
                }
            });
            return view;
        }

        private class ViewHolder {
            TextView nameTv;
            TextView phoneTv;
            ImageButton delImgBtn;
            ImageView updateImg;
        }
    }

}
