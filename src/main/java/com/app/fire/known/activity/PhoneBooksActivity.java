/*
 * Shows a phone book as an expandable tree. doBusiness prepares the inflater and preferences and
 * then starts one request, with a fixed city and the stored uid. The response callback flattens
 * the nested department data into Element records. Top-level departments go into elements, and
 * every deeper node goes into elementsData, each linked to its parent by id and tagged with a
 * depth from 0 to 4. Only after both lists are filled does it build a TreeViewAdapter from them
 * and attach it, with its click listener, to the list view.
 */
package com.app.fire.known.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.SharePrefrenceUtil;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.model.PhoneModel;
import com.app.fire.known.treeview.Element;
import com.app.fire.known.treeview.TreeViewAdapter;
import com.app.fire.known.treeview.TreeViewItemClickListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 通讯录
 */
public class PhoneBooksActivity extends BaseActivityL {


    /**
     * Filled in by the generated view binder before use, and cleared to null by its unbind.
     */
    @Bind(R.id.id_tree)
    ListView mTree;
    @Bind(R.id.center_titile)
    TextView center_titile;
    /**
     * Holds only the depth-0 roots, while elementsData holds every descendant in depth-first
     * order; the adapter receives both lists.
     */
    private ArrayList<Element> elements;
    private ArrayList<Element> elementsData;
    private LayoutInflater inflater;
    private SharePrefrenceUtil sharePrefrenceUtil;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_phone_book;
    }

    @Override
    protected void doBusiness() {
        // The inflater and sharePrefrenceUtil must exist before init(), because getPhone reads the
        // uid and the response callback passes the inflater to the adapter.
        inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        center_titile.setText("通讯录");
        init();
    }

    private void init() {
        // Fresh lists are created here because the response callback only appends, so reusing old
        // lists would add every node a second time.
        elements = new ArrayList<Element>();
        elementsData = new ArrayList<Element>();
        getPhone();
    }

    public void getPhone() {
        PostParams params = new PostParams();
        // The city is always this fixed value, and the uid comes from the stored preferences.
        params.put("city", "taiyuan");
        params.put("uid", sharePrefrenceUtil.getUid());
        HttpNetUtils.PHONE_BOOK(this, params, new RespListener(this) {
            @Override
            public void getResp(JSONObject response) {
                PhoneModel phoneModel = GsonTools.getVo(response.toString(), PhoneModel.class);
                // Only code 200 builds the tree; any other code leaves the list view with no
                // adapter.
                if (phoneModel.getCode() == 200) {
                    Log.e("size", phoneModel.getData().getOtherdepart().size() + "");
                    for (int i = 0; i < phoneModel.getData().getOtherdepart().size(); i++) {
                        // A root gets depth 0, parent id "root", an empty phone and an empty head
                        // image. It takes the same true/false flag pair as the other department
                        // nodes, whereas person nodes get false/false.
                        Element element = new Element(phoneModel.getData().getOtherdepart().get(i).getO_name(), 0,
                                phoneModel.getData().getOtherdepart().get(i).getIdKey(), "root", "", "",
                                true, false);
                        elements.add(element);

                        // A nodeType of 0 marks a department whose children are read; a root with
                        // any other nodeType gets no descendants.
                        if (phoneModel.getData().getOtherdepart().get(i).getNodeType() == 0) {

                            for (int j = 0; j < phoneModel.getData().getOtherdepart().get(i).getChlidren().size(); j++) {
                                // Depth-1 children are always built as departments named from
                                // getO_name, without checking their own nodeType first.
                                Element element1 = new Element(phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getO_name(), 1,
                                        phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getIdKey(),
                                        element.getId(), "", "", true, false);
                                elementsData.add(element1);
                                if (phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getNodeType() == 0) {
                                    for (int k = 0; k < phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().size(); k++) {

                                        // At depths 2 and 3, nodeType decides the branch. A value
                                        // of 0 builds a department from O_name and descends
                                        // further. Any other value builds a person from the real
                                        // name, phone and head image, and stops there.
                                        if (phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getNodeType() == 0) {
                                            Element element2 = new Element(phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getO_name(), 2,
                                                    phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getIdKey(),
                                                    element1.getId(), "", "", true, false);
                                            elementsData.add(element2);

                                            for (int m = 0; m < phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().size(); m++) {
                                                if (phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getNodeType() == 0) {
                                                    Element element3 = new Element(phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getO_name(),
                                                            3, phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getIdKey()
                                                            , element2.getId(), "", "", true, false);
                                                    elementsData.add(element3);

                                                    // Depth-4 entries are always read as people, and
                                                    // nothing below them is read. For example, root A,
                                                    // department B, department C, department D and
                                                    // person P yield elements [A] and elementsData [B,
                                                    // C, D, P], with depths 1 to 4 and each parent id
                                                    // pointing to the entry before it.
                                                    for (int n = 0; n < phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getChlidren().size(); n++) {
                                                        Element element4 = new Element(phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getChlidren().get(n).getU_real_name(),
                                                                4, phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getChlidren().get(n).getIdKey(),
                                                                element3.getId(),phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getChlidren().get(n).getU_telphone(),
                                                                phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getChlidren().get(n).getU_headimg(),false,false);
                                                        elementsData.add(element4);
                                                    }
                                                } else {
                                                    // A non-department at depth 3 becomes a person leaf
                                                    // whose parent is the depth-2 department element2.
                                                    Element element3 = new Element(phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getU_real_name(),
                                                            3, phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getIdKey()
                                                            , element2.getId(), phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getU_telphone(),
                                                            phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getChlidren().get(m).getU_headimg(),false,false);
                                                    elementsData.add(element3);
                                                }
                                            }
                                        } else {
                                            // A non-department at depth 2 becomes a person leaf
                                            // attached directly to the depth-1 element1.
                                            Element element2 = new Element(phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getU_real_name(),
                                                    2, phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getIdKey(),
                                                    element1.getId(), phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getU_telphone(),
                                                    phoneModel.getData().getOtherdepart().get(i).getChlidren().get(j).getChlidren().get(k).getU_headimg(),false,false);
                                            elementsData.add(element2);
                                        }

                                    }
                                }
                            }
                        }
                    }


                    // The adapter is built once, after both lists are complete. The listener wraps
                    // this same adapter, so item clicks act on these lists.
                    TreeViewAdapter adapter = new TreeViewAdapter(PhoneBooksActivity.this, elements, elementsData, inflater);
                    TreeViewItemClickListener listener = new TreeViewItemClickListener(adapter);
                    mTree.setAdapter(adapter);
                    mTree.setOnItemClickListener(listener);


                }
            }

            // On failure nothing is shown, and the list stays empty.
            @Override
            public void doFailed() {

            }
        });
    }


    /**
     * Clicks reach this method through the binder's debounced listener; the back view closes the
     * screen, and other ids fall through.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;

        }
    }


}
