/*
 * Shows a contact directory as a multi-level expandable list built from a contact request.
 * initView reads a city code from the application, sets up the keyboard-hiding and city-dialog
 * listeners, and starts the first load through initData. The Handler in initData passes a
 * ContactModel reply to handleData. handleData turns the reply into an ExpandModel holding the
 * group headers, a second-level map from group id to rows, and a third-level map from sub-group id
 * to person rows, then attaches a YDBGParentLevelAdapter. When a person is picked, the adapter's
 * callPhone hook returns that entry to the calling screen and closes this one.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.fire.BaseActivity;
import com.app.fire.MainApplication;
import com.app.fire.R;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.widget.ChooseDialog;
import com.app.fire.known.adapter.YDBGParentLevelAdapter;
import com.app.fire.known.adapter.YDBGSecondLevelAdapter;
import com.app.fire.known.model.ContactModel;
import com.app.fire.known.model.ExpandItem;
import com.app.fire.known.model.ExpandModel;
import com.app.fire.known.model.ThreeLevelModel;
import com.app.fire.known.request.RequestManage;
import com.app.fire.known.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's OnCallPhone hook so list rows can report a picked person back to this
 * activity.
 */
public class YDBGPeople extends BaseActivity implements YDBGSecondLevelAdapter.OnCallPhone{
    private RelativeLayout ry;
    /**
     * Number handed to PhoneUtil once the permission for request code 11 is granted.
     */
    private String callPhone;
    private MainApplication application;
    /**
     * City code read from MainApplication in initView. It picks the initial label text and is the
     * argument of the first load.
     */
    private String value;
    private EditText editText;
    private ImageView imageView;
    private ImageView iv_search;
    private TextView chooseCity;
    private LinearLayout ly;
    private SharePrefrenceUtil sharePrefrenceUtil;
    /**
     * Replaced by a new ChooseDialog on every click of the label or the arrow.
     */
    ChooseDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact;
    }


    @Override
    protected void initView() {
       application = (MainApplication) getApplication();
        value = application.getName();
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ly = (LinearLayout)findViewById(R.id.ly1);
        TextView centerTV = (TextView) findViewById(R.id.center_titile);
        ry = (RelativeLayout)findViewById(R.id.ry);
        // The row, the city label and the edit box all start hidden. The label text is still
        // updated below and by the dialog.
        ry.setVisibility(View.GONE);
        iv_search = (ImageView) findViewById(R.id.sousuo);
        chooseCity = (TextView) findViewById(R.id.choosecity);
        chooseCity.setVisibility(View.GONE);
        editText = (EditText) findViewById(R.id.editText);
        editText.requestFocus();
        editText.setVisibility(View.GONE);
        imageView = (ImageView) findViewById(R.id.jiantou);

        // Maps the stored city code to its Chinese display name. A code not listed here leaves the
        // label text unchanged, and value must be non-null or equals throws. The same table is
        // repeated in the label's dialog callback, so a new city has to be added in both places.
        if (value.equals("taiyuan")){
            chooseCity.setText("太原");
        }else if(value.equals("datong")){
            chooseCity.setText("大同");

        }else if(value.equals("suozhou")){
            chooseCity.setText("朔州");

        }else if (value.equals("yangquan")){
            chooseCity.setText("阳泉");

        }else if (value.equals("jinzhong")){
            chooseCity.setText("晋中");

        }else if (value.equals("xinzhou")){
            chooseCity.setText("忻州");
        }else if (value.equals("linfen")){
            chooseCity.setText("临汾");
        }else if (value.equals("changzhi")){
            chooseCity.setText("长治");
        }else if (value.equals("yuncheng")){
            chooseCity.setText("运城");
        }else if (value.equals("lvliang")){
            chooseCity.setText("吕梁");
        }else if (value.equals("jincheng")){
            chooseCity.setText("晋城");
        }
        centerTV.setText("通讯录");

        // Tapping the outer layout closes the soft keyboard, using the tapped view's window token.
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        chooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow icon changes while the dialog is open and is set back to jiantou1 once
                // a city is chosen in the callback.
                imageView.setBackgroundResource(R.drawable.jiantou2);
                dialog = new ChooseDialog(YDBGPeople.this, new ChooseDialog.OnChooseCityListener() {
                    @Override
                    public void onchooseCity(String city) {
                        if (city.equals("taiyuan")){
                            chooseCity.setText("太原");
                        }else if(city.equals("datong")){
                            chooseCity.setText("大同");

                        }else if(city.equals("suozhou")){
                            chooseCity.setText("朔州");

                        }else if (city.equals("yangquan")){
                            chooseCity.setText("阳泉");
                        }else if (city.equals("jinzhong")){
                            chooseCity.setText("晋中");
                        }else if (city.equals("xinzhou")){
                            chooseCity.setText("忻州");
                        }else if (city.equals("linfen")){
                            chooseCity.setText("临汾");
                        }else if (city.equals("changzhi")){
                            chooseCity.setText("长治");
                        }else if (city.equals("yuncheng")){
                            chooseCity.setText("运城");
                        }else if (city.equals("lvliang")){
                            chooseCity.setText("吕梁");
                        }else if (city.equals("jincheng")){
                            chooseCity.setText("晋城");
                        }
                        imageView.setBackgroundResource(R.drawable.jiantou1);
                        // Reloads the directory after the label is updated, passing initData the
                        // chosen code.
                        initData(city);
                    }
                });
                dialog.show();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the label's dialog, this one only writes the raw chosen code into the
                // label. It shows no Chinese name, does not reset the arrow and does not reload.
                dialog = new ChooseDialog(YDBGPeople.this, new ChooseDialog.OnChooseCityListener() {
                    @Override
                    public void onchooseCity(String city) {
                        chooseCity.setText(city);


                    }
                });
                dialog.show();
            }
        });


        // The first load runs only after every listener is in place.
        initData(value);
    }

    /**
     * Sends the contact request with the user id and city read from SharePrefrenceUtil. The
     * no-argument Handler binds to the looper of the thread calling initData, so handleMessage,
     * and through it handleData, run on that thread.
     */
    private void initData(String city) {
        Map<String,String> map = new HashMap<>();
        map.put("uid", sharePrefrenceUtil.getUid());
        map.put("city", sharePrefrenceUtil.getCity());
        RequestManage.getInstance(
                getApplicationContext()).contact(map, new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
              // A message whose obj is null or not a ContactModel is dropped. In that case
              // handleData is not called and the list already on screen stays as it is.
              if (null != msg.obj && msg.obj instanceof ContactModel){
                  ContactModel model = (ContactModel) msg.obj;
                  handleData(model);
              }
            }
        });
    }




    //点击EditText以外的区域时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can trigger hiding. If the focused view is an EditText and the press
        // lands outside it, the keyboard is closed before normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
        // When no view in the window consumed the event, the activity's own onTouchEvent receives
        // it.
        return onTouchEvent(ev);
    }
    /**
     * Returns true only for a focused EditText touched outside its window bounds. Example: an edit
     * box at left 20, top 100, size 200×50 spans to right 220 and bottom 150. A touch at (120,130)
     * returns false, while (120,160) returns true. A null or non-EditText view returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int []leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the three list levels from the reply. Example: mydepart [A with persons p1, p2] and
     * otherdepart [B with person q (nodeType 1) and sub-group S holding r1, then C with no
     * children]. This gives headers A (level 2), B (3) and C (0). The second-level map becomes
     * A→[p1,p2] and B→[q,S], and the third-level map becomes S→[r1].
     */
    private void handleData( ContactModel contactModel){
         ContactModel.DepartBean mydepartBean = new ContactModel.DepartBean();
        ContactModel.DepartBean otherdepartBean = new ContactModel.DepartBean();
        ExpandModel model = new ExpandModel();
        List<ExpandItem> listDataHeader = new ArrayList<>();
        // Only the first mydepart entry is used, and it becomes the first header with level 2.
        if (null != contactModel.getMydepart() && contactModel.getMydepart().size() != 0) {
            mydepartBean = contactModel.getMydepart().get(0);
            listDataHeader.add(new ExpandItem(mydepartBean.getIdKey(), mydepartBean.getO_name(), 2));
        }

        // threeLevelMap links a sub-group id to its raw child beans. It is filled where a
        // non-person child becomes a level-2 row, and a repeated id keeps the later children list.
        Map<String, List<ContactModel.DepartBean.ChlidrenBean>> threeLevelMap = new HashMap<>();
         Map<String, List<ExpandItem>>  mListData_SecondLevel_Map = new HashMap<>();
            model.setmListData_SecondLevel_Map(mListData_SecondLevel_Map);

        if (listDataHeader.size() > 0) {
            // Runs once, for the mydepart header at index 0. That header was built with level 2,
            // so the case 2 branch turns every child into a person row. The children list must be
            // non-null, or the for-each throws.
            for (int i = 0; i < 1; i++) {
                ExpandItem item = listDataHeader.get(i);
                List<ExpandItem> items;
                switch (item.getLevel()) {
                    case 1:
                        items = new ArrayList<>();
                        break;
                    case 2:
                        items = new ArrayList<>();
                        List<ContactModel.DepartBean.ChlidrenBean> myDepartChild = mydepartBean.getChlidren();
                        for (ContactModel.DepartBean.ChlidrenBean bean: myDepartChild) {
                            items.add(new ExpandItem(bean.getIdKey(), bean.getUid(),bean.getU_real_name(), bean.getU_position(), bean.getU_telphone(),0,bean.getU_headimg()));
                        }
                        break;
                    case 3:
                        items = new ArrayList<>();
                        List<ContactModel.DepartBean.ChlidrenBean> otherDepartChild = mydepartBean.getChlidren();
                        for ( ContactModel.DepartBean.ChlidrenBean bean:otherDepartChild) {
                            if(bean.getNodeType() != 1) {
                                items.add(new ExpandItem(bean.getIdKey(), bean.getO_name(), 2));
                                threeLevelMap.put(bean.getIdKey(), bean.getChlidren());
                            }
                        }

                        break;
                    default :
                        items = new ArrayList<>();
                        break;
                }
                // Rows are keyed by the header id, so two headers sharing an id overwrite each
                // other's rows.
                mListData_SecondLevel_Map.put(item.getId(), items);
            }
        }
        Map<String, List<ThreeLevelModel>> mListData_ThirdLevel_Map = new HashMap<>();
         // Each level-2 row with an entry in threeLevelMap gets a list of ThreeLevelModel people.
         // A row whose children list is empty gets no entry, because the put happens inside the
         // inner loop.
         for (Map.Entry<String, List<ExpandItem>> p:mListData_SecondLevel_Map.entrySet()) {

             List<ExpandItem> items = p.getValue();
             for (ExpandItem it : items) {
                 if (it.getLevel() == 2) {
                     if (threeLevelMap.get(it.getId()) != null) {
                         List<ThreeLevelModel> models = new ArrayList<ThreeLevelModel>();
                         List<ContactModel.DepartBean.ChlidrenBean> threeLevelBean = threeLevelMap.get(it.getId());
                         for(ContactModel.DepartBean.ChlidrenBean bean: threeLevelBean ) {
                             models.add(new ThreeLevelModel(bean.getU_real_name(), bean.getU_position(), bean.getU_telphone(), 0, bean.getIdKey()));
                             mListData_ThirdLevel_Map.put(it.getId(), models);
                         }
                     }

                 }
             }
         }
        model.setmListData_ThirdLevel_Map(mListData_ThirdLevel_Map);

        // Each other department becomes one header. With at least one child it gets level 3 and a
        // second-level list. With a null or empty children list it gets level 0 and no rows.
        if (null != contactModel.getOtherdepart() && contactModel.getOtherdepart().size() != 0) {
            for (int j = 0; j < contactModel.getOtherdepart().size(); j++) {
                otherdepartBean = contactModel.getOtherdepart().get(j);
                ExpandItem item;
                if (null != otherdepartBean.getChlidren() && otherdepartBean.getChlidren().size() > 0) {
                    if (otherdepartBean.getChlidren().get(0).getChlidren() != null && otherdepartBean.getChlidren().get(0).getChlidren().size() > 0) {
                        item = new ExpandItem(otherdepartBean.getIdKey(), otherdepartBean.getO_name(), 3);
                        listDataHeader.add(item);
                    } else {
                        item = new ExpandItem(otherdepartBean.getIdKey(), otherdepartBean.getO_name(), 3);
                        listDataHeader.add(item);
                    }
                    model.setmListData_SecondLevel_Map(mListData_SecondLevel_Map);
                    List<ExpandItem> items;
                    // item always has level 3 here, so case 3 runs. A child with nodeType 1
                    // becomes a person row. Any other child becomes a level-2 sub-group row, and
                    // its own children are recorded in threeLevelMap.
                    switch (item.getLevel()) {
                        case 1:
                            items = new ArrayList<>();
                            break;
                        case 2:
                            items = new ArrayList<>();
                            List<ContactModel.DepartBean.ChlidrenBean> othersDepartChild = otherdepartBean.getChlidren();
                            for (ContactModel.DepartBean.ChlidrenBean bean : othersDepartChild) {
                                items.add(new ExpandItem(bean.getIdKey(), bean.getUid(), bean.getU_real_name(), bean.getU_position(), bean.getU_telphone(), 0, bean.getU_headimg()));
                            }
                            break;
                        case 3:
                            items = new ArrayList<>();
                            List<ContactModel.DepartBean.ChlidrenBean> otherschildren = otherdepartBean.getChlidren();
                            for (ContactModel.DepartBean.ChlidrenBean bean : otherschildren) {
                                if (bean.getNodeType() == 1) {
                                    items.add(new ExpandItem(bean.getIdKey(), bean.getUid(), bean.getU_real_name(), bean.getU_position(), bean.getU_telphone(), 0, bean.getU_headimg()));
                                } else {
                                    items.add(new ExpandItem(bean.getIdKey(), bean.getO_name(), 2));
                                    threeLevelMap.put(bean.getIdKey(), bean.getChlidren());
                                }
                            }
                            break;
                        default:
                            items = new ArrayList<>();
                            break;
                    }

                    mListData_SecondLevel_Map.put(item.getId(), items);
                    // Rescans the whole second-level map after each department. Third-level lists
                    // from earlier passes are rebuilt and replaced, and after the last department
                    // every sub-group seen so far has its list.
                    for (Map.Entry<String, List<ExpandItem>> p : mListData_SecondLevel_Map.entrySet()) {
                        List<ExpandItem> expandItems = p.getValue();
                        for (ExpandItem it : expandItems) {
                            if (it.getLevel() == 2) {
                                if (threeLevelMap.get(it.getId()) != null) {
                                    List<ThreeLevelModel> models = new ArrayList<ThreeLevelModel>();
                                    List<ContactModel.DepartBean.ChlidrenBean> threeLevelBean = threeLevelMap.get(it.getId());
                                    for (ContactModel.DepartBean.ChlidrenBean bean : threeLevelBean) {
                                        models.add(new ThreeLevelModel(bean.getU_real_name(), bean.getU_position(), bean.getU_telphone(), 0, bean.getU_headimg()));
                                        mListData_ThirdLevel_Map.put(it.getId(),models);
                                    }
                                }
                            }
                        }
                    }
                    model.setmListData_ThirdLevel_Map(mListData_ThirdLevel_Map);
                } else {
                    // A department with no children shows as a level-0 header with no second-level
                    // entry.
                    ExpandItem it = new ExpandItem(otherdepartBean.getIdKey(), otherdepartBean.getO_name(), 0);
                    listDataHeader.add(it);
                }
            }
        }



        // Headers are set only after both sources are appended. Their order is the mydepart header
        // first, then otherdepart in reply order.
        model.setListDataHeader(listDataHeader);
        ExpandableListView mExpandableListView= (ExpandableListView) findViewById(R.id.expandableListView_Parent);
        // If the layout has no list view with this id, the built model is not shown.
        if(mExpandableListView!=null) {
            // The activity is passed both as context and as the OnCallPhone listener.
            final YDBGParentLevelAdapter parentLevelAdapter = new YDBGParentLevelAdapter( this, model, this);
            mExpandableListView.setAdapter(parentLevelAdapter);
            // Each expand or collapse flips that group's arrow in the adapter and redraws the
            // whole list.
            mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                int previousGroup = -1;
                @Override
                public void onGroupExpand(int groupPosition) {
                    Log.e("展开",groupPosition+"");
                    parentLevelAdapter.setArrow(groupPosition,true);
                    parentLevelAdapter.notifyDataSetChanged();
                }
            });

            mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    Log.e("合上",groupPosition+"");
                    parentLevelAdapter.setArrow(groupPosition, false);
                    parentLevelAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void callPhone(String people, String name) {
        Intent intent = new Intent();
        intent.putExtra("people",people);
        intent.putExtra("name",name);
        setResult(20,intent);
        this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 11 is handled, and only the first grant result decides. An empty
        // result, as when the request is cancelled, does nothing. super is called in every case.
        if (requestCode == 11) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneUtil.openSystemActivity(YDBGPeople.this,0,callPhone);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
