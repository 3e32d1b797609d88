/* Stand-in for the Umeng social SDK's Weibo return screen (com.umeng.socialize.media), which no
 * registry serves: Weibo is never reached, so the screen has nothing to receive and closes. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen Weibo comes back to after a share; closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
