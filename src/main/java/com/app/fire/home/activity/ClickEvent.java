/*
 * A click listener whose onClick is empty, so clicks do nothing.
 */
package com.app.fire.home.activity;

import android.view.View;

class ClickEvent extends Object implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
