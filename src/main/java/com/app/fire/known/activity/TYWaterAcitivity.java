package com.app.fire.known.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.fire.R;

/**
 * Taiyuan water-source search: the same search page as ShuiYuanSearchAcitivity, but a search
 * opens the map list TYWaterListActivity with the "search" extra.
 */
public class TYWaterAcitivity extends ShuiYuanSearchAcitivity {

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sousuo && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            Intent intent = new Intent(this, TYWaterListActivity.class);
            intent.putExtra("search", editText.getText().toString().trim());
            startActivity(intent);
        } else {
            super.onClick(view);
        }
    }
}
