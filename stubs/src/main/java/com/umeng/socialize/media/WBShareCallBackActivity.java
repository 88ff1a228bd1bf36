// Stand-in for the Umeng share SDK's WBShareCallBackActivity (the SDK is not served by any registry):
// the screen Sina Weibo answers a share to; the stand-in has nothing to receive.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
