/*
 * Drives the settings screen: handleCreate fills the views from AccountManager and AppPrefs, and
 * every tappable row or checkbox goes through the single OnClick switch. For the switch-like
 * settings the stored preference decides the state: OnClick flips the stored flag and then sets
 * the checkbox from it. Clearing the image cache is split in two, with OnClick showing a
 * confirmation through basicHandler and processMessage doing the clearing on EXIT_OK. Update
 * checks and the push toggle disable their view and post a delayed runnable on basicHandler.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.request.PushBindOrUnBindUserRequest;
import com.dalravik.tingting.task.PushBindOrUnBindUserTask;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.update.UpdateManager;
import com.dalravik.tingting.util.FileUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

public class SetActivity extends BaseOtherActivity {
    @Bind(R.id.rlayout_set_about)
    RelativeLayout mAboutTT;//关于听听

    @Bind(R.id.rlayout_set_phone)
    RelativeLayout setPhone;

    @Bind(R.id.rlayout_set_clear)
    RelativeLayout mClearCache;//清除缓存

    @Bind(R.id.rlayout_set_private)
    RelativeLayout mPrivate;//私密

    @Bind(R.id.rlayout_set_feedback)
    RelativeLayout mFeedBack;//建议反馈

    @Bind(R.id.rlayout_set_help)
    RelativeLayout mHelp;//帮助

    @Bind(R.id.rlayout_set_update)
    RelativeLayout mUpdate;//更新

    @Bind(R.id.rlayout_down_load)
    RelativeLayout mDownLoad;//下载

    @Bind(R.id.private_line)
    View privateLine;

    @Bind(R.id.btn_set_getout)
    Button mOutApp;//退出

    @Bind(R.id.cache_num)
    TextView mCache_num;


    @Bind(R.id.chk_set_down)
    CheckBox mAudionDownload; //自主下载和自动下载

    @Bind(R.id.chk_set_play)
    CheckBox mAudionPlay; //手机流量收听


    @Bind(R.id.chk_advert)
    CheckBox mOpenAdvertPoint; //开屏特效

    @Bind(R.id.chk_push_open)
    CheckBox mPushBox;//推送 check


    @Bind(R.id.chk_lock_open)
    CheckBox mLockScreen;//锁屏功能开启/关闭

    @Bind(R.id.txt_phone_bind)
    TextView mPhoneNum;//有效验证手机号




    /**
     * Set in initContentView and used for intents, the feedback launcher, the push task and the
     * logout toast.
     */
    Context context;

    @Override
    public View initContentView() {
        context = this;
        return getContentView(R.layout.activity_set);
    }

    @Override
    public void handleCreate() {
        refreshSettingsView();
        setCenterViewContent(R.string.set);
        setRightImageVisibility(View.INVISIBLE);
        // Guests get no logout button. The default-settings step below calls syncDownloadBox,
        // which can also start or stop the download service, so merely opening this screen can
        // send WifiStart or WifiStop.
        if (!AccountManager.isLogin()){
            mOutApp.setVisibility(View.GONE);
        }
        //默认设置
        syncDownloadBox(mAudionDownload);
        mOpenAdvertPoint.setChecked(AppPrefs.isAdvertPointStatus());
        mAudionPlay.setChecked(AppPrefs.isPlayOn4G());
        mPushBox.setChecked(AppPrefs.isPushControlFlag());
        mLockScreen.setChecked(AppPrefs.isLock());
        
    }

    private void refreshSettingsView() {
        // The label uses the same directory name and argument that processMessage uses when
        // clearing, so both places must change together.
        mCache_num.setText(FileUtil.getCacheSize(this, "uil-images", 2));
        if (AccountManager.isLogin()) {
            setPhone.setVisibility(View.VISIBLE);
            mPrivate.setVisibility(View.VISIBLE);
            privateLine.setVisibility(View.VISIBLE);
            // Worked case: logged in with a number shows the phone row with the number put into
            // btn_phone_bind; logged in with an empty number hides that row again; logged out
            // hides the phone row, the private row and its divider line.
            if (!TextUtils.isEmpty(AccountManager.getPhoneNumber())) {
                mPhoneNum.setText(getString(R.string.btn_phone_bind, AccountManager.getPhoneNumber()));
            } else {
                setPhone.setVisibility(View.GONE);
            }
        } else {
            mPrivate.setVisibility(View.GONE);
            setPhone.setVisibility(View.GONE);
            privateLine.setVisibility(View.GONE);
        }
    }


    /**
     * 设置按钮
     */

    @OnClick({R.id.rlayout_set_about, R.id.rlayout_set_clear, R.id.rlayout_set_private, R.id.rlayout_set_feedback, R.id.rlayout_set_help,
            R.id.rlayout_set_update, R.id.rlayout_down_load, R.id.btn_set_getout,
            R.id.chk_push_open,R.id. chk_set_down,R.id. chk_advert,R.id. chk_set_play,R.id. chk_lock_open})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_set_about://关于听听
                startActivity(new Intent(context, AboutTTActivity.class));
                break;
            case R.id.rlayout_set_private://私密
                startActivity(new Intent(context, PrivateActivity.class));
                break;
            case R.id.rlayout_set_clear://清除缓存
                showExitDialog(this, R.string.clear_user_cache_space, basicHandler);
                break;
            case R.id.rlayout_set_feedback://建议反馈
                ActivityLauncher.openFeedback(context);
                break;
            case R.id.rlayout_set_help://帮助
                startActivity(new Intent(context, HelpActivity.class));
                break;

            case R.id.rlayout_set_update://更新
                // The row stays disabled until the runnable posted 600 ms later runs, so repeated
                // taps in that window cannot start further update checks.
                mUpdate.setEnabled(false);
                UpdateManager.getInstance().checkUpdate(true);
                basicHandler.postDelayed(new EnableUpdateRunnable(this), 600);
                break;

            case R.id.rlayout_down_load:
                //跳转下载
                startActivity(new Intent(this, DownLoadPathActivity.class));

                break;
            case R.id.btn_set_getout://退出当前登录用户
                //发送消息至服务器解除绑定
                if(!TextUtils.isEmpty(AppPrefs.getBaiduChannelId())){
                    // The push unbind request is sent only when a channel id was stored; it runs
                    // on the thread pool so it does not queue behind other AsyncTasks, and it is
                    // started before the account data is cleared below.
                    new PushBindOrUnBindUserTask(context, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PushBindOrUnBindUserRequest());
                }
                //登出 清空账户信息
                LogoutHelper.logout(this);
                AccountManager.clear();
                AccountManager.setLoginName("");
                
                Toast.makeText(context, R.string.goout, Toast.LENGTH_SHORT).show();
                finish();
                break;
            //ads
            case R.id.chk_advert:
                // Worked case: a stored false means this tap turns it on, so both pref and box
                // become true; the box is set from the pref rather than left to its own toggle.
                if (!AppPrefs.isAdvertPointStatus()) {
                    mOpenAdvertPoint.setChecked(true);
                    AppPrefs.setAdvertPointStatus(true);
                } else {
                    mOpenAdvertPoint.setChecked(false);
                    AppPrefs.setAdvertPointStatus(false);
                }
                break;

            // Flips the stored flag and lets syncDownloadBox set the box and start or stop the
            // download service to match.
            case R.id.chk_set_down:
                //自动下载开关
                AppPrefs.setAudioDownload(!AppPrefs.isAudioDownload());
                syncDownloadBox(mAudionDownload);
                break;
            case R.id.chk_set_play:
                //开启关闭流量收听电台
            	AudioServiceController mController = AudioServiceController.getInstance();
                if (!AppPrefs.isPlayOn4G()) {
                    //原来是关闭状态
                    mAudionPlay.setChecked(true);
                    AppPrefs.setPlayOn4G(true);
                } else {
                    // Turning the setting off also pauses the controller when live playback is
                    // running and getNetworkType returns 2; turning it on never resumes anything.
                    mAudionPlay.setChecked(false);
                    AppPrefs.setPlayOn4G(false);
                    if (NetworkUtil.getNetworkType(this) == 2 &&
                    		EnumPlayType.PLAYTYPE_LIVE == AppPrefs.getPlayType() && mController.isPlaying()) {//是否流量状态
                        mController.pause();
                    }
                }
                break;
            case R.id.chk_push_open:
                // The box is disabled and the actual toggle is left to the runnable posted 300 ms
                // later, so taps are ignored while it stays disabled.
                mPushBox.setEnabled(false);
                basicHandler.postDelayed(new SetPushToggleRunnable(this), 300);
                break;

            // Same pattern as the other toggles: the stored flag decides the new state and the box
            // follows it.
            case R.id.chk_lock_open:
                //开启关闭锁屏功能
                if (AppPrefs.isLock()) {
                    AppPrefs.setLock(false);
                    mLockScreen.setChecked(false);
                } else {
                    AppPrefs.setLock(true);
                    mLockScreen.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 同步选择框的状态
     *
     * @param btn
     */
    public void syncDownloadBox(CheckBox btn) {
        // When the flag is on, WifiStart is sent only on a Wi-Fi connection; when off, WifiStop is
        // sent whenever getNetworkState is not 1. setPackage limits each service intent to this
        // app, making the action-only intent explicit, and the sendInfo extra names the action for
        // the service.
        if (AppPrefs.isAudioDownload()) { //下载开关
            btn.setChecked(true);
            if (NetworkUtil.isWifiConnected()) {
                Intent intentWifiStart = new Intent("com.dalravik.tingting.DOWNLOADSERVICE");
                intentWifiStart.setPackage(getPackageName());
                intentWifiStart.putExtra("sendInfo", "WifiStart");
                startService(intentWifiStart);
            }
        } else { //下载开关关闭
            btn.setChecked(false);
            if (NetworkUtil.getNetworkState(this) != 1) {
                Intent intentWifiStop = new Intent("com.dalravik.tingting.DOWNLOADSERVICE");
                intentWifiStop.setPackage(getPackageName());
                intentWifiStop.putExtra("sendInfo", "WifiStop");
                startService(intentWifiStop);

            }

        }
    }

    @Override
    protected void onCustomClick(View view) {

    }

    @Override
    protected void processMessage(Message msg) {
        switch (msg.what) {
            // The cache is cleared before its size is read again, so the label shows what is left
            // afterwards; super still runs for EXIT_OK as well as every other message.
            case EXIT_OK:
                FileUtil.clearCache("uil-images", 2);
                mCache_num.setText(FileUtil.getCacheSize(this, "uil-images", 2));
                break;

        }
        super.processMessage(msg);
    }

    @Override
    protected void onLeftImageClick() {
        // The title-bar back arrow takes the same path as the hardware back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        this.finish();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// The page name must match the one in onPause so Umeng can pair the start with the end.
    	MobclickAgent.onPageStart("SetActivity");
    	MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPageEnd("SetActivity");
    	MobclickAgent.onPause(this);
    }
}
