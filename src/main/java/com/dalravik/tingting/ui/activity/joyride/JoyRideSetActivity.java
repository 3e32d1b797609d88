/*
 * Settings screen for the radio's music tip switch. On create it reads the switch from the radio
 * on a background thread, or requests a connection first. The result returns through
 * processMessage as a startMode message whose obj is a Boolean. A tap flips the icon and
 * musicTipOn at once and writes the new state on another thread, but only while a connection is
 * up.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;
import com.dalravik.tingting.util.BluetoothConnector;
import com.device.bluetooth.ConnectionCallback;
import com.device.bluetooth.DeviceConnection;

public class JoyRideSetActivity extends BaseOtherActivity implements ConnectionCallback {
    /**
     * 读取到开关状态后的消息类型
     */
    final int startMode = 1;
    @Bind(R.id.musictip_icon)
    ImageView mMusictip;
    /**
     * 音乐提示开关
     */
    boolean musicTipOn = false;
    /**
     * 蓝牙连接对象
     */
    DeviceConnection radio;

    @Override
    protected void onCustomClick(final View view) {

    }

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_joy_ride_setting);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(getString(R.string.set));
        setRightImageVisibility(View.GONE);
        setRightTextContent(R.string.btn_joy_ride_instructions);
        setRightTextVisibility(View.VISIBLE);
        changeMiniPlayerVisible(false);
        // Clears any connection listener left by FrequencySetActivity, so that screen's dialog and
        // reload do not fire while this one is in front; that screen sets it again in its
        // onResume.
        BluetoothConnector.getInstance().setStateListener(null);
        if (BluetoothConnector.getInstance().connected) {
            loadRadioState();
        } else {
            BluetoothConnector.getInstance().requestConnection(this);
        }
    }

    private void loadRadioState() {
        // radio is read fresh from the connector, and the status thread starts only when one
        // exists, so without a connection musicTipOn stays false.
        radio = BluetoothConnector.getInstance().connection;
        if (radio != null) {
            new Thread(new JoyRideSetStatusRunnable(this)).start();
        }
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case startMode:
                // obj must be a non-null Boolean, since the cast and unboxing throw otherwise;
                // true shows the open image and false the closed one.
                musicTipOn = (Boolean) msg.obj;
                if(musicTipOn){
                    mMusictip.setImageResource(R.drawable.open);
                }else{
                    mMusictip.setImageResource(R.drawable.private_radio_close);
                }
                break;
        }
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("wv_url", "http://m.fmapp.example/topic/yjjl/");
        startActivity(intent);
    }

    @OnClick(R.id.musictip_icon)
    public void onClickListener(final View view) {
        switch (view.getId()) {
            case R.id.musictip_icon:
                // The icon is switched from the old value before the flag flips, so both end up
                // matching: off becomes on with the open image.
                if (musicTipOn) {
                    mMusictip.setImageResource(R.drawable.private_radio_close);
                } else {
                    mMusictip.setImageResource(R.drawable.open);
                }
                musicTipOn = !musicTipOn;
                sendMusicTipState();
                break;
        }
    }

    private void sendMusicTipState() {
        // Without a connection or radio the tap still changes the icon and flag here, but nothing
        // reaches the radio.
        if (BluetoothConnector.getInstance().connected && radio != null) {
            new Thread(new JoyRideSetSaveRunnable(this)).start();
        }
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        // The connector is told of the device before loadRadioState reads its connection field,
        // which then triggers the switch read.
        BluetoothConnector.getInstance().onDeviceConnected(device);
        loadRadioState();
    }

    @Override
    public void onConnectFailed(BluetoothDevice device) {
        BluetoothConnector.getInstance().onConnectFailed(device);
    }
}
