// Stand-in for the Umeng share SDK's UMShareAPI (the SDK is not served by any registry).
// No platform app is ever opened, so there is no result to hand back.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
