package com.app.fire;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the screens that give their layout by getContentViewLayoutID and find views themselves
 * in initView. Registers the layout's back view, if any, with the screen's onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        // The screens handle R.id.back in onClick; a screen may still set its own listener in initView.
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(this);
        }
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
