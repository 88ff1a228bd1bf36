/*
 * Six callbacks with no return values. onStart takes an automatic flag plus header and final
 * heights; onMove takes completion and automatic flags plus a moved amount.
 */
package com.app.fire.known.activity.recyclerview;

public interface RefreshTrigger {

    void onStart(boolean automatic, int headerHeight, int finalHeight);

    void onMove(boolean isComplete, boolean automatic, int moved);

    void onRelease();

    void onComplete();

    void onReset();

    void onRefresh();
}
