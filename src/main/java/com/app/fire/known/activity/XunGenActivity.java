package com.app.fire.known.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.fire.BaseActivityL;
import com.app.fire.R;
import com.app.fire.home.utils.ToastUtil;

/**
 * 巡更: takes the code of a patrol point's tag, then checks in there (XunGenPostActivity), shows
 * that point's records (XundetailsActivity), or lists my own check-ins (XunGengHistoryActivity).
 */
public class XunGenActivity extends BaseActivityL implements View.OnClickListener {
    // the address a tag's QR code holds, ending in the point's code
    private static final String TAG_URL = "https://service.example/api/myNew/dotwoCheck.htm?tid=";

    private EditText editText;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_xungen;
    }

    @Override
    public void initView() {
        editText = (EditText) findViewById(R.id.editText);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_daka).setOnClickListener(this);
        findViewById(R.id.tv_jilu).setOnClickListener(this);
        findViewById(R.id.tv_history).setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
    }

    @Override
    public void onClick(View v) {
        String tid = editText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_daka:
            case R.id.tv_jilu:
                if (TextUtils.isEmpty(tid)) {
                    ToastUtil.toast(this, "请输入巡更点编号");
                } else if (v.getId() == R.id.tv_daka) {
                    startActivity(new Intent(this, XunGenPostActivity.class).putExtra("url", TAG_URL + tid));
                } else {
                    startActivity(new Intent(this, XundetailsActivity.class).putExtra("sid", tid));
                }
                break;
            case R.id.tv_history:
                startActivity(new Intent(this, XunGengHistoryActivity.class));
                break;
        }
    }
}
