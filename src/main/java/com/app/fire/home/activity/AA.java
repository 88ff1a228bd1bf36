/*
 * Screen for choosing between the default and the custom SMS text and for managing the user's
 * emergency contacts, which are kept on a remote service. initView and doBusiness load saved
 * preferences and then call getDataFromServer, which replaces contactsEntities and builds a fresh
 * SmsContactsAdapter over that same list. One shared form (realtiveCotacts, with etName and
 * etPhone) serves both adding and editing: isAdd picks the mode, and editInfo, called from a row's
 * edit button, switches it to edit mode for editEid. The add, edit, delete and template posts all
 * go through one static Volley queue, and each one sends uid and city.
 */
package com.app.fire.home.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.app.fire.BaseActivityL;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.model.AddContactsEntity;
import com.app.fire.home.model.ChangeMuBanEntity;
import com.app.fire.home.model.DelContactsEntity;
import com.app.fire.home.model.EditContactsEntity;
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


public class AA extends BaseActivityL {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_edit_content)
    EditText etContent;
    @Bind(R.id.cb_default)
    CheckBox cbDefault;
    @Bind(R.id.cb_edit)
    CheckBox cbEdit;
    @Bind(R.id.tv_mr_content)
    TextView tvMorenContent;
    @Bind(R.id.relative_contacts)
    RelativeLayout realtiveCotacts;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.list)
    MyListView list;

    /**
     * Rebuilt on every successful getDataFromServer. delContacts notifies it after removing from
     * contactsEntities, which it wraps by reference.
     */
    private SmsContactsAdapter adapter;
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Template id from the launching Intent's "tid" extra, sent only by postMuBan. It is null if
     * the extra is absent.
     */
    private String tid;
    private String sendContent;
    private MainApplication application;
    private String value;
    /**
     * Set both by editInfo and by onActivityResult after a contact is picked. The edit branch of
     * tv_queren requires both to be non-empty but sends the form's current text instead.
     */
    private String editName, editPhone;
    private LoadingDialog loadingDialog;
    /**
     * Replaced wholesale by each server load and shared with the adapter, so a removal here shows
     * up after notifyDataSetChanged.
     */
    private List<SmsDataEntity.DataEntity.ContactsEntity> contactsEntities = new ArrayList<>();
    private String code;

    /**
     * true makes the confirm button add a contact. editInfo sets it false and only a successful
     * edit resets it, so after a failed edit the next confirm edits again.
     */
    private boolean isAdd = true;
    /**
     * Server id of the contact being edited, set only by editInfo.
     */
    private String editEid;

    @Override
    protected int setLayoutResID() {
        return R.layout.aa;
    }

    @Override
    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("短信模板编辑");
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        tvMorenContent.setText(sharePrefrenceUtil.getIsSmsFirstContent());
        tid = getIntent().getStringExtra("tid");
        sendContent = sharePrefrenceUtil.getIsSmsFirstContent();
        loadingDialog = new LoadingDialog(this, true);
        list.setEnabled(false);
        MyActivityManager mam = MyActivityManager.getInstance();
        // Registers this activity with the shared MyActivityManager instance.
        mam.pushOneActivity(AA.this);


    }

    @Override
    protected void doBusiness() {
        application = (MainApplication) this.getApplication();
        value = application.getName();

        // Always starts with the custom box checked; the stored default flag is not read here.
        // etContent is prefilled with the saved custom text.
        cbEdit.setChecked(true);
        etContent.setText(sharePrefrenceUtil.getSmsContent());
        // Both callbacks of getDataFromServer dismiss this dialog, whether the load succeeds or
        // fails.
        loadingDialog.show();
        getDataFromServer();

    }

    /**
     * Handles the contact picked after tv_add1 starts ACTION_PICK with request code 0. requestCode
     * is not checked, so any OK result is read as a contact URI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            try {
                ContentResolver contentResolver = getContentResolver();
                Uri contactData = data.getData();

                // managedQuery ties the cursor to the activity's lifecycle. If the result is
                // empty, moveToFirst returns false, the column reads throw, and control lands in
                // the catch toast.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                editName = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));

                //若获取不到手机请检查是否对其授予了读取联系人的权限

                Cursor phone = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null,
                        null);

                // With several numbers, each pass overwrites editPhone, so the last number wins.
                // With none, the fields are not filled and the form stays as it was.
                while (phone.moveToNext()) {
                    editPhone = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    etName.setText(editName);
                    etPhone.setText(editPhone);
                    realtiveCotacts.setVisibility(View.VISIBLE);
                }
                phone.close();

            } catch (Exception e) {
                // Any exception shows one long toast instead of crashing, for example null data,
                // an empty cursor or a denied contacts permission.
                Toast.makeText(getApplicationContext(), "无法添加联系人，请检查是否授予读取联系人权限", Toast.LENGTH_LONG).show();
            }


        }
    }

    @OnClick({R.id.cb_default, R.id.cb_edit, R.id.tv_add1, R.id.tv_add, R.id.quxiao, R.id.tv_queren, R.id.tv_success, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_default:
                // isChecked already reflects this click's toggle, so the branch runs only when the
                // box has just become checked. It then unchecks the other box and stores the
                // choice. Clicking a box to uncheck it changes nothing else.
                if (cbDefault.isChecked()) {
                    cbDefault.setChecked(true);
                    cbEdit.setChecked(false);
                    sharePrefrenceUtil.setSmsIsDefault(true);
                }
                break;
            case R.id.cb_edit:
                if (cbEdit.isChecked()) {
                    cbDefault.setChecked(false);
                    cbEdit.setChecked(true);
                    sharePrefrenceUtil.setSmsIsDefault(false);

                }
                break;
            case R.id.tv_add1:
                // Opens the system contact picker; the pick comes back in onActivityResult.
                startActivityForResult(new Intent(
                                Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI),
                        0);
                break;
            case R.id.tv_add:
                // Only reveals the form. isAdd is not reset here, so after editInfo the form still
                // edits.
                realtiveCotacts.setVisibility(View.VISIBLE);
                break;

            case R.id.quxiao:
                realtiveCotacts.setVisibility(View.GONE);
                break;

            case R.id.tv_queren:

                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // Both fields are trimmed first, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                    ToastUtil.toast(this, "请填写完整联系人信息");
                } else {
                    // Only the length is checked. "13800138000" passes, while a 10- or
                    // 12-character entry is rejected, and the text need not be digits.
                    if (phone.length() != 11) {
                        ToastUtil.toast(this, "联系方式格式不正确");
                    } else {
                        loadingDialog.show();
                        if (isAdd) {
                            loadingDialog.show();
                            addContacts(name, phone);
                        } else {
                            loadingDialog.show();
                            // Editing needs an eid from editInfo plus a non-empty editName and
                            // editPhone. The request sends the trimmed form values, so whatever
                            // the user typed is what reaches the server. If any of the three is
                            // missing, the dialog closes with no message.
                            if (!TextUtils.isEmpty(editEid) && !TextUtils.isEmpty(editName) && !TextUtils.isEmpty(editPhone)) {
                                EditContacts(name, phone, editEid);
                            } else {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                break;
            case R.id.tv_success:
                // finish only schedules the close, so the help screen still launches after it.
                finish();
                startActivity(new Intent(this, SmsHelpActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;


        }
    }

    /**
     * Posts content as the template for tid. A 200 code broadcasts a MoBanEvent carrying the same
     * content on the default EventBus; any other code toasts the server's message. A response of
     * either kind, and a network error too, dismisses the dialog and closes this screen.
     */
    public void postMuBan(final String content) {
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://api.example/api/userSet/editTemplet.htm", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                Log.e("...", "...s==" + s);
                Log.e("oooo", tid + "////");
                ChangeMuBanEntity entity = GsonTools.getVo(s, ChangeMuBanEntity.class);
                if (entity.getCode() == 200) {

                    EventBus.getDefault().post(new MoBanEvent(content));
                } else {
                    ToastUtil.toast(AA.this, entity.getMsg());
                }
                loadingDialog.dismiss();
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingDialog.dismiss();
                finish();
            }
        }) {
            // Volley builds the params when it sends the request, so uid and city are read from
            // preferences at that moment.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("uid", sharePrefrenceUtil.getUid());
                map.put("content", content);
                map.put("tid", tid);
                map.put("city",sharePrefrenceUtil.getCity());


                return map;
            }
        };
        RequestQueue requestQueue2 = getRequestQueue();
        requestQueue2.add(stringRequest2);

    }

    /**
     * On code 200 it returns to add mode, reloads the list (the reload's callback dismisses the
     * dialog), clears the fields and hides the form. Other codes toast and dismiss, leaving isAdd
     * false, and a network error only dismisses.
     */
    public void EditContacts(final String name, final String phone, final String eid) {
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://api.example/api/userSet/editUserContacts.htm", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                EditContactsEntity entity = GsonTools.getVo(s, EditContactsEntity.class);
                if (entity.getCode() == 200) {
                    isAdd = true;
                    getDataFromServer();
                    ToastUtil.toast(AA.this, "修该成功");
                    etName.setText("");
                    etPhone.setText("");
                    realtiveCotacts.setVisibility(View.GONE);
                } else {
                    ToastUtil.toast(AA.this, "修该失败");
                    loadingDialog.dismiss();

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
                map.put("eid", eid);
                map.put("name", name);
                map.put("phone", phone);
                map.put("city",sharePrefrenceUtil.getCity());

                return map;
            }

        };
        RequestQueue mQueue = getRequestQueue();
        mQueue.add(stringRequest2);

    }

    /**
     * Posts a new contact. On success the list reload dismisses the dialog and the fields are
     * cleared, but the form stays visible for another entry.
     */
    public void addContacts(final String name, final String phone) {
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://api.example/api/userSet/saveUserContacts.htm", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                AddContactsEntity entity = GsonTools.getVo(s, AddContactsEntity.class);
                // Success is judged by matching the message text, not the code. Code 4003 gets its
                // own limit message, and every other response is shown as a failure.
                if (entity.getMsg().equals("添加成功")) {
                    getDataFromServer();
                    ToastUtil.toast(AA.this, "添加成功");
                    etName.setText("");
                    etPhone.setText("");
                } else if (entity.getCode() == 4003) {
                    ToastUtil.toast(AA.this, "紧急联系人以达上线");
                    loadingDialog.dismiss();
                } else {
                    ToastUtil.toast(AA.this, "添加失败");
                    loadingDialog.dismiss();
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
                map.put("name", name);
                map.put("phone", phone);
                map.put("city",sharePrefrenceUtil.getCity());

                return map;
            }

        };
        RequestQueue mQueue = getRequestQueue();
        mQueue.add(stringRequest2);

    }


    /**
     * Requests the "message" type settings. The response replaces contactsEntities and builds a
     * new adapter on it, dropping the earlier one. Both callbacks dismiss loadingDialog, which is
     * also how a successful add or edit closes it.
     */
    public void getDataFromServer() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("type", "message");
        params.put("city",sharePrefrenceUtil.getCity());

        HttpNetUtils.GetSmsData(this, params, new RespListener(this) {

            @Override
            public void getResp(JSONObject obj) {
                SmsDataEntity entity = GsonTools.getVo(obj.toString(), SmsDataEntity.class);

                // Replaces the field's reference instead of filling the old list, so later
                // removals act on the adapter's new list.
                contactsEntities = entity.getData().getContacts();
                adapter = new SmsContactsAdapter(AA.this, contactsEntities);
                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                loadingDialog.dismiss();

            }

            @Override
            public void doFailed() {
                loadingDialog.dismiss();
                ToastUtil.toast(AA.this, "服务器异常");
            }
        });
    }

    /**
     * Deletes one contact with no loading dialog shown. On success it removes the matching row
     * from contactsEntities locally, with no reload. Any other message toasts a failure.
     */
    public void delContacts(final int position, final String deleid) {


        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, "https://api.example/api/userSet/deleteUserContact.htm", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                DelContactsEntity entity = GsonTools.getVo(s, DelContactsEntity.class);
                if (entity.getMsg().equals("删除成功")) {
                    ToastUtil.toast(AA.this, "删除成功");
                    // break stops at the first match, so a duplicate eid removes only one row; if
                    // nothing matches, the list is left as it is.
                    for (int i = 0; i < contactsEntities.size(); i++) {
                        if (TextUtils.equals(deleid, contactsEntities.get(i).getEid())) {
                            contactsEntities.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    list.setAdapter(adapter);


                } else {
                    ToastUtil.toast(AA.this, "删除失败");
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
                map.put("city",sharePrefrenceUtil.getCity());


                return map;
            }

        };
        RequestQueue mQueue = getRequestQueue();
        mQueue.add(stringRequest2);

    }

    /**
     * Static, so one queue serves every instance of this activity. It is built from the
     * application context, so it does not keep an activity alive.
     */
    private static RequestQueue sRequestQueue;

    private RequestQueue getRequestQueue() {
        // Created lazily on first use and then reused for every later request.
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * Only a positive button is set, so backing out closes the dialog without deleting.
     */
    public void showInfo(final int position, final String eid) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        delContacts(position, eid);

                    }
                })
                .show();
    }

    /**
     * Fills the form and switches confirm to edit mode for eid; the row's click handler makes the
     * form visible. Hiding the form with quxiao does not switch back to add mode.
     */
    public void editInfo(String eid, String name, String phone) {
        etPhone.setText(phone);
        etName.setText(name);

        editName = name;
        editEid = eid;
        editPhone = phone;
        isAdd = false;


    }


    /**
     * Lists contacts using the row layout; each row's edit and delete buttons call back into AA's
     * editInfo and showInfo.
     */
    public class SmsContactsAdapter extends BaseAdapter {
        private List<SmsDataEntity.DataEntity.ContactsEntity> entities;
        private Context mContext;
        private LoadingDialog loadingDialog;

        public SmsContactsAdapter(Context mContext, List<SmsDataEntity.DataEntity.ContactsEntity> entities) {
            this.mContext = mContext;
            this.entities = entities;
            loadingDialog = new LoadingDialog(mContext, true);
        }

        /**
         * Caps the rows at three, so a list of 5 contacts shows only the first 3; a null list
         * shows none.
         */
        @Override
        public int getCount() {
            if (entities == null) {
                return 0;
            } else if (entities.size() > 3) {
                return 3;
            } else {
                return entities.size();
            }
        }

        /**
         * No item lookup is offered: getItem returns null and getItemId returns 0 for every row.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated without a parent, so the row root's layout parameters are not resolved
                // against the list.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sms_contacts, null);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();

            }


            // position is below getCount, so only the first three entries are ever read.
            final SmsDataEntity.DataEntity.ContactsEntity entity = entities.get(position);
            final String eid = entity.getEid();
            final String name = entity.getName();
            final String phone = entity.getPhone();
            holder.tvName.setText(entity.getName());
            // Concatenating "" makes a null phone show as the text "null".
            holder.tvPhone.setText(entity.getPhone() + "");
            // Listeners are set on every bind rather than once per holder, so a recycled row
            // always acts on its current contact's eid, name and phone.
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showInfo(position, eid);
                }
            });

            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    realtiveCotacts.setVisibility(View.VISIBLE);
                    editInfo(eid, name, phone);
                }
            });


            return convertView;
        }

        /**
         * Holds the four row views, looked up once per inflated row. ButterKnife.bind fills them
         * through the generated ViewHolder binder.
         */
        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_phone)
            TextView tvPhone;
            @Bind(R.id.tv_edit)
            TextView tvEdit;
            @Bind(R.id.tv_del)
            TextView tvDel;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
