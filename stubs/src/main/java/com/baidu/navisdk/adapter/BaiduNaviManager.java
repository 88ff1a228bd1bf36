// Stand-in for the Baidu navigation SDK's BaiduNaviManager (the SDK is not served by any registry).
// Initialising always succeeds (the key check reports 0), and a route plan always succeeds at once,
// handing over to RoutePlanListener.onJumpToNavigator.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManager {

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName,
                     NaviInitListener listener, BNOuterTTSPlayerCallback ttsCallback,
                     Handler ttsStateMsgHandler, TTSPlayStateListener ttsStateListener) {
        listener.initStart();
        listener.onAuthResult(0, "ok");
        listener.initSuccess();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGPSNav, RoutePlanListener listener) {
        listener.onJumpToNavigator();
        return true;
    }
}
