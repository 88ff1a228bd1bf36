/*
 * Shows a caller's view in a PopupWindow above a translucent grey overlay that covers the
 * activity's content frame, either centred or sliding in from the bottom. Both methods follow the
 * same sequence. They add the overlay to android.R.id.content before showing the popup, make any
 * touch on the overlay dismiss the popup, and remove the overlay again in the dismiss listener. As
 * a result the overlay is present only while the popup is. The caller gets the PopupWindow back
 * and may dismiss it directly, and the listener still cleans up the overlay.
 */
package com.app.fire.person.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.app.fire.R;

/**
 * @描述： PopupWindow Util
 */

public class PopupWindowUtils {


    public static PopupWindow showCentenPW(final Activity activity, View mView) {
        final PopupWindow mPopupWindow = new PopupWindow(mView);

        // The overlay is added to this content frame and the popup is anchored to it. The dismiss
        // listener removes the overlay from this same group, so both steps must use one root.
        final ViewGroup mRootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View grayLayView = new View(activity);
        grayLayView.setBackgroundColor(activity.getResources().getColor(R.color.grey_lay));
        ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        grayLayView.setLayoutParams(param);
        // Clickable, so taps on the grey area never fall through to the views behind it.
        grayLayView.setClickable(true);
        mRootView.addView(grayLayView);
        final View finalGrayView = grayLayView;

        // Any touch event, even ACTION_DOWN, dismisses the popup, and returning true consumes the
        // event so nothing underneath receives it.
        grayLayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();
                return true;
            }
        });

        // Full width, with height wrapping mView.
        mPopupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup itself ignores outside touches. Outside taps land on the overlay, whose touch
        // listener does the dismissing.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRootView.removeView(finalGrayView);
            }
        });

        // A view that still has a parent cannot be attached to the popup's window, so it is
        // detached first. This lets the same view be shown again.
        if (mView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            parent.removeView(mView);
        }
        // Centred in the content frame with no offset. The overlay lives in the activity window,
        // so it stays behind the popup window.
        mPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        return mPopupWindow;
    }

    private static View grayView1;

    /**
     * Bottom variant with animation. On dismiss the overlay is removed from the content view
     * again.
     */
    public static PopupWindow showDownPW(final Activity activity, View mView) {
        // Builds the same overlay as showCentenPW. Unlike there, mView is not detached from an
        // earlier parent, so the view passed in must have none.
        final PopupWindow mPopupWindow = new PopupWindow(mView);

        final ViewGroup mRootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View grayLayView = new View(activity);
        grayLayView.setBackgroundColor(activity.getResources().getColor(R.color.grey_lay));
        ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        grayLayView.setLayoutParams(param);
        grayLayView.setClickable(true);
        mRootView.addView(grayLayView);
        final View finalGrayView = grayLayView;

        grayLayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopupWindow.dismiss();
                return true;
            }
        });

        mPopupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setOutsideTouchable(false);
        // The popwin_anim_style resource supplies the enter and exit animations for this bottom
        // sheet.
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRootView.removeView(finalGrayView);
            }
        });
        // Anchored to the bottom edge of the content frame with no offset.
        mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        return mPopupWindow;
    }
}
