/*
 * A search dialog with a text field, a search icon and a result list. Tapping the icon sends the
 * typed text to one of two HTTP queries, chosen by the type string given to the constructor: "car"
 * calls getList, and any other value calls getList1. Each successful response rebuilds the backing
 * list and sets a fresh adapter (ListAdapter or ListAdapter1) on the shared ListView. show()
 * installs the layout, clears the window flags that block keyboard input, and sizes and offsets
 * the window; showKeyboard can then focus the field.
 */
package com.app.fire.known.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.GetTypeCarModel;
import com.app.fire.known.model.GetTypeOrgModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchDiaLog implements View.OnClickListener{

    private Dialog mDialog;
    /**
     * 这个对话框所绑定的activity对象*/
    private Activity context;
    /**
     * dialog的UI资源层次结构*/
    View v;
    private EditText editText;
    private ImageView imageView;
    private ListView listView;
    /**
     * The type must be non-null, because equals is called on it at each icon tap.
     */
    private String types;
    private ListAdapter adapter;
    private ListAdapter1 adapter1;
    /**
     * Each field is replaced by a new list on every successful response of its own query.
     */
    private List<GetTypeOrgModel.DataBean.CarTypeNumListBean> lists;
    private List<GetTypeCarModel.DataBean.AllcarBean> list1s;
    public SearchDiaLog(Activity context,String type){
        this.context = context;
        // The layout root must be a LinearLayout for this cast to succeed. The view stays detached
        // until show().
        v = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_search, null);
        mDialog = new AlertDialog.Builder(context).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editText = (EditText)v.findViewById(R.id.editText);
        imageView = (ImageView)v.findViewById(R.id.imageview);
        listView = (ListView)v.findViewById(R.id.list);
        types = type;
        // The list stays hidden until the first icon tap and remains visible after that, whatever
        // the query returns.
        listView.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView.setVisibility(View.VISIBLE);
                // The match is exact and case-sensitive; for example, "Car" goes to getList1.
                if (types.equals("car"))
                {
                    getList();
                }else
                {
                    getList1();
                }
            }
        });
    }
    /**
     * Makes the field focusable and focused before asking InputMethodManager to show the keyboard,
     * because showSoftInput acts on the focused view. This is meant for after show(), once the
     * window no longer blocks input.
     */
    public void showKeyboard()
    {
        if (editText != null)
        {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }
    public void getList()
    {
        // The city value is fixed. The type is read from the field at call time, so empty input is
        // sent as an empty string.
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        params.put("type", editText.getText().toString());
        // The request runs asynchronously, and results arrive in getResp. Because doFailed is
        // empty, a failure leaves the list with whatever adapter it already had, or none.
        HttpNetUtils.GET_TYPE_CAR_ORG(context, params, new RespListener(context) {
            @Override
            public void doFailed() {

            }

            @Override
            public void getResp(JSONObject obj) {
                GetTypeOrgModel model = GsonTools.getVo(obj.toString(), GetTypeOrgModel.class);
                // Only code 200 updates the list; any other code leaves the current contents in
                // place.
                if (model.getCode() == 200) {
                    // The list is rebuilt by copying each entry into a new bean rather than
                    // keeping the parsed objects.
                    lists = new ArrayList<GetTypeOrgModel.DataBean.CarTypeNumListBean>();
                    for (int i = 0; i < model.getData().getCarTypeNumList().size(); i++) {
                        GetTypeOrgModel.DataBean.CarTypeNumListBean bean = new GetTypeOrgModel.DataBean.CarTypeNumListBean();
                        bean.setCdNum(model.getData().getCarTypeNumList().get(i).getCdNum());
                        bean.setOname(model.getData().getCarTypeNumList().get(i).getOname());
                        bean.setOrgwc(model.getData().getCarTypeNumList().get(i).getOrgwc());
                        bean.setWcNum(model.getData().getCarTypeNumList().get(i).getWcNum());
                        lists.add(bean);
                    }
                    // A fresh adapter replaces whatever the ListView held before, including a
                    // ListAdapter1 set by the other query.
                    adapter = new ListAdapter(context, lists);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    public void getList1()
    {
        PostParams params = new PostParams();
        params.put("city", "taiyuan");
        // This query sends the field text under "oname" instead of "type", and uses the other
        // endpoint.
        params.put("oname", editText.getText().toString());
        HttpNetUtils.GET_TYPE_ORG_CAR(context, params, new RespListener(context) {
            @Override
            public void doFailed() {

            }
            @Override
            public void getResp(JSONObject obj) {
                GetTypeCarModel model = GsonTools.getVo(obj.toString(), GetTypeCarModel.class);
                // As in getList, only code 200 updates the list; failures and other codes leave it
                // unchanged.
                if (model.getCode() == 200) {
                    list1s = new ArrayList<GetTypeCarModel.DataBean.AllcarBean>();
                    for (int i = 0; i < model.getData().getAllcar().size(); i++) {
                        GetTypeCarModel.DataBean.AllcarBean allcarBean = new GetTypeCarModel.DataBean.AllcarBean();
                        allcarBean.setCdNum(model.getData().getAllcar().get(i).getCdNum());
                        allcarBean.setType(model.getData().getAllcar().get(i).getType());
                        allcarBean.setWcNum(model.getData().getAllcar().get(i).getWcNum());
                        list1s.add(allcarBean);
                    }
                    // A new ListAdapter1 replaces the current adapter on the shared ListView.
                    adapter1 = new ListAdapter1(context, list1s);
                    listView.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();
                }
            }

        });
    }
    /**
     * Shows one row per organisation entry, with the org name and two counts. tv_car keeps the
     * text the row layout gives it.
     */
    public class ListAdapter extends BaseAdapter {

        private Context mContext;
        private List<GetTypeOrgModel.DataBean.CarTypeNumListBean> entities;

        public ListAdapter(Context mContext, List<GetTypeOrgModel.DataBean.CarTypeNumListBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId carry no data, so rows are filled only through getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard row recycling: a new row is inflated once and its holder is stored as the
            // tag, and reused rows get the holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.iten_dialog_search, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetTypeOrgModel.DataBean.CarTypeNumListBean entity = entities.get(position);
            holder.tv_org.setText(entity.getOname());
            // Each count is shown after a fixed label and a space; for example, a wcNum of 3 shows
            // the label followed by " 3".
            holder.wcNum.setText("出警 " + entity.getWcNum());
            holder.cdNum.setText("未出警 " + entity.getCdNum());
            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.tv_org)
            TextView tv_org;
            @Bind(R.id.tv_car)
            TextView tv_car;
            @Bind(R.id.wcNum)
            TextView wcNum;
            @Bind(R.id.cdNum)
            TextView cdNum;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Shows one row per car entry, with its type and two counts, using the same row layout as
     * ListAdapter.
     */
    public class ListAdapter1 extends BaseAdapter {

        private Context mContext;
        private List<GetTypeCarModel.DataBean.AllcarBean> entities;

        public ListAdapter1(Context mContext, List<GetTypeCarModel.DataBean.AllcarBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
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
            ViewHolder holder;
            if (convertView == null) {
                // A row is inflated only when there is no view to recycle; the holder is stored as
                // the tag so reused rows skip the lookups.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.iten_dialog_search, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetTypeCarModel.DataBean.AllcarBean entity = entities.get(position);
            // tv_org is hidden on every bind, so rows from this adapter never show an org name,
            // even on recycled views.
            holder.tv_org.setVisibility(View.GONE);
            holder.tv_car.setText(entity.getType());
            holder.wcNum.setText("出警 " + entity.getWcNum());
            holder.cdNum.setText("未出警 " + entity.getCdNum());
            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.tv_org)
            TextView tv_org;
            @Bind(R.id.tv_car)
            TextView tv_car;
            @Bind(R.id.wcNum)
            TextView wcNum;
            @Bind(R.id.cdNum)
            TextView cdNum;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @Override
    public void onClick(View view)
    {
        // Any click routed to this object as a listener closes the dialog.
        dismiss();
    }
    /**
     * 取消对话框*/
    public void dismiss()
    {
        mDialog.dismiss();
    }
    /**
     * 显示对话框*/
    @SuppressWarnings("deprecation")
    public void show()
    {
        mDialog.show();
        // The window content is swapped for the inflated layout only after show(), replacing the
        // AlertDialog's own views.
        mDialog.getWindow().setContentView(v);
        // An AlertDialog window can carry these flags, which stop an EditText from receiving
        // keyboard input; clearing them lets the search field take text.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard to appear when the window gains focus.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // Width is the display width minus 430 px; for example, 1080 px gives 650 px.
        lp.width = (int) (display.getWidth() - 430); // 设置宽度
        // Moves the window 530 px up from where its gravity would place it.
        lp.y = -530;
        mDialog.getWindow().setAttributes(lp);
    }
}
