/*
 * Entry screen for joy ride setup, with links to frequency setup, the platform's Bluetooth
 * settings, home, and an instructions page. On create it requests a Bluetooth connection when
 * BluetoothConnector reports none, passing this activity as the ConnectionCallback, and it only
 * forwards the results to the connector. The frequency link works only with a live connection and
 * shows a warning dialog instead.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;
import com.dalravik.tingting.util.BluetoothConnector;
import com.device.bluetooth.ConnectionCallback;

public class JoyRideActivity extends BaseOtherActivity implements ConnectionCallback {
    @Bind(R.id.txt_joy_ride_two)
    TextView mJoyRideTwo;
    @Bind(R.id.txt_joy_ride_three)
    TextView mJoyRideThree;

    @Override
    protected void onCustomClick(final View view) {

    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_joy_ride);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(getString(R.string.btn_joy_ride));
        setRightImageVisibility(View.GONE);
        // The right text is the instructions link, which onRightTextClick opens.
        setRightTextContent(R.string.btn_joy_ride_instructions);
        setRightTextVisibility(View.VISIBLE);
        changeMiniPlayerVisible(false);
        mJoyRideTwo.setText(Html.fromHtml(getResources().getString(R.string.joy_ride_two)));
        mJoyRideThree.setText(Html.fromHtml(getResources().getString(R.string.joy_ride_three)));
        // This only requests a connection when none is up; unlike FrequencySetActivity, it does
        // not connect again on every resume.
        if (!BluetoothConnector.getInstance().connected) {
            BluetoothConnector.getInstance().requestConnection(this);
        }
    }


    @Override
    protected void onRightTextClick() {
        // The parent's handling runs first, then the instructions page opens in WebViewActivity
        // with its address under the wv_url extra.
        super.onRightTextClick();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("wv_url", "http://m.fmapp.example/topic/yjjl/");
        startActivity(intent);
    }

    @OnClick({R.id.goto_set_mhz, R.id.goto_set_bluetooth, R.id.goto_home})
    public void onClickListener(final View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.goto_set_mhz:
                // FrequencySetActivity is entered only with a connection up; without one, each tap
                // shows a new warning dialog.
                if (BluetoothConnector.getInstance().connected) {
                    intent = new Intent(this, FrequencySetActivity.class);
                    startActivity(intent);
                } else {
                    showBluetoothDialog();
                }
                break;
            case R.id.goto_set_bluetooth:
                // This is the platform's Bluetooth settings action, so the user can pair or
                // connect the device by hand.
                intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                startActivity(intent);
                break;
            case R.id.goto_home:
                intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Unlike FrequencySetActivity, this builds a fresh dialog on each call and keeps no reference
     * to it. Its only button is a negative one with no listener, so pressing it does not finish
     * this screen.
     */
    public void showBluetoothDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setMessage(getResources().getString(R.string.joy_ride_not_bluetooth_lan))
                .setNegativeButton(R.string.joy_ride_ok, null);
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        BluetoothConnector.getInstance().onDeviceConnected(device);
    }

    @Override
    public void onConnectFailed(BluetoothDevice device) {
        BluetoothConnector.getInstance().onConnectFailed(device);
    }
}
