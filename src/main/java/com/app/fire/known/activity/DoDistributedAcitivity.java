/*
 * Lets the user tick one or more users from a list fetched from the server and submit a text
 * together with their uids. initView sets up the title bar and calls getWorker, which posts the
 * stored uid and city and shows each returned name with a check box through ChooseAdapter. Ticking
 * and unticking boxes edits the field id, a comma-separated uid string that the adapter writes and
 * onClick and Tijiao read. Pressing sousuo checks that the text and id are not empty, then Tijiao
 * posts both and closes the screen on code 200. dispatchTouchEvent hides the soft keyboard when a
 * touch starts outside the focused text field.
 */
package com.app.fire.known.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.ToastUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.WorkDistrutedModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//选择人员派发
public class DoDistributedAcitivity extends BaseActivityL {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right)
    TextView tv_right;
    /**
     * Created in initView before getWorker runs; getWorker and Tijiao both read the uid and city
     * from it.
     */
    private SharePrefrenceUtil sharePrefrenceUtil;
    private ChooseAdapter adapter;
    /**
     * Each bean holds only the name and uid copied from the reply.
     */
    private List<WorkDistrutedModel.DataBean.XfuserListBean> lists;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.editText)
    EditText editText;
    @Bind(R.id.sousuo)
    Button sousuo;

    /**
     * Comma-separated uids of the ticked rows, for example "3,7". It is null until the first tick
     * and "" after every box is unticked again; TextUtils.isEmpty treats both as no selection.
     */
    private String id;

    @Override
    protected int setLayoutResID() {
        return R.layout.acitivity_dodistributed;
    }

    /**
     * Left empty; the setup for this screen is in initView.
     */
    @Override
    protected void doBusiness() {
    }

    @Override
    public void initView() {
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        ivBack.setVisibility(View.VISIBLE);
        // The right-hand text is shown only here; clicking it opens WorkListActivity.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("派发记录");
        tv_title.setText("派发任务");
        editText.clearFocus();
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    default:
                        break;
                }
                return true;

            }
        });

        // Called last, after every view it touches has been set up.
        getWorker();
    }

    public void getWorker() {

        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        params.put("city", sharePrefrenceUtil.getCity());
        HttpNetUtils.GET_WORKER(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject jo) {
                // A null reply shows nothing at all, not even the failure toast.
                if (jo != null) {
                    WorkDistrutedModel model = GsonTools.getVo(jo.toString(), WorkDistrutedModel.class);
                    if (model.getCode() == 200) {
                        lists = new ArrayList<>();
                        for (int i = 0; i < model.getData().getXfuserList().size(); i++) {
                            WorkDistrutedModel.DataBean.XfuserListBean bean = new WorkDistrutedModel.DataBean.XfuserListBean();
                            bean.setU_real_name(model.getData().getXfuserList().get(i).getU_real_name());
                            bean.setUid(model.getData().getXfuserList().get(i).getUid());
                            lists.add(bean);
                            adapter = new ChooseAdapter(DoDistributedAcitivity.this, lists);
                            list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(DoDistributedAcitivity.this, "获取数据失败");
            }
        });
    }


    /**
     * One handler for three views, told apart by id in the switch.
     */
    @OnClick({R.id.iv_back, R.id.sousuo, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, WorkListActivity.class));
                break;
            case R.id.sousuo:
                // Checks run in order: with both the text and the selection empty, only the text
                // toast appears. Tijiao runs only when both are filled.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.toast(this, "请填写任务说明");
                } else if (TextUtils.isEmpty(id)) {
                    ToastUtil.toast(this, "请选择任务执行人");
                } else {
                    Tijiao();
                }
                break;
            default:
                break;
        }
    }

    public void Tijiao() {
        PostParams params = new PostParams();
        params.put("uid", sharePrefrenceUtil.getUid());
        // The uid string is sent as is, e.g. "3,7" for two ticked rows.
        params.put("cuserids", id);
        params.put("city", sharePrefrenceUtil.getCity());
        // The text is read again here, so what is sent is the field's content at submit time.
        params.put("text", editText.getText().toString());
        HttpNetUtils.TIJIAO(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject jo) {
                if (jo != null) {
                    // The reply is parsed only to read its code.
                    WorkDistrutedModel model = GsonTools.getVo(jo.toString(), WorkDistrutedModel.class);
                    if (model.getCode() == 200) {
                        ToastUtil.toast(DoDistributedAcitivity.this, "提交成功");
                        // Closes only on success; on failure the screen stays with its text and
                        // ticks so the user can press sousuo again.
                        DoDistributedAcitivity.this.finish();
                    } else {
                        ToastUtil.toast(DoDistributedAcitivity.this, "提交失败");
                    }
                }
            }

            @Override
            public void doFailed() {
                ToastUtil.toast(DoDistributedAcitivity.this, "提交失败");
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture can hide the keyboard; the event then still goes through
        // super.dispatchTouchEvent so views receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // getCurrentFocus may return null; isShouldHideInput returns false for null, so
            // v.getWindowToken is never called on null.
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
        // Reached for every action other than ACTION_DOWN that no view in the window consumed.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its box.
     * Example: a field at left 40, top 200, width 600, height 100 spans x 40 to 640 and y 200 to
     * 300; a touch at (100, 250) gives false, one at (100, 350) gives true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the field's edge counts as outside
            // and hides the keyboard.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // Focus on any other view, or no focus, never hides the keyboard.
        return false;
    }

    //适配器
    public class ChooseAdapter extends BaseAdapter {
        private Context mContext;
        private List<WorkDistrutedModel.DataBean.XfuserListBean> entities;
        /**
         * One shared holder field, reassigned on every getView call; the listener below uses the
         * final position and entity, not this field.
         */
        ViewHolder holder = null;
        /**
         * Tick state per row position, kept apart from the views so a recycled row can be
         * restored.
         */
        private HashMap<Integer, Boolean> isSelected;

        public ChooseAdapter(Context mContext, List<WorkDistrutedModel.DataBean.XfuserListBean> entities) {
            this.mContext = mContext;
            this.entities = entities;
            // initDate must run here: it puts false for positions 0 to size minus 1, so
            // isSelected.get(position) always finds a value to unbox in the click listener and in
            // setChecked.
            isSelected = new HashMap<Integer, Boolean>();
            initDate();
        }

        // 初始化isSelected的数据
        private void initDate() {
            for (int i = 0; i < entities.size(); i++) {
                getIsSelected().put(i, false);
            }
        }

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return entities == null ? 0 : entities.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new view is inflated from vlist and given a holder; a recycled view brings its
            // holder back through the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.vlist, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final WorkDistrutedModel.DataBean.XfuserListBean entity = entities.get(position);
            holder.tvName.setText(entity.getU_real_name());

            // The listener is set on each bind so its position and entity match the row now shown,
            // not the one the recycled view held earlier.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                         /*
                			 * 用于记录每个CheckBox的选择状态
                			 * 当状态为true时将其变为false
                			 * 状态为false时将其变为true
                			 */
                    if (isSelected.get(position)) {
                        // Untick: the uid is taken out of id as well as the map being set to
                        // false.
                        isSelected.put(position, false);
                        setIsSelected(isSelected);
                        if (!TextUtils.isEmpty(id)) {
                            // Copied into an ArrayList because the list from Arrays.asList has a
                            // fixed size and its remove would throw. Example: id "3,7,9", untick
                            // 7, gives "3,9"; unticking the only uid "3" gives "".
                            List<String> ids = new ArrayList<>(Arrays.asList(id.split(",")));
                            ids.remove(entity.getUid());
                            id = TextUtils.join(",", ids);
                        }
                    } else {
                        // Tick: the map is set to true, then the uid is added to id.
                        isSelected.put(position, true);
                        setIsSelected(isSelected);
                        if (!TextUtils.isEmpty(id)) {
                            // Adds the uid only if it is not already there, so id holds each uid
                            // once. Example: id "3", tick uid 5, gives "3,5".
                            if (!Arrays.asList(id.split(",")).contains(entity.getUid())) {
                                id = id + "," + entity.getUid();
                            }

                        } else {
                            // With id null or "", the uid stands alone, so no leading comma
                            // appears.
                            id = entity.getUid();
                        }
                        Log.e("id", id);

                    }
                }
            });
            // Runs on every bind, so a recycled view shows its new row's stored state. setChecked
            // does not fire the OnClickListener, so it never changes id.
            holder.cb.setChecked(getIsSelected().get(position));

            return view;
        }

        class ViewHolder {
            @Bind(R.id.tv_device_name)
            TextView tvName;
            @Bind(R.id.checkBox1)
            CheckBox cb;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        /**
         * Replaces the whole map; the click listener passes it the same map it just changed.
         */
        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            this.isSelected = isSelected;
        }
    }
}
