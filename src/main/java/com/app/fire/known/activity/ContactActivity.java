/*
 * Shows a department phone directory as a nested expandable list and lets the user dial a listed
 * number. initView sets up the title, the search button and the city dialog, then calls initData.
 * initData posts the stored uid and city through RequestManage.contact, and its Handler passes any
 * ContactModel reply to handleData. handleData turns the user's own department and the other
 * departments into an ExpandModel with header items, second-level lists keyed by header id and
 * third-level ThreeLevelModel lists keyed by sub-department id, then gives it to
 * ParentLevelAdapter. The activity is also handed to that adapter and implements OnCallPhone, so
 * dialing goes through callPhone and, when permission must first be granted,
 * onRequestPermissionsResult.
 */
package com.app.fire.known.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.widget.ChooseDialog;
import com.app.fire.known.adapter.ParentLevelAdapter;
import com.app.fire.known.adapter.SecondLevelAdapter;
import com.app.fire.known.model.ContactModel;
import com.app.fire.known.model.ExpandItem;
import com.app.fire.known.model.ExpandModel;
import com.app.fire.known.model.ThreeLevelModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Directory screen; it receives dial requests through SecondLevelAdapter.OnCallPhone.
 */
public class ContactActivity extends BaseActivity implements SecondLevelAdapter.OnCallPhone {

    private EditText editText;
    private ImageView iv_search;
    private LinearLayout ly;
    private TextView chooseCity;
    /**
     * A new dialog is created on every tap of the city label, so this only ever holds the latest
     * one.
     */
    ChooseDialog dialog;
    /**
     * City key read from MainApplication, such as "taiyuan"; it sets the label text and is passed
     * to the first initData call.
     */
    private String value;
    private ImageView imageView;
    private MainApplication application;
    /**
     * Gives the uid and city that go into the contact request and into the search intent.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {
        // value must be non-null, because equals is called on it just below.
        application = (MainApplication) getApplication();
        value = application.getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ly = (LinearLayout) findViewById(R.id.ly1);
        TextView center = (TextView) findViewById(R.id.center_titile);
        iv_search = (ImageView) findViewById(R.id.sousuo);
        chooseCity = (TextView) findViewById(R.id.choosecity);
        // The label is hidden, but its text and click listener are still set up, and the arrow
        // image forwards its clicks to it.
        chooseCity.setVisibility(View.GONE);
        editText = (EditText) findViewById(R.id.editText);
        editText.requestFocus();
        imageView = (ImageView) findViewById(R.id.jiantou);

        // Maps the eleven known city keys to display names; any other key leaves the label with
        // its layout text.
        if (value.equals("taiyuan")) {
            chooseCity.setText("太原");
        } else if (value.equals("datong")) {
            chooseCity.setText("大同");
        } else if (value.equals("suozhou")) {
            chooseCity.setText("朔州");
        } else if (value.equals("yangquan")) {
            chooseCity.setText("阳泉");
        } else if (value.equals("jinzhong")) {
            chooseCity.setText("晋中");
        } else if (value.equals("xinzhou")) {
            chooseCity.setText("忻州");
        } else if (value.equals("linfen")) {
            chooseCity.setText("临汾");
        } else if (value.equals("changzhi")) {
            chooseCity.setText("长治");
        } else if (value.equals("yuncheng")) {
            chooseCity.setText("运城");
        } else if (value.equals("lvliang")) {
            chooseCity.setText("吕梁");
        } else if (value.equals("jincheng")) {
            chooseCity.setText("晋城");
        }

        center.setText("通讯录");

        // Tapping this container closes the soft keyboard, using the tapped view's window token.
        ly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        //搜索
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The text is trimmed and may be empty; SearchPhoneActivity receives it unchanged
                // together with the stored city.
                String searchString = editText.getText().toString().trim();
                String city = chooseCity.getText().toString();
                intent.putExtra("searchString", searchString);
                intent.putExtra("city", sharePrefrenceUtil.getCity());
                intent.setClass(ContactActivity.this, SearchPhoneActivity.class);
                startActivity(intent);
            }
        });
        //城市选择
        chooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow shows jiantou2 while the dialog is open and switches back to jiantou1
                // once a city is picked.
                imageView.setBackgroundResource(R.drawable.jiantou2);
                dialog = new ChooseDialog(ContactActivity.this, new ChooseDialog.OnChooseCityListener() {
                    @Override
                    public void onchooseCity(String city) {
                        // Same key-to-name mapping as in initView, applied to the key the dialog
                        // returns.
                        if (city.equals("taiyuan")) {
                            chooseCity.setText("太原");
                        } else if (city.equals("datong")) {
                            chooseCity.setText("大同");
                        } else if (city.equals("suozhou")) {
                            chooseCity.setText("朔州");
                        } else if (city.equals("yangquan")) {
                            chooseCity.setText("阳泉");
                        } else if (city.equals("jinzhong")) {
                            chooseCity.setText("晋中");
                        } else if (city.equals("xinzhou")) {
                            chooseCity.setText("忻州");
                        } else if (city.equals("linfen")) {
                            chooseCity.setText("临汾");
                        } else if (city.equals("changzhi")) {
                            chooseCity.setText("长治");
                        } else if (city.equals("yuncheng")) {
                            chooseCity.setText("运城");
                        } else if (city.equals("lvliang")) {
                            chooseCity.setText("吕梁");
                        } else if (city.equals("jincheng")) {
                            chooseCity.setText("晋城");
                        }
                        imageView.setBackgroundResource(R.drawable.jiantou1);
                        // Picking a city reloads the directory, which rebuilds the whole list
                        // through handleData.
                        initData(city);
                    }
                });
                dialog.show();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow picks a city the same way as the label.
                chooseCity.performClick();
            }
        });
        // First load, run once the views and listeners are ready, since handleData looks up the
        // list view.
        initData(value);
    }

    /**
     * 初始化数据
     */

