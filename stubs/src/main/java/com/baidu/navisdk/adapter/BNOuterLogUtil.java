// Stand-in for the Baidu navigation SDK's BNOuterLogUtil (the SDK is not served by any registry).
package com.baidu.navisdk.adapter;

public class BNOuterLogUtil {

    /** The stand-in writes no log of its own. */
    public static void setLogSwitcher(boolean on) {
    }
}
