/*
 * Base fragment for screens that show audio content, react to favorite and subscribe results and
 * follow player state. onAttach caches the activity and its resources. onCreateView fetches the
 * shared AudioServiceController, then calls the subclass hooks createView, initViews and initData
 * in that order, binding views in between. While resumed, the fragment is registered with the
 * controller as a player listener and refreshes its play state; onPause unregisters it. Favorite
 * and subscribe outcomes arrive as messages on the fragment's handler, which routes known codes to
 * toast-showing callbacks and passes every other message to the subclass's onMessage.
 */
package com.dalravik.tingting.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.LoadingDialog;
import com.dalravik.tingting.favorite.FavoriteCallback;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeCallback;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.interfaces.IAudioPlayer;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.ToastUtil;

/**基类Fragment
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class BaseAudioFragment extends Fragment implements FavoriteCallback,SubscribeCallback,IAudioPlayer{
    /**
     * Set in onAttach and null until then; the toast and dialog helpers below dereference
     * activity, so they need an attached fragment.
     */
    protected Resources resources;
    protected Activity activity;
    /**
     * Fetched in onCreateView; onResume and onPause skip player registration while it is still
     * null.
     */
    protected AudioServiceController audioController;
    public boolean dataChanged = false;
    LoadingDialog loadingDialog;

    /**
     * Subclasses pass this handler to adapters and helper views, so the messages those send come
     * back through ResultHandler.
     */
    protected Handler handler = new ResultHandler();

    /**
     * Matches msg.what against the eight favorite and subscribe result codes. A match calls the
     * corresponding callback, passing msg.obj cast to FavoriteItem or SubscribeItem where the
     * callback takes an item. Any other code, including a subclass's own codes, goes to onMessage.
     */
    public class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean handled = false;
            switch (msg.what) {
                case 8193:
                    favoriteSuccess((FavoriteItem)msg.obj);
                    handled = true;
                    break;
                case 8194:
                    favoriteFail();
                    handled = true;
                    break;
                case 8195:
                    cancelFavorite((FavoriteItem)msg.obj);
                    handled = true;
                    break;
                case 8196:
                    cancelFavoriteFail();
                    handled = true;
                    break;
                case 4102:
                    subscribeSuccess((SubscribeItem) msg.obj);
                    handled = true;
                    break;
                case 4103:
                    cancelSubscribe((SubscribeItem)msg.obj);
                    handled = true;
                    break;
                case 4224:
                    subscribeFail((SubscribeItem)msg.obj);
                    handled = true;
                    break;
                case 4225:
                    cancelSubscribeFail((SubscribeItem)msg.obj);
                    handled = true;
                    break;
            }
            // handled stays false only when no case matched, so each message reaches either one
            // callback or onMessage, never both.
            if (!handled) {
                BaseAudioFragment.this.onMessage(msg);
            }
        }
    }

    @Override
    public void favoriteSuccess(FavoriteItem favoriteItem) {
        if(FavoriteType.FAVORITETYPE_FM == favoriteItem.getType()){
            ToastUtil.showToast(getActivity(), R.string.favorite_my_radio);
        } else {
            ToastUtil.showToast(activity, R.string.favorite_success);
        }
    }

    @Override
    public void favoriteFail() {
        dismissDialog();
        ToastUtil.showToast(activity, R.string.favorite_failed);
    }

  @Override
    public void cancelFavorite(FavoriteItem favoriteItem) {
        ToastUtil.showToast(activity, R.string.favorite_cancel_success);
    }
    @Override
    public void cancelFavoriteFail() {
        dismissDialog();
        ToastUtil.showToast(activity, R.string.favorite_cancel_failed);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        resources = activity.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        audioController = AudioServiceController.getInstance();
        View view = createView(inflater);
        ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    /**
     * Starts pClass from the cached activity; a null bundle just means no extras are added.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null. Code that runs after this, such as a late
        // network callback, can find those fields null.
        ButterKnife.unbind(this);
    }

    /**
     * Subclass hooks. onMessage receives handler messages that ResultHandler did not consume.
     * createView, initViews and initData are called from onCreateView in that order.
     * updatePlayState is called on resume and on updateState(12288).
     */
    abstract void onMessage(Message msg);
    abstract View createView(LayoutInflater inflater);
    abstract void initViews();
    abstract void initData();
    abstract void updatePlayState();

    /**
     * Posts to the UI thread so worker threads can call it; only the message argument is handed to
     * the runnable.
     */
    public final void showMessage(String title, String message) {
        activity.runOnUiThread(new ShowDialogRunnable(this, message));
    }
    public void dismissDialog() {
        activity.runOnUiThread(new DismissDialogRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (audioController != null) {
            audioController.addAudioPlayer(this);
            updatePlayState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioController != null) {
            audioController.removeAudioPlayer(this);
        }
    }

    @Override
    public void startPrepare() {

    }

    @Override
    public void updateState(int state) {
        if (state == 12288) {
            updatePlayState();
        }
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void prepared() {

    }

    @Override
    public void bufferingUpdate(int percent) {

    }

    @Override
    public void completion() {

    }

    /**
     * No-op unless the host is a BaseOtherActivity.
     */
    public void setMiniPlayerVisible(boolean visible) {
        if (activity instanceof BaseOtherActivity) {
            ((BaseOtherActivity) activity).changeMiniPlayerVisible(visible);
        }
    }

    @Override
    public void subscribeSuccess(SubscribeItem item) {
        ToastUtil.showToast(activity, R.string.subscribe_success);
    }

    @Override
    public void cancelSubscribe(SubscribeItem item) {
        ToastUtil.showToast(activity, R.string.subscribe_cancel);
    }

    /**
     * Subscribe failures, like favorite failures, dismiss the loading dialog first; the success
     * callbacks only toast.
     */
    @Override
    public void subscribeFail(SubscribeItem item) {
        dismissDialog();
        ToastUtil.showToast(activity, R.string.subscribe_success_fail);
    }

    @Override
    public void cancelSubscribeFail(SubscribeItem item) {
        dismissDialog();
        ToastUtil.showToast(activity, R.string.subscribe_cancel_fail);
    }
}
