/*
 * Subclasses Umeng's WBShareCallBackActivity without adding or overriding any behaviour.
 */
package com.dalravik.tingting.ui.activity.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
