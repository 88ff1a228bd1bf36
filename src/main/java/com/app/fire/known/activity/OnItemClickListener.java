/*
 * Reports a tapped item together with its adapter position and view.
 */
package com.app.fire.known.activity;

import android.view.View;

public interface OnItemClickListener<T> {

    public void onItemClick(int adapterPosition, T item, View v);
}
