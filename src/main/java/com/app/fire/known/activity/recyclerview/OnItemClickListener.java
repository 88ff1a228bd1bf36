/*
 * Generic row-click callback that receives the position, the row's item of type T and its view.
 */
package com.app.fire.known.activity.recyclerview;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
