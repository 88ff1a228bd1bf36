package com.app.fire.person.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.app.fire.R;

public class ViewUtils {

    /**
     * Adds a full-screen grey overlay over the activity's content for a popup shown above it.
     * The overlay eats every touch and dismisses the popup; the caller hides it on dismiss.
     */
    public static View getGrayView2(Activity activity, final PopupWindow popupWindow) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View grayView = new View(activity);
        grayView.setBackgroundColor(activity.getResources().getColor(R.color.grey_lay));
        grayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        grayView.setClickable(true);
        grayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
        rootView.addView(grayView);
        return grayView;
    }
}
