// Stand-in for the Umeng share SDK's SHARE_MEDIA (the SDK is not served by any registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QZONE, QQ, WEIXIN, WEIXIN_CIRCLE
}
