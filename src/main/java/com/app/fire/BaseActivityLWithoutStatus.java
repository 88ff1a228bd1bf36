package com.app.fire;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.Serializable;

import butterknife.ButterKnife;

/**
 * Base of the ButterKnife screens: sets the layout from setLayoutResID, binds the @Bind fields and
 * @OnClick methods, then runs initView and doBusiness. Leaves the status bar as the theme has it.
 */
public abstract class BaseActivityLWithoutStatus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResID());
        ButterKnife.bind(this);
        initView();
        doBusiness();
    }

    protected abstract int setLayoutResID();

    public void initView() {
    }

    protected abstract void doBusiness();

    public void skip(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Starts clazz with the value as the "id" extra.
     */
    public void skip(Class<?> clazz, Serializable id) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
