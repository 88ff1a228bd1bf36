/*
 * Shows the equipment for one kind of fire station as a collapsible tree. doBusiness reads the
 * station code from the launching intent, sets the header label and picture for codes 1 to 5, and
 * passes the code to getZbbyzdType. That method sends the code to the server. Its reply callback
 * turns four equipment lists into flat FileBean records, four category roots plus their items,
 * then builds a SimpleTreeAdapter from them and attaches it to the ListView. Tapping a leaf opens
 * ZFZBActivity with that item's details, and the back button closes the screen.
 */
package com.app.fire.known.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.GsonTools;
import com.app.fire.home.utils.HttpNetUtils;
import com.app.fire.home.utils.httpUtils.PostParams;
import com.app.fire.home.utils.httpUtils.RespListener;
import com.app.fire.known.ArbitrarilyListView.FileBean;
import com.app.fire.known.ArbitrarilyListView.Node;
import com.app.fire.known.ArbitrarilyListView.SimpleTreeAdapter;
import com.app.fire.known.ArbitrarilyListView.TreeListViewAdapter;
import com.app.fire.known.model.ZbByzdTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZFZListActivity extends BaseActivityL {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_titile)
    TextView center_titile;
    @Bind(R.id.iv_zf)
    ImageView iv_zf;
    @Bind(R.id.tv_text)
    TextView  tv_text;
    @Bind(R.id.id_tree)
    ListView  mTree;
    /**
     * Flat records for the tree adapter: each has its own id and a parent id, and parent 0 marks a
     * category root. Records are only appended, never cleared, so each reply adds to whatever
     * earlier replies left.
     */
    private List<FileBean>           mDatas2 = new ArrayList<FileBean>();
    /**
     * Built only inside the reply callback, so the list has no adapter until a reply arrives.
     */
    private TreeListViewAdapter             mAdapter;

    /**
     * Station code from the launching intent. It picks the header, chooses which set of station
     * columns is copied into the records, and is passed on to the detail screen.
     */
    private String type;

    /**
     * Sizes of CheList, GerenList, JiuList and OtherList from the latest reply. They set where
     * each category's block of child ids starts.
     */
    private int chei,gereni,jiui,otheri;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_zf_list;
    }

    /**
     * Runs once the views are bound, since it writes straight into center_titile, tv_text and
     * iv_zf.
     */
    @Override
    protected void doBusiness() {
        center_titile.setText("消防装备查询");
        // getStringExtra gives null when the extra is absent, and the equals calls below would
        // then throw, so every launcher must supply "station".
        type=getIntent().getStringExtra("station");
        // Each code from 1 to 5 pairs a header label with its drawable. Any other code leaves both
        // unchanged but is still sent to the server.
        if (type.equals("1")){
            tv_text.setText("普通一级消防站");
            iv_zf.setImageResource(R.drawable.iv_yiji);
        }else if (type.equals("2")){
            tv_text.setText("普通二级消防站");
            iv_zf.setImageResource(R.drawable.iv_erji);
        }else if (type.equals("3")){
            tv_text.setText("小型消防站");
            iv_zf.setImageResource(R.drawable.iv_xiaoxin);
        }else if (type.equals("4")){
            tv_text.setText("特勤消防站");
            iv_zf.setImageResource(R.drawable.iv_teqin);
        }else if (type.equals("5")){
            tv_text.setText("战勤保障消防站");
            iv_zf.setImageResource(R.drawable.iv_zhanqin);
        }
        // The tree is filled only in the reply callback of this request, not here.
        getZbbyzdType(type);

    }
    /**
     * 得到装备类型
     */
    public void getZbbyzdType(String station) {
        // The request carries the station code as given plus a fixed city value.
        PostParams params = new PostParams();
        params.put("station",station);
        params.put("city","suozhou");
        // The listener is built with this activity, and both reply paths run on it.
        HttpNetUtils.GET_ZBByzdType(this, params, new RespListener(this) {

            // A failed request does nothing, so the list keeps its previous content, which is
            // empty on first load.
            @Override
            public void doFailed() {
            }

            @Override
            public void getResp(JSONObject obj) {
                // A null reply is ignored.
                if (obj != null) {
                    // Parses the reply's JSON text into the model. Only a code of 200 adds the
                    // roots, stores the counts and builds the type 1 items.
                    ZbByzdTypeModel entity = GsonTools.getVo(obj.toString(), ZbByzdTypeModel.class);
                    if (entity.getCode() == 200) {
                       // Four root records with ids 1 to 4 and parent 0, one for each of CheList,
                       // GerenList, JiuList and OtherList. Each takes its label from the zbType of
                       // its list's first element, so every list must hold at least one item or
                       // get(0) throws. The rest of the arguments are a fixed "11" and empty
                       // strings, because roots carry no item details.
                       mDatas2.add(new FileBean(1, 0, entity.getData().getCheList().get(0).getZbType(), "11", "", "", "", "", "", ""));
                        mDatas2.add(new FileBean(2, 0,  entity.getData().getGerenList().get(0).getZbType(), "11", "", "", "", "", "", ""));
                        mDatas2.add(new FileBean(3, 0,  entity.getData().getJiuList().get(0).getZbType(), "11", "", "", "", "", "", ""));
                        mDatas2.add(new FileBean(4, 0,  entity.getData().getOtherList().get(0).getZbType(), "11", "", "", "", "", "", ""));
                        // The counts are stored in fields so the id offsets below and the later
                        // station branches can read them.
                        chei=entity.getData().getCheList().size();
                        gereni=entity.getData().getGerenList().size();
                        jiui=entity.getData().getJiuList().size();
                        otheri=entity.getData().getOtherList().size();
                     // Type 1 copies the First station columns. Child ids start at 5, right after
                     // the four roots. Each list then takes the next run of ids, with its root's
                     // id as parent. For example, with 3, 2, 1 and 2 items the ids are 5 to 7
                     // (parent 1), 8 to 9 (parent 2), 10 (parent 3) and 11 to 12 (parent 4).
                     if (type.equals("1")){
                        for (int i = 0; i <chei ; i++) {
                            // The arguments go in this order: id, parent id, name, sid, the three
                            // station values for this station type, remark, application and
                            // technical. The tap handler later reads the same details back from
                            // the node.
                            mDatas2.add(new FileBean(5+i, 1, entity.getData().getCheList().get(i).getName(),entity.getData().getCheList().get(i).getSid(),entity.getData().getCheList().get(i).getFirstStation(),
                                    entity.getData().getCheList().get(i).getFirstStations(),entity.getData().getCheList().get(i).getFirstStationq(),
                                    entity.getData().getCheList().get(i).getRemark(),entity.getData().getCheList().get(i).getApplication(),entity.getData().getCheList().get(i).getTechnical()));
                            }
                            // GerenList ids start right after CheList's block, at chei + 5, so no
                            // two records share an id.
                            for (int i = 0; i <gereni ; i++) {
                                mDatas2.add(new FileBean(chei + 5 +i, 2,entity.getData().getGerenList().get(i).getName(),entity.getData().getGerenList().get(i).getSid(),
                                            entity.getData().getGerenList().get(i).getFirstStation(),
                                            entity.getData().getGerenList().get(i).getFirstStations(),entity.getData().getGerenList().get(i).getFirstStationq(),
                                            entity.getData().getGerenList().get(i).getRemark(),entity.getData().getGerenList().get(i).getApplication(),entity.getData().getGerenList().get(i).getTechnical()));
                            }
                            // JiuList ids are offset past both earlier blocks, at 5 + chei +
                            // gereni.
                            for (int i = 0; i <jiui ; i++) {
                                mDatas2.add(new FileBean(5+chei +gereni +i, 3,entity.getData().getJiuList().get(i).getName(),entity.getData().getJiuList().get(i).getSid(),
                                            entity.getData().getJiuList().get(i).getFirstStation(),
                                            entity.getData().getJiuList().get(i).getFirstStations(),entity.getData().getJiuList().get(i).getFirstStationq(),
                                            entity.getData().getJiuList().get(i).getRemark(),entity.getData().getJiuList().get(i).getApplication(),entity.getData().getJiuList().get(i).getTechnical()));
                                }
                            // OtherList comes last, after all three earlier blocks, and hangs
                            // under root 4.
                            for (int i = 0; i <otheri ; i++) {
                                mDatas2.add(new FileBean(5+chei+i+jiui+gereni, 4, entity.getData().getOtherList().get(i).getName(),entity.getData().getOtherList().get(i).getSid(),
                                            entity.getData().getOtherList().get(i).getFirstStation(),
                                            entity.getData().getOtherList().get(i).getFirstStations(),entity.getData().getOtherList().get(i).getFirstStationq(),
                                            entity.getData().getOtherList().get(i).getRemark(),entity.getData().getOtherList().get(i).getApplication(),entity.getData().getOtherList().get(i).getTechnical()));
                                }
                        }
                    }
                        // The type 2 to 5 checks come after the code check has closed, not inside
                        // it. They run whenever the reply is non-null and read the counts held in
                        // the fields. Each one repeats the id layout above and differs only in
                        // which station columns fill the three station fields.
                        if (type.equals("2")){
                            for (int i = 0; i <chei ; i++) {
                                // Type 2 copies the Second station columns. CheList ids again
                                // start at 5.
                                mDatas2.add(new FileBean(i+5, 1, entity.getData().getCheList().get(i).getName(),entity.getData().getCheList().get(i).getSid(),entity.getData().getCheList().get(i).getSecondStation(),
                                        entity.getData().getCheList().get(i).getSecondStations(),entity.getData().getCheList().get(i).getSecondStationq(),
                                        entity.getData().getCheList().get(i).getRemark(),entity.getData().getCheList().get(i).getApplication(),entity.getData().getCheList().get(i).getTechnical()));
                            }
                            // Same offsets as type 1: chei + 5 onward, parent 2.
                            for (int i = 0; i <gereni ; i++) {
                                mDatas2.add(new FileBean(chei + 5 +i, 2,entity.getData().getGerenList().get(i).getName(),entity.getData().getGerenList().get(i).getSid(),
                                        entity.getData().getGerenList().get(i).getSecondStation(),
                                        entity.getData().getGerenList().get(i).getSecondStations(),entity.getData().getGerenList().get(i).getSecondStationq(),
                                        entity.getData().getGerenList().get(i).getRemark(),entity.getData().getGerenList().get(i).getApplication(),entity.getData().getGerenList().get(i).getTechnical()));
                            }
                            for (int i = 0; i <jiui ; i++) {
                                mDatas2.add(new FileBean(5+chei +gereni +i, 3,entity.getData().getJiuList().get(i).getName(),entity.getData().getJiuList().get(i).getSid(),
                                        entity.getData().getJiuList().get(i).getSecondStation(),
                                        entity.getData().getJiuList().get(i).getSecondStations(),entity.getData().getJiuList().get(i).getSecondStationq(),
                                        entity.getData().getJiuList().get(i).getRemark(),entity.getData().getJiuList().get(i).getApplication(),entity.getData().getJiuList().get(i).getTechnical()));
                            }
                            for (int i = 0; i <otheri ; i++) {
                                mDatas2.add(new FileBean(5+chei+i+jiui+gereni, 4, entity.getData().getOtherList().get(i).getName(),entity.getData().getOtherList().get(i).getSid(),
                                        entity.getData().getOtherList().get(i).getSecondStation(),
                                        entity.getData().getOtherList().get(i).getSecondStations(),entity.getData().getOtherList().get(i).getSecondStationq(),
                                        entity.getData().getOtherList().get(i).getRemark(),entity.getData().getOtherList().get(i).getApplication(),entity.getData().getOtherList().get(i).getTechnical()));
                            }
                        }
                        // Type 3 copies the Little station columns into the same id layout.
                        if (type.equals("3")){
                            for (int i = 0; i <chei ; i++) {
                                mDatas2.add(new FileBean(i+5, 1, entity.getData().getCheList().get(i).getName(),entity.getData().getCheList().get(i).getSid(),entity.getData().getCheList().get(i).getLittleStation(),
                                        entity.getData().getCheList().get(i).getLittleStations(),entity.getData().getCheList().get(i).getLittleStationq(),
                                        entity.getData().getCheList().get(i).getRemark(),entity.getData().getCheList().get(i).getApplication(),entity.getData().getCheList().get(i).getTechnical()));
                            }
                            // GerenList block for type 3, still starting at chei + 5.
                            for (int i = 0; i <gereni ; i++) {
                                mDatas2.add(new FileBean(chei + 5 +i, 2,entity.getData().getGerenList().get(i).getName(),entity.getData().getGerenList().get(i).getSid(),
                                        entity.getData().getGerenList().get(i).getLittleStation(),
                                        entity.getData().getGerenList().get(i).getLittleStations(),entity.getData().getGerenList().get(i).getLittleStationq(),
                                        entity.getData().getGerenList().get(i).getRemark(),entity.getData().getGerenList().get(i).getApplication(),entity.getData().getGerenList().get(i).getTechnical()));
                            }
                            for (int i = 0; i <jiui ; i++) {
                                mDatas2.add(new FileBean(5+chei +gereni +i, 3,entity.getData().getJiuList().get(i).getName(),entity.getData().getJiuList().get(i).getSid(),
                                        entity.getData().getJiuList().get(i).getLittleStation(),
                                        entity.getData().getJiuList().get(i).getLittleStations(),entity.getData().getJiuList().get(i).getLittleStationq(),
                                        entity.getData().getJiuList().get(i).getRemark(),entity.getData().getJiuList().get(i).getApplication(),entity.getData().getJiuList().get(i).getTechnical()));
                            }
                            for (int i = 0; i <otheri ; i++) {
                                mDatas2.add(new FileBean(5+chei+i+jiui+gereni, 4, entity.getData().getOtherList().get(i).getName(),entity.getData().getOtherList().get(i).getSid(),
                                        entity.getData().getOtherList().get(i).getLittleStation(),
                                        entity.getData().getOtherList().get(i).getLittleStations(),entity.getData().getOtherList().get(i).getLittleStationq(),
                                        entity.getData().getOtherList().get(i).getRemark(),entity.getData().getOtherList().get(i).getApplication(),entity.getData().getOtherList().get(i).getTechnical()));
                            }
                        }
                        // Type 4 copies the Special station columns.
                        if (type.equals("4")){
                            for (int i = 0; i <chei ; i++) {
                                mDatas2.add(new FileBean(5+i, 1, entity.getData().getCheList().get(i).getName(),entity.getData().getCheList().get(i).getSid(),entity.getData().getCheList().get(i).getSpecialStation(),
                                        entity.getData().getCheList().get(i).getSpecialStations(),entity.getData().getCheList().get(i).getSpecialStationq(),
                                        entity.getData().getCheList().get(i).getRemark(),entity.getData().getCheList().get(i).getApplication(),entity.getData().getCheList().get(i).getTechnical()));
                            }
                            // GerenList block for type 4, same offset.
                            for (int i = 0; i <gereni ; i++) {
                                mDatas2.add(new FileBean(chei + 5 +i, 2,entity.getData().getGerenList().get(i).getName(),entity.getData().getGerenList().get(i).getSid(),
                                        entity.getData().getGerenList().get(i).getSpecialStation(),
                                        entity.getData().getGerenList().get(i).getSpecialStations(),entity.getData().getGerenList().get(i).getSpecialStationq(),
                                        entity.getData().getGerenList().get(i).getRemark(),entity.getData().getGerenList().get(i).getApplication(),entity.getData().getGerenList().get(i).getTechnical()));
                            }
                            for (int i = 0; i <jiui ; i++) {
                                mDatas2.add(new FileBean(5+chei +gereni +i, 3,entity.getData().getJiuList().get(i).getName(),entity.getData().getJiuList().get(i).getSid(),
                                        entity.getData().getJiuList().get(i).getSpecialStation(),
                                        entity.getData().getJiuList().get(i).getSpecialStations(),entity.getData().getJiuList().get(i).getSpecialStationq(),
                                        entity.getData().getJiuList().get(i).getRemark(),entity.getData().getJiuList().get(i).getApplication(),entity.getData().getJiuList().get(i).getTechnical()));
                            }
                            for (int i = 0; i <otheri ; i++) {
                                mDatas2.add(new FileBean(5+chei+i+jiui+gereni, 4, entity.getData().getOtherList().get(i).getName(),entity.getData().getOtherList().get(i).getSid(),
                                        entity.getData().getOtherList().get(i).getSpecialStation(),
                                        entity.getData().getOtherList().get(i).getSpecialStations(),entity.getData().getOtherList().get(i).getSpecialStationq(),
                                        entity.getData().getOtherList().get(i).getRemark(),entity.getData().getOtherList().get(i).getApplication(),entity.getData().getOtherList().get(i).getTechnical()));
                            }
                        }
                        // Type 5 copies the Ensure station columns.
                        if (type.equals("5")){
                            for (int i = 0; i <chei ; i++) {
                                mDatas2.add(new FileBean(5+i, 1, entity.getData().getCheList().get(i).getName(),entity.getData().getCheList().get(i).getSid(),entity.getData().getCheList().get(i).getEnsureStation(),
                                        entity.getData().getCheList().get(i).getEnsureStations(),entity.getData().getCheList().get(i).getEnsureStationq(),
                                        entity.getData().getCheList().get(i).getRemark(),entity.getData().getCheList().get(i).getApplication(),entity.getData().getCheList().get(i).getTechnical()));
                            }
                            // GerenList block for type 5, same offset.
                            for (int i = 0; i <gereni ; i++) {
                                mDatas2.add(new FileBean(chei + 5 +i, 2,entity.getData().getGerenList().get(i).getName(),entity.getData().getGerenList().get(i).getSid(),
                                        entity.getData().getGerenList().get(i).getEnsureStation(),
                                        entity.getData().getGerenList().get(i).getEnsureStations(),entity.getData().getGerenList().get(i).getEnsureStationq(),
                               entity.getData().getGerenList().get(i).getRemark(),entity.getData().getGerenList().get(i).getApplication(),entity.getData().getGerenList().get(i).getTechnical()));
                            }
                            for (int i = 0; i <jiui ; i++) {
                                mDatas2.add(new FileBean(5+chei +gereni +i, 3,entity.getData().getJiuList().get(i).getName(),entity.getData().getJiuList().get(i).getSid(),
                                        entity.getData().getJiuList().get(i).getEnsureStation(),
                                        entity.getData().getJiuList().get(i).getEnsureStations(),entity.getData().getJiuList().get(i).getEnsureStationq(),
                                      entity.getData().getJiuList().get(i).getRemark(),entity.getData().getJiuList().get(i).getApplication(),entity.getData().getJiuList().get(i).getTechnical()));
                            }
                            for (int i = 0; i <otheri ; i++) {
                                mDatas2.add(new FileBean(5+chei+i+jiui+gereni, 4, entity.getData().getOtherList().get(i).getName(),entity.getData().getOtherList().get(i).getSid(),
                                        entity.getData().getOtherList().get(i).getEnsureStation(),
                                        entity.getData().getOtherList().get(i).getEnsureStations(),entity.getData().getOtherList().get(i).getEnsureStationq(),
                                       entity.getData().getOtherList().get(i).getRemark(),entity.getData().getOtherList().get(i).getApplication(),entity.getData().getOtherList().get(i).getTechnical()));
                            }
                        }
                    // Builds the tree from the flat list. Any exception it throws is only printed,
                    // and the code goes on to attach whatever mAdapter then holds.
                    try
                    {
                        // The adapter gets the ListView, this activity and mDatas2 itself, so the
                        // records added above are what it shows.
                        mAdapter = new SimpleTreeAdapter<FileBean>(mTree,
                                ZFZListActivity.this, mDatas2, 10);

                        // Taps are handled through the adapter's node listener, which hands over
                        // the tapped Node, not through the ListView's own item listener.
                        mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener()
                        {
                            @Override
                            public void onClick(Node node, int position)
                            {
                                // Only leaves, the equipment records, open the detail screen. A
                                // tap on a category root starts nothing here.
                                if (node.isLeaf())
                                {
                                    Intent intent=new Intent();
                                    // Along with the station code, the intent carries the node's
                                    // name and every detail field, so the detail screen needs no
                                    // further lookup.
                                    intent.putExtra("type",type);
                                    intent.putExtra("name",node.getName());
                                    intent.putExtra("application",node.getApplication());
                                    intent.putExtra("remark",node.getRemark());
                                    intent.putExtra("station",node.getStation());
                                    intent.putExtra("stations",node.getStations());
                                    intent.putExtra("stationq",node.getStationq());
                                    intent.putExtra("technical",node.getTechnical());
                                    // The detail screen starts as a new activity on top of this
                                    // one, so going back returns to the tree.
                                    intent.setClass(ZFZListActivity.this,ZFZBActivity.class);
                                    startActivity(intent);
                                }

                            }
                        });

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // The adapter is attached after its click listener is set, so taps work from
                    // the first display.
                    mTree.setAdapter(mAdapter);
                }
            }
        });
    }
    /**
     * The binder routes back-button clicks here through its debouncing listener.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        // Views are told apart by id, so this handler can serve more bound views later.
        switch (view.getId()) {
            // Closes this screen and returns to the one that launched it.
            case R.id.back:
                finish();
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }

}
