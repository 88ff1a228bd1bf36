// Stand-in for the Baidu navigation SDK's BNaviSettingManager (the SDK is not served by any registry).
// The settings are kept so they can be read back; the stand-in guides nobody.
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {

    private static int showTotalRoadConditionBar;
    private static int voiceMode;
    private static int realRoadCondition;

    public static void setShowTotalRoadConditionBar(int mode) {
        showTotalRoadConditionBar = mode;
    }

    public static int getShowTotalRoadConditionBar() {
        return showTotalRoadConditionBar;
    }

    public static void setVoiceMode(int mode) {
        voiceMode = mode;
    }

    public static int getVoiceMode() {
        return voiceMode;
    }

    public static void setRealRoadCondition(int mode) {
        realRoadCondition = mode;
    }

    public static int getRealRoadCondition() {
        return realRoadCondition;
    }
}
