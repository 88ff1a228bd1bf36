package com.app.fire;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the screens that give their layout by getContentViewLayoutID and find views themselves
 * in initView.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        initView();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdT(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }
}
