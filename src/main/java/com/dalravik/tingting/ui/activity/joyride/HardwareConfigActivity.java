/*
 * Hardware menu whose two rows open either the joy ride screen or a fixed web page in
 * WebViewActivity.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;

public class HardwareConfigActivity extends BaseOtherActivity {
    @Override
    protected void onCustomClick(final View view) {

    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_hardware_config);
    }

    @Override
    public void handleCreate() {
        // The right image is hidden and the mini player turned off, so the header shows only the
        // title.
        setRightImageVisibility(View.GONE);
        setCenterViewContent(getString(R.string.btn_hardware_set));
        changeMiniPlayerVisible(false);
    }

    @OnClick({R.id.rlayout_joy_ride, R.id.rlayout_not_intelligence_hardware})
    public void onClickListener(final View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rlayout_joy_ride:
                intent = new Intent(this, JoyRideActivity.class);
                startActivity(intent);
                break;
            // The web row passes its address under the wv_url extra, the same key the joy ride
            // screens use; any other id does nothing.
            case R.id.rlayout_not_intelligence_hardware:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("wv_url", "http://shop.example/index.html?shopId=demo-shop");
                startActivity(intent);
                break;
        }
    }
}