    private void initData(String city) {
        // Request body holds the stored uid and city.
        Map<String, String> map = new HashMap<>();
        map.put("uid", sharePrefrenceUtil.getUid());
        map.put("city", sharePrefrenceUtil.getCity());
        RequestManage.getInstance(getApplicationContext()).contact(map, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The instanceof test also rejects null; a reply carrying anything else is
                // ignored, so a failed load leaves the current list on screen.
                if (msg.obj != null && msg.obj instanceof ContactModel) {
                    ContactModel model = (ContactModel) msg.obj;
                    handleData(model);
                }
            }
        });
    }

    /**
     * 点击空白区域  隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN can close the keyboard; the event is then still dispatched normally, so
        // the tapped view gets its click.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen box. For example, with the field at left 40, top 200, width 600 and height 80, a
     * touch at (50, 250) is inside and returns false, while (50, 300) is below the bottom edge at
     * 280 and returns true. The comparisons are strict, so a touch exactly on an edge counts as
     * outside. Any other focused view, or none, returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //处理集合数据

    private void handleData(ContactModel contactModel) {
        // Both beans start empty and are replaced by list entries when the reply has them.
        ContactModel.DepartBean mydepartBean = new ContactModel.DepartBean();
        ContactModel.DepartBean ohterDepartBean = new ContactModel.DepartBean();
        ExpandModel model = new ExpandModel();
        List<ExpandItem> listDataHeader = new ArrayList<ExpandItem>();
        // Only the first own-department entry becomes a header, at level 2, and it is always index
        // 0 of the header list.
        if (contactModel.getMydepart() != null && contactModel.getMydepart().size() != 0) {
            mydepartBean = contactModel.getMydepart().get(0);
            ExpandItem expandItemHeader = new ExpandItem(mydepartBean.getIdKey(), mydepartBean.getO_name(), 2);
            listDataHeader.add(expandItemHeader);
        }
        // 构建最里层点击事件的map
        Map<String, List<ContactModel.DepartBean.ChlidrenBean>> threeLevelMap = new HashMap<String, List<ContactModel.DepartBean.ChlidrenBean>>();
        // 构建二级的数据
        Map<String, List<ExpandItem>> mListData_SecondLevel_Map = new HashMap<String, List<ExpandItem>>();
        // The map is set on the model before it is filled; later puts still show through the same
        // map instance.
        model.setmListData_SecondLevel_Map(mListData_SecondLevel_Map);
        if (listDataHeader.size() > 0)
            for (int i = 0; i < listDataHeader.size() && i < 1; i++) {
                ExpandItem item = listDataHeader.get(i);
                List<ExpandItem> secondItem = null;
                switch (item.getLevel()) {
                    case 1: {
                        secondItem = new ArrayList<ExpandItem>();
                        break;
                    }
                    case 2: {
                        secondItem = new ArrayList<ExpandItem>();
                        // Each child becomes a person item of level 0 with name, position, phone
                        // and head image; getChlidren must not return null here.
                        List<ContactModel.DepartBean.ChlidrenBean> myDepartChild = mydepartBean.getChlidren();
                        for (ContactModel.DepartBean.ChlidrenBean bean : myDepartChild) {
                            secondItem.add(new ExpandItem(bean.getIdKey(), bean.getU_real_name(),
                                    bean.getU_position(), bean.getU_telphone(), 0,
                                    bean.getU_headimg()));
                        }
                        break;
                    }
                    case 3: {
                        secondItem = new ArrayList<ExpandItem>();
                        List<ContactModel.DepartBean.ChlidrenBean> otherDepartChild = mydepartBean.getChlidren();
                        for (ContactModel.DepartBean.ChlidrenBean bean : otherDepartChild) {
                            if (bean.getNodeType() != 1) {
                                secondItem.add(new ExpandItem(bean.getIdKey(), bean.getO_name(), 2));
                                threeLevelMap.put(bean.getIdKey(), bean.getChlidren());
                            }
                        }
                        break;
                    }
                    default: {
                        secondItem = new ArrayList<ExpandItem>();
                        break;
                    }

                }
                // Second-level lists are keyed by the header's id, so two headers with the same id
                // would overwrite each other's list.
                mListData_SecondLevel_Map.put(item.getId(), secondItem);
            }

        // 构建三级的数据
        Map<String, List<ThreeLevelModel>> mListData_ThirdLevel_Map = new HashMap<String, List<ThreeLevelModel>>();
        // A level-2 second-level item is a sub-department; when threeLevelMap holds its children,
        // they become ThreeLevelModel rows stored under that item's id.
        for (Map.Entry<String, List<ExpandItem>> entry : mListData_SecondLevel_Map.entrySet()) {
            Iterator<ExpandItem> iterator = entry.getValue().iterator();
            while (iterator.hasNext()) {
                ExpandItem it = iterator.next();
                if (it.getLevel() == 2) {
                    if (threeLevelMap.get(it.getId()) != null) {
                        List<ThreeLevelModel> models = new ArrayList<ThreeLevelModel>();
                        List<ContactModel.DepartBean.ChlidrenBean> threeLevelBean = threeLevelMap.get(it.getId());
                        for (ContactModel.DepartBean.ChlidrenBean bean : threeLevelBean) {
                            models.add(new ThreeLevelModel(bean.getU_real_name(), bean.getU_position(), bean.getU_telphone(), 0));
                            // The same list is put again for each child, so the map ends up with
                            // the complete list.
                            mListData_ThirdLevel_Map.put(it.getId(), models);
                        }
                    }
                }
            }
        }
        model.setmListData_ThirdLevel_Map(mListData_ThirdLevel_Map);
        // Each other department is added after the own-department header, in reply order. One with
        // children becomes a level-3 header with its own second-level list; one without children
        // becomes a level-0 header with no second-level entry.
        if (contactModel.getOtherdepart() != null && contactModel.getOtherdepart().size() != 0) {
            for (int i = 0; i < contactModel.getOtherdepart().size(); i++) {
                ohterDepartBean = contactModel.getOtherdepart().get(i);
                if (ohterDepartBean.getChlidren() != null && ohterDepartBean.getChlidren().size() > 0) {
                    ExpandItem otherExpandItem;
                    if (ohterDepartBean.getChlidren().get(0).getChlidren() != null &&
                            ohterDepartBean.getChlidren().get(0).getChlidren().size() > 0) {
                        otherExpandItem = new ExpandItem(ohterDepartBean.getIdKey(), ohterDepartBean.getO_name(), 3);
                        listDataHeader.add(otherExpandItem);
                    } else {
                        otherExpandItem = new ExpandItem(ohterDepartBean.getIdKey(), ohterDepartBean.getO_name(), 3);
                        listDataHeader.add(otherExpandItem);
                    }
                    model.setmListData_SecondLevel_Map(mListData_SecondLevel_Map);
                    // 构建二级的数据
                    List<ExpandItem> secondItem = null;
                    switch (otherExpandItem.getLevel()) {
                        case 1: {
                            secondItem = new ArrayList<ExpandItem>();
                            break;
                        }
                        case 2: {
                            secondItem = new ArrayList<ExpandItem>();
                            List<ContactModel.DepartBean.ChlidrenBean> myDepartChild = ohterDepartBean.getChlidren();
                            for (ContactModel.DepartBean.ChlidrenBean bean : myDepartChild) {
                                secondItem.add(new ExpandItem(bean.getIdKey(), bean.getU_real_name(),
                                        bean.getU_position(), bean.getU_telphone(), 0,
                                        bean.getU_headimg()));
                            }
                            break;
                        }
                        case 3: {
                            secondItem = new ArrayList<ExpandItem>();
                            List<ContactModel.DepartBean.ChlidrenBean> otherDepartChild = ohterDepartBean.getChlidren();
                            for (ContactModel.DepartBean.ChlidrenBean bean : otherDepartChild) {
                                // Within a level-3 department, a nodeType of 1 marks a person, who
                                // becomes a level-0 item. Any other value marks a sub-department,
                                // which becomes a level-2 item whose children are saved for the
                                // third level. For example, children [P with nodeType 1, B with
                                // two people] give a second list [P, B] and a third-level entry
                                // for B with two rows.
                                if (bean.getNodeType() == 1) {
                                    secondItem.add(new ExpandItem(bean.getIdKey(), bean.getU_real_name(),
                                            bean.getU_position(), bean.getU_telphone(), 0,
                                            bean.getU_headimg()));
                                } else {
                                    secondItem.add(new ExpandItem(bean.getIdKey(), bean.getO_name(), 2));
                                    threeLevelMap.put(bean.getIdKey(), bean.getChlidren());
                                }
                            }
                            break;
                        }
                        default: {
                            secondItem = new ArrayList<ExpandItem>();
                            break;
                        }

                    }
                    // Stored under the department id, next to the own-department list.
                    mListData_SecondLevel_Map.put(otherExpandItem.getId(), secondItem);

                    // 构建三级的数据
                    for (Map.Entry<String, List<ExpandItem>> entry : mListData_SecondLevel_Map.entrySet()) {
                        Iterator<ExpandItem> iterator = entry.getValue().iterator();
                        while (iterator.hasNext()) {
                            ExpandItem it = iterator.next();
                            if (it.getLevel() == 2) {
                                if (threeLevelMap.get(it.getId()) != null) {
                                    List<ThreeLevelModel> models = new ArrayList<ThreeLevelModel>();
                                    List<ContactModel.DepartBean.ChlidrenBean> threeLevelBean = threeLevelMap.get(it.getId());
                                    for (ContactModel.DepartBean.ChlidrenBean bean : threeLevelBean) {
                                        models.add(new ThreeLevelModel(bean.getU_real_name(), bean.getU_position(), bean.getU_telphone(), 0, bean.getU_headimg()));
                                        mListData_ThirdLevel_Map.put(it.getId(), models);
                                    }
                                }
                            }
                        }
                    }
                    model.setmListData_ThirdLevel_Map(mListData_ThirdLevel_Map);
                } else {
                    ExpandItem otherExpandItem = new ExpandItem(ohterDepartBean.getIdKey(), ohterDepartBean.getO_name(), 0);
                    listDataHeader.add(otherExpandItem);
                }
            }

        }
// 设置所有的数据
        model.setListDataHeader(listDataHeader);

        // If the layout has no such view, the model is built but nothing is shown.
        ExpandableListView mExpandableListView = (ExpandableListView) findViewById(R.id.expandableListView_Parent);
        if (mExpandableListView != null) {
            // A new adapter replaces the old one on every load, so the expanded state of groups
            // starts over after a city change.
            final ParentLevelAdapter parentLevelAdapter = new ParentLevelAdapter(
                    this, model,ContactActivity.this);
            mExpandableListView.setAdapter(parentLevelAdapter);
            mExpandableListView
                    .setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                        int previousGroup = -1;

                        @Override
                        public void onGroupExpand(int groupPosition) {
                            Log.e("展开", "" + groupPosition);
                            // The adapter is told each group's expanded state so it can draw that
                            // group's arrow, and the refresh makes the change visible at once.
                            parentLevelAdapter.setArrow(
                                    groupPosition, true);
                            parentLevelAdapter.notifyDataSetChanged();

                        }
                    });
            mExpandableListView
                    .setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

                        @Override
                        public void onGroupCollapse(int groupPosition) {
                            Log.e("合上", "" + groupPosition);
                            // Mirrors the expand listener, marking the group as collapsed.
                            parentLevelAdapter.setArrow(
                                    groupPosition, false);
                            parentLevelAdapter.notifyDataSetChanged();
                        }
                    });

        }

    }
    /**
     * Holds the number between callPhone and the permission result, which carries no number of its
     * own.
     */
    private String callPhone;

    @Override
    public void callPhone(String phone) {
        // Stored before the permission check so that a later grant can still dial it; null or
        // empty numbers do nothing.
        callPhone = phone;
        if (!TextUtils.isEmpty(callPhone)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 11 must match the check in onRequestPermissionsResult, or a grant
                // would not lead to a call.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 11);
            }else{
                // Permission is already granted, so the number is dialed at once.
                PhoneUtil.openSystemActivity(this,0,callPhone);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before index 0 is read. A denial does nothing.
        if(requestCode == 11 && grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            PhoneUtil.openSystemActivity(this,0,callPhone);
        }

        // Always forwarded to the base class, including for codes other than 11.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
