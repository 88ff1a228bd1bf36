package com.app.fire.known.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.BaseActivityL;
import com.app.fire.R;

/**
 * 消防法规 (Taiyuan): the law site's categories; a row opens TYApiCatListActivity with its "catid".
 */
public class TYFalvFaGuiActivity extends BaseActivityL {
    private static final String[] NAMES = {"法律法规", "技术标准"};
    private static final String[] CATIDS = {"1", "2"};

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_tyflfg;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.center_titile)).setText("消防法规");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TYFalvFaGuiActivity.this, TYApiCatListActivity.class);
                intent.putExtra("catid", CATIDS[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void doBusiness() {
    }
}
