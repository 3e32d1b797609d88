/*
 * Lets the user tune the connected radio's frequency with a seek bar and two step arrows. Progress
 * maps to MHz as minFrequency plus progress times progressScale, and frequencies travel to and
 * from the radio as integer hundredths of MHz. Reads and writes run on short-lived threads, and
 * reads come back through processMessage. Arrow clicks are debounced through sending,
 * pendingChange and lastClickTime, which the UI thread and FrequencySetDelayedSendRunnable share,
 * while a finished drag sends at once. Connection changes arrive through the connector's state
 * listener and the ConnectionCallback methods.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.listener.OnPlayStateListener;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.BluetoothConnector;
import com.dalravik.tingting.util.CountFormatter;
import com.device.bluetooth.ConnectionCallback;
import com.device.bluetooth.DeviceConnection;

public class FrequencySetActivity extends BaseOtherActivity implements ConnectionCallback {
    /**
     * 读取到频率后的消息类型
     */
    final int startMode = 1;

    /**
     * 最低频率值
     */
    final double minFrequency = 87.5;

    /**
     * 最大频率
     */
    final float maxFrequency = 108.0f;

    /**
     * 步长
     */
    private final int stepSize = 5;

    /**
     * 进度条比例系数（映射到实际频率）
     */
    final double progressScale = 0.01;

    private final int maxProgress = 100;

    @Bind(R.id.txt_frequency_set_one)
    TextView mFrequencySetOne;
    @Bind(R.id.txt_frequency_set_two)
    TextView mFrequencySetTwo;
    @Bind(R.id.seekbar_frequency)
    SeekBar mSeekbarFrequency;
    @Bind(R.id.txt_frequency)
    TextView mFrequencyTxt;
    @Bind(R.id.image_left)
    ImageView mImageLeft;
    @Bind(R.id.image_right)
    ImageView mImageRight;
    /**
     * 蓝牙连接对象
     */
    DeviceConnection radio;
    /**
     * 对话框
     */
    CommonDialog dialog;

    /**
     * now is written by the delayed-send thread at each check, and lastClickTime by arrow clicks
     * made while a send is waiting; their difference decides when the waiting send fires.
     */
    long now;
    long lastClickTime;
    /**
     * 延时发送线程是否正在运行
     */
    boolean sending = false;
    /**
     * Set by an arrow click while a delayed send is already waiting, so the waiting thread holds
     * off until a full second after the latest click; cleared when a new wait starts and when the
     * send is made.
     */
    boolean pendingChange = false;
    /**
     * 连接状态监听: onStart means connected, onStop disconnected. The activity cannot implement it
     * itself, since both names clash with its lifecycle methods.
     */
    final OnPlayStateListener stateListener = new OnPlayStateListener() {
        @Override
        public void onStart() {
            onConnected();
        }

        @Override
        public void onStop() {
            onDisconnected();
        }
    };

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_frequency_set);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(getString(R.string.btn_up_mhz));
        // The connector's connection notifications reach this screen from here and onResume until
        // onDestroy.
        BluetoothConnector.getInstance().setStateListener(stateListener);
        // With a live connection the radio's frequency is read at once; otherwise this activity is
        // passed as the ConnectionCallback, and the read waits for onDeviceConnected.
        if (BluetoothConnector.getInstance().connected) {
            loadRadioState();
        } else {
            BluetoothConnector.getInstance().requestConnection(this);
        }
        // The instruction strings go through Html.fromHtml, so markup in them shows as styled
        // text.
        mFrequencySetOne.setText(Html.fromHtml(getResources().getString(R.string.frequency_set_one)));
        mFrequencySetTwo.setText(Html.fromHtml(getResources().getString(R.string.frequency_set_two)));
        setRightImageVisibility(View.GONE);
        // The right text opens JoyRideSetActivity through onRightTextClick; the right image is
        // hidden so that only the text shows.
        setRightTextContent(R.string.set);
        setRightTextVisibility(View.VISIBLE);
        changeMiniPlayerVisible(false);
        // The listener updates the label and arrow states on every progress change, including the
        // programmatic ones from the arrows and processMessage, but sends only when a drag ends.
        mSeekbarFrequency.setOnSeekBarChangeListener(new FrequencySetSeekBarListener(this));
    }

    @OnClick({R.id.image_left, R.id.image_right})
    public void onClickListener(final View view) {
        int progress;
        // Each arrow moves progress by stepSize, 5 units or 0.05 MHz; for example progress 150
        // (89.00 MHz) becomes 155 (89.05 MHz). setProgress clamps to the seek bar's range, and the
        // send is only scheduled, so a quick run of clicks ends in one write.
        switch (view.getId()) {
            case R.id.image_left:
                progress = mSeekbarFrequency.getProgress();
                mSeekbarFrequency.setProgress(progress - stepSize);
                scheduleFrequencySend();
                break;
            case R.id.image_right:
                progress = mSeekbarFrequency.getProgress();
                mSeekbarFrequency.setProgress(progress + stepSize);
                scheduleFrequencySend();
                break;
        }
    }

    /**
     * The first click starts one delayed-send thread; later clicks while it waits only stamp
     * lastClickTime and set pendingChange. Example: clicks at 0 s, 0.4 s and 0.8 s start the
     * thread at 0 s. Its check at 1 s sees 0.2 s since the last click and keeps waiting. Its check
     * at 2 s sees 1.2 s and sends once.
     */
    private void scheduleFrequencySend() {
        if (!sending) {
            sending = true;
            pendingChange = false;
            new Thread(new FrequencySetDelayedSendRunnable(this)).start();
        } else {
            lastClickTime = System.currentTimeMillis();
            pendingChange = true;
        }
    }

    /**
     * Converts progress to hundredths of MHz: progress 150 gives 87.5 + 150 × 0.01 = 89.0 MHz,
     * which is formatted, parsed back and scaled to 8900. It runs on the delayed-send thread, and
     * sendFrequency drops the value when no connection is up.
     */
    final void sendCurrentFrequency() {
        int progress = mSeekbarFrequency.getProgress();
        double frequency = minFrequency + progress * progressScale;
        int value = (int) (Double.parseDouble(CountFormatter.format(frequency)) * 100);
        sendFrequency(value);
    }

    @Override
    protected void onRightTextClick() {
        startActivity(new Intent(this, JoyRideSetActivity.class));
    }

    @Override
    protected void onCustomClick(final View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the connector's listener so it stops calling into this destroyed screen;
        // JoyRideSetActivity also clears it on create, and onResume sets it again whenever this
        // screen returns.
        BluetoothConnector.getInstance().setStateListener(null);
    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            case startMode:
                final int frequency = msg.arg1;
                // Reverses the send conversion: arg1 8900 gives 89.0 MHz and progress (89.0 −
                // 87.5) × 100 = 150. Math.round is used instead of a cast so that a product
                // landing just below a whole number, such as 149.9999, keeps its step. The
                // setProgress call updates the label through the seek bar listener but sends
                // nothing, because sending happens only at the end of a drag.
                double setMHz = frequency * progressScale;
                int progress = (int) Math.round((setMHz - minFrequency) * 100);
                mSeekbarFrequency.setProgress(progress);
                break;
        }
    }

    void sendFrequency(int frequency) {
        // Writes only when the connector reports a connection and loadRadioState has set radio;
        // otherwise the value is dropped without notice.
        if (BluetoothConnector.getInstance().connected && radio != null) {
            new Thread(new FrequencySetSendRunnable(this, frequency)).start();
        }
    }

    private void loadRadioState() {
        // radio is taken from the connector on each call, so a new connection replaces the old
        // one; the query thread reads this field, so it is set before the thread starts.
        radio = BluetoothConnector.getInstance().connection;
        if (radio != null) {
            new Thread(new FrequencyQueryRunnable(this)).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the listener again on every resume, since another screen may have cleared it;
        // without a connection the dialog covers the screen.
        BluetoothConnector.getInstance().setStateListener(stateListener);
        if (!BluetoothConnector.getInstance().connected) {
            showBluetoothDialog();
        }

    }

    public void showBluetoothDialog() {
        // The dialog is built once and reused, and it is shown only when not already showing, so
        // repeated disconnects never stack dialogs. It cannot be closed by an outside touch, and
        // its button finishes the activity.
        if (dialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.joy_ride_not_bluetooth_lan))
                    .setPositiveButton(getResources().getString(R.string.joy_ride_ok), new FrequencySetFinishListener(this));
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public void onDisconnected() {
        showBluetoothDialog();
    }

    public void onConnected() {
        // dialog stays null if the warning was never shown, hence the null check before dismissing
        // it.
        loadRadioState();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        // The connector is told of the device before loadRadioState reads its connection field.
        BluetoothConnector.getInstance().onDeviceConnected(device);
        loadRadioState();
    }

    @Override
    public void onConnectFailed(BluetoothDevice device) {
        // Only forwards the failure to the connector; this screen shows nothing of its own here.
        BluetoothConnector.getInstance().onConnectFailed(device);
    }
}
