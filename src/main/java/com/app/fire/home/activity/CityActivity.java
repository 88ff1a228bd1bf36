/*
 * The picker works in two stages on one list. First it lists the cities under the province key
 * from the intent. After a city is tapped, it lists the areas under that city's id. The shared ids
 * and names lists hold the rows of the current stage, and cityName tells which stage is active.
 * The final tap appends city and area to the stored province text, saves the result and posts it
 * so other screens can update.
 */
package com.app.fire.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.fire.R;
import com.app.fire.home.model.ProvinceEvent;
import com.app.fire.home.utils.SharePrefrenceUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * City then area picker for the province in the "id" extra, from the city and area maps that
 * ProvinceActivity saved. The chosen "province/city/area" is saved and posted as a ProvinceEvent.
 */
public class CityActivity extends Activity {

    private ListView listView;
    private SharePrefrenceUtil sharePrefrenceUtil;
    private List<String> ids = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    /**
     * Null while cities are shown; set to the tapped city once areas are listed, which switches
     * the tap handler to the final stage.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        sharePrefrenceUtil = new SharePrefrenceUtil(this);
        findViewById(R.id.tv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_myProvince)).setText(sharePrefrenceUtil.getMyProvice());
        listView = (ListView) findViewById(R.id.list);
        // The "id" extra is the key into the city map, a JSON object whose keys map to arrays of
        // objects with id and name.
        show(sharePrefrenceUtil.getCityMap(), (String) getIntent().getSerializableExtra("id"));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cityName == null) {
                    cityName = names.get(position);
                    // The tapped city's id is the key into the area map; ids and names are
                    // refilled with that city's areas.
                    show(sharePrefrenceUtil.getAreaMap(), ids.get(position));
                } else {
                    // For example, stored province "Shanxi", city "Taiyuan" and area "Xiaodian"
                    // give "Shanxi/Taiyuan/Xiaodian".
                    String place = sharePrefrenceUtil.getMyProvice() + "/" + cityName + "/" + names.get(position);
                    sharePrefrenceUtil.setMyProvice(place);
                    EventBus.getDefault().post(new ProvinceEvent(place));
                    finish();
                }
            }
        });
    }

    private void show(String map, String key) {
        // Both lists are cleared first so that ids and names stay index-aligned with the rows the
        // adapter shows.
        ids.clear();
        names.clear();
        try {
            // optJSONArray returns null for a missing key, so an unknown key shows an empty list
            // instead of failing.
            JSONArray array = new JSONObject(map).optJSONArray(key);
            for (int i = 0; array != null && i < array.length(); i++) {
                ids.add(array.getJSONObject(i).getString("id"));
                names.add(array.getJSONObject(i).getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new adapter is made on each call, over the shared names list.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
