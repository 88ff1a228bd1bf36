package com.app.fire.home.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.fire.R;

/**
 * City chooser: lists the cities by their Chinese names; a tap reports the city's key
 * (e.g. "taiyuan") to the listener and closes the dialog.
 */
public class ChooseDialog extends Dialog {

    private static final String[] KEYS = {"taiyuan", "datong", "suozhou", "yangquan", "jinzhong",
            "xinzhou", "linfen", "changzhi", "yuncheng", "lvliang", "jincheng"};
    private static final String[] NAMES = {"太原", "大同", "朔州", "阳泉", "晋中",
            "忻州", "临汾", "长治", "运城", "吕梁", "晋城"};

    public interface OnChooseCityListener {
        void onchooseCity(String str);
    }

    public ChooseDialog(AppCompatActivity context, final OnChooseCityListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_city);
        setCanceledOnTouchOutside(true);
        ListView listView = (ListView) findViewById(R.id.lv_choose_city);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onchooseCity(KEYS[position]);
            }
        });
    }
}
