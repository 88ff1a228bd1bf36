package com.app.fire.home.widget.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Picks photos from the phone's images: extras "max_select_count", "select_count_mode"
 * (0 single, 1 multi) and "default_list" (paths picked before); "show_camera" is not offered.
 * Returns the picked paths as the "select_result" string list.
 */
public class MultiImageSelectorActivity extends Activity {

    private ListView listView;
    private ArrayList<String> paths = new ArrayList<>();
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        final boolean multi = getIntent().getIntExtra("select_count_mode", 1) == 1;
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        listView = new ListView(this);
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, paths));
        layout.addView(done);
        layout.addView(listView);
        setContentView(layout);
        for (int i = 0; defaults != null && i < paths.size(); i++) {
            listView.setItemChecked(i, defaults.contains(paths.get(i)));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (multi && listView.getCheckedItemCount() > maxCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        result.add(paths.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
                finish();
            }
        });
    }
}
