/*
 * Adds nothing to WBShareCallBackActivity; all behavior is inherited from that library class.
 */
package com.app.fire;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
