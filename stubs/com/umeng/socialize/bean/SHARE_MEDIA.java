/* Stand-in for the Umeng social SDK's platform list (com.umeng.socialize.bean), which no registry
 * serves: only the platforms the project names. */
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms.
 */
public enum SHARE_MEDIA {
    /** WeChat chat. */
    WEIXIN,
    /** WeChat moments. */
    WEIXIN_CIRCLE,
    /** Sina Weibo. */
    SINA,
    /** QQ. */
    QQ
}
