/*
 * Base for the app's activities. onCreate requests a title-less window, lets the subclass build
 * and bind its view, binds the audio service, registers the activity on ActivityStack and, on
 * KitKat and later, tints a translucent status bar. Subscribe and favorite results arrive as
 * messages on basicHandler, whose switch sends the known codes to the callback methods and all
 * other codes to processMessage. Dialogs and toasts are run on the UI thread. The mini player is
 * hooked to the audio controller only between onResume and onPause, and two routines start
 * background sync tasks for local favorites and likes.
 */
package com.dalravik.tingting.ui.activity.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.SyncFavoriteData;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.common.dialog.LoadingDialog;
import com.dalravik.tingting.favorite.FavoriteCallback;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeCallback;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.interfaces.IAudioPlayer;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.request.FavoriteSyncRequest;
import com.dalravik.tingting.request.SyncLikeRequest;
import com.dalravik.tingting.util.PreferenceUtil;
import com.dalravik.tingting.util.TintManager;
import com.dalravik.tingting.view.MiniPlayerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity继承此类，提供消息循环，提供全部Activity的加载按钮
 * */
public abstract class AbstractActivity extends FragmentActivity implements
		View.OnClickListener, FavoriteCallback, SubscribeCallback, IAudioPlayer {

	/**
	 * Message code that ExitDialogClickListener sends when the exit dialog is confirmed; the
	 * receiving handler decides what exiting means.
	 */
	public static final int EXIT_OK = 2049;
	/**
	 * These hold R.color resource ids. SELECTCOLOR starts as DEFAULTCOLOR and is the tint onCreate
	 * uses unless isTransparent is set.
	 */
	protected int DEFAULTCOLOR = R.color.color_1fa7cb;
	protected int TRANSPARENTCOLOR = R.color.transparent;
	protected int WHITECOLOR = R.color.white;
	protected int SELECTCOLOR = DEFAULTCOLOR;

	/**
	 * Created only on KitKat and later, so it stays null on older devices.
	 */
	protected TintManager tintManager;

	/**
	 * 自定义OnClick响应处理
	 */
	protected abstract void customOnClick(View v);
	/**
	 * 初始化界面布局
	 * */
	public abstract View initContentView();

	/**
	 * Error对话框，供需要对话框的子类使用
	 */
	protected CommonDialog mErrorDialog = null;
	/**
	 * Static, so one exit dialog reference is shared by all activities, and each showExitDialog
	 * call replaces it.
	 */
	protected static CommonDialog mAlertDialog = null;
	protected LoadingDialog mProgressDialog = null;
	
	/**
	 * Taken from the singleton in onCreate and used by the player helpers; it is null before that,
	 * which is why pausePlayer and startPlayer check it.
	 */
	public AudioServiceController mAudioController; // 音频播放控制器

	/**
	 * Left null here; a subclass must assign it before onResume, or the player event and
	 * audio-player registration are skipped.
	 */
	protected MiniPlayerView miniPlayerView;

	/**
	 * 基础消息循环处理器，子类如需处理其他消息，请override processMessage
	 */
	public Handler basicHandler = new ActivityMessageHandler();
	public static final String ACTION_SHOW_PLAYER = "com.dalravik.tingting.ui.ShowPlayer";

	/**
	 * 显示确认退出的对话框，点击确定时向handler发送EXIT_OK
	 * */
	public static void showExitDialog(Context context, int messageId, Handler handler) {
		// The positive button posts EXIT_OK to whichever handler the caller passes, not to
		// basicHandler.
		mAlertDialog = new CommonDialog.Builder(context).setMessage(messageId)
				.setNegativeButton(context.getResources().getString(R.string.cancel), new NoOpClickListener())
				.setPositiveButton(context.getResources().getString(R.string.ok), new ExitDialogClickListener(handler))
				.build();
		mAlertDialog.show();
	}

	/**
	 * 处理消息的Handler
	 * */
	class ActivityMessageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only codes that none of the eight cases match reach processMessage, so a subclass
			// cannot take over these subscribe and favorite codes there.
			boolean isBaseProcess = true;
			switch (msg.what) {
				case 4102 :
					// For these codes msg.obj must hold the matching item type, or the cast throws
					// ClassCastException; a null obj passes the cast.
					subscribeSuccess((SubscribeItem)msg.obj);
					break;
				case 4224 :
					subscribeFail((SubscribeItem)msg.obj);
					break;
				case 4103 :
					cancelSubscribe((SubscribeItem)msg.obj);
					break;
				case 4225 :
					cancelSubscribeFail((SubscribeItem)msg.obj);
					break;
				case 8193 :
					favoriteSuccess((FavoriteItem)msg.obj);
					break;
				case 8194 :
					favoriteFail();
					break;
				case 8195 :
					cancelFavorite((FavoriteItem)msg.obj);
					break;
				case 8196 :
					cancelFavoriteFail();
					break;
				default :
					isBaseProcess = false;
					break;
			}
			if (!isBaseProcess) {
				processMessage(msg);
			}
		}

	};

	public void sendMessage(final int what) {
		sendMessage(what, 0, 0, null);
	}

	public void sendMessage(final int what, final Object obj) {
		sendMessage(what, 0, 0, obj);
	}

	public void sendMessage(final int what, final int arg1, final int arg2,
			final Object obj) {
		// If a subclass sets basicHandler to null, messages are silently dropped.
		if (null != basicHandler) {
			// obtainMessage reuses a pooled Message. Delivery happens later on the handler's
			// looper, so the callbacks never run inside sendMessage itself.
			Message msg = basicHandler.obtainMessage(what, arg1, arg2);
			msg.obj = obj;
			basicHandler.sendMessage(msg);
		}
	}

	/**
	 * Called from onCreate after the content view is set and ButterKnife has bound the fields, so
	 * bound views are usable here; it is skipped when onCreateTTActivity returns true.
	 */
	public abstract void handleCreate();

	/**
	 * Receives every message whose what is not one of the base codes; it does nothing by default.
	 */
	protected void processMessage(Message msg) {
	}

	/**
	 * 创建或恢复Activity时执行，返回false时继续初始化界面
	 * */
	boolean onCreateTTActivity(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any setContentView, which is why it comes ahead
		// of initContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Returning true would skip the view setup and handleCreate, while the audio, stack and
		// tint steps that follow still run.
		return false;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (onCreateTTActivity(savedInstanceState) == false) {
			View content = initContentView();
			// A null view skips setContentView and leaves any content the subclass set on its own.
			if (content != null) {
				setContentView(content);
			}
			// Binding after setContentView lets ButterKnife find the annotated views in the
			// installed layout.
			ButterKnife.bind(this);
			handleCreate();
		}
		mAudioController = AudioServiceController.getInstance();
		mAudioController.bindAudioService(this);
		// Pushed on every create and removed again in onDestroy.
		ActivityStack.getInstance().push(this);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			setTranslucentStatus(true);
			tintManager = new TintManager(this);
				tintManager.setStatusBarTintEnabled(true);
				// isTransparent and SELECTCOLOR are read only here, so a subclass must set them
				// before this point; later setSelectColor calls do not retint the bar.
				tintManager.setStatusBarTintColor(isTransparent?TRANSPARENTCOLOR:SELECTCOLOR);
		}
		AppContextProvider.init(this);
	}

	/**
	 * Only updates the field; the status bar reflects it only if it is set before onCreate reaches
	 * the tint step.
	 */
	public void setSelectColor(final int selectColor){
		SELECTCOLOR = selectColor;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().remove(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// notifyResume runs before this activity joins the resumed set, just as notifyPause in
		// onPause runs before it is removed.
		ActivityStack.getInstance().notifyResume();
		ActivityStack.getInstance().addResumed(this);
		// The mini-player hooks are added here and removed in onPause, so the controller reaches
		// this activity as an audio player only while it is in the foreground.
		if (miniPlayerView != null) {
			miniPlayerView.registerPlayEvent();
			mAudioController.addAudioPlayer(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStack.getInstance().notifyPause();
		ActivityStack.getInstance().removeResumed(this);
		if (miniPlayerView != null) {
			miniPlayerView.unregisterPlayEvent();
			mAudioController.removeAudioPlayer(this);
		}
	}

	@Override
	public void onClick(View v) {
		customOnClick(v);
	}

	/**
	 * 创建一个Error对话框
	 * 
	 * 
	 * */
	public final void showErrorDialog(final int res) {
		showErrorDialog(getString(res));
	}

	/**
	 * 创建一个Error对话框
	 * 
	 * -
	 * @param errortip
	 *            要显示的提示文本
	 * 
	 * */
	public final void showErrorDialog(final String errortip) {
		// runOnUiThread runs the runnable at once when already on the UI thread and posts it
		// otherwise, so these dialog helpers can be called from worker threads.
		runOnUiThread(new ShowErrorRunnable(this, errortip));
	}

	/**
	 * dissmissError对话框
	 * 
	 * -
	 */
	public final void dissErrorDialog() {
		runOnUiThread(new DismissErrorRunnable(this));
	}

	/**
	 * 创建一个Error对话框
	 * 
	 * 
	 * @param errortip
	 *            要显示的提示文本
	 * @param okString
	 *            确定对应的提示文本
	 * 
	 * */
	public final void showErrorDialog(final String errortip, final String okString) {
		runOnUiThread(new ShowErrorButtonRunnable(this, okString, errortip));
	}

	/**
	 * 设置状态栏半透明
	 * */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			// OR sets only the translucent-status bit and AND with its complement clears only that
			// bit, leaving other window flags untouched; setAttributes then applies the change.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * 显示加载提示信息
	 * */
	public void showProgressDlg() {
		// Every showProgressDlg overload funnels into the two-string version, which passes only
		// the message text to ShowProgressRunnable.
		showProgressDlg(R.string.progressdlgtitle, R.string.nowisloading);
	}

	/**
	 * 显示加载提示信息
	 * */
	public final void showProgressDlg(int msgid) {
		showProgressDlg(R.string.progressdlgtitle, msgid);
	}

	/**
	 * 显示加载提示信息
	 * */
	public final void showProgressDlg(String msgtip) {
		showProgressDlg(getString(R.string.progressdlgtitle), msgtip);
	}

	public final void showProgressDlg(int titleid, int msgid) {
		showProgressDlg(getString(titleid), getString(msgid));
	}

	public final void showProgressDlg(String titletip, final String msgtip) {
		runOnUiThread(new ShowProgressRunnable(this, msgtip));
	}

	/**
	 * 撤销progressdialog
	 * 
	 */
	public void dismissDlg() {
		runOnUiThread(new DismissProgressRunnable(this));
	}

	/** showToast */
	public final void showToast(final int msgid) {
		showToast(getString(msgid));
	}

	/** showToast */
	public final void showToast(final String msg) {
		runOnUiThread(new ShowToastRunnable(this, msg));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void pausePlayer() {
		// Stores -1 under play_list_sort and calls setSort(true) whether or not audio is playing.
		AppPrefs.setIntValueCopy("play_list_sort", -1);
		if (mAudioController != null) {
			mAudioController.setSort( true);
			if (mAudioController.isPlaying()) {
				// isPlayer records that this call did the pausing, so startPlayer resumes only
				// playback it stopped itself.
				isPlayer = true;
				mAudioController.pause();
			}
		}
	}

	public void startPlayer() {
		if (mAudioController != null && isPlayer == true) {
			// For example, with audio playing, pausePlayer then startPlayer plays again only if
			// isCurPlayState is true. Either way isPlayer is reset, so a second startPlayer does
			// nothing.
			if (AppPrefs.isCurPlayState()) {
				
				mAudioController.play();
			}
			isPlayer = false;
		}
	}

	private boolean isPlayer = false;

	/**
	 * True by default, so hiding the keyboard on an outside touch stays on unless a subclass calls
	 * setEventControl(false).
	 */
	private boolean eventControl = true;

	/**
	 * 是否在点击输入框以外区域时隐藏软键盘
	 */
	public void setEventControl(boolean eventControl) {
		this.eventControl = eventControl;
	}

	// 处理Touch事件
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Checks only on ACTION_DOWN and always passes the event on, so hiding the keyboard never
		// consumes the touch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && eventControl) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				hideSoftInput(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
	 */
	private boolean isShouldHideInput(View v, MotionEvent event) {
		// A null or non-EditText focus returns false, which also keeps v non-null at the
		// hideSoftInput call.
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// Bounds are strict and compared with the window location. With the field at left 20,
			// top 100 and size 200x50, a touch at (30,120) is inside and returns false; (30,160),
			// or any touch exactly at x 20, is outside and returns true.
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	/**
	 * 隐藏键盘
	 */
	public void hideSoftInput(IBinder token) {
		// getWindowToken is null for a view that is not attached to a window, and then nothing
		// happens.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void hideSoftInput(View view) {
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Unlike the token overload there is no null check here, so view must be non-null.
		im.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	
	
	@Override
	public void updateState(int state) {
		// Each IAudioPlayer callback forwards to the mini player when the subclass has one, and
		// does nothing otherwise.
		if(miniPlayerView != null)
			miniPlayerView.updateState(state);
	}

	@Override
	public void bufferingUpdate(int percent) {
		if(miniPlayerView != null)
			miniPlayerView.bufferingUpdate(percent);
	}

	@Override
	public void completion() {
		if(miniPlayerView != null)
			miniPlayerView.completion();
	}
	
	@Override
	public void updateUI(){
		if(miniPlayerView != null)
			miniPlayerView.updateUI();
	}
	
	@Override
	public void prepared(){
		if(miniPlayerView != null)
			miniPlayerView.prepared();
	}
	
	@Override
	public void startPrepare(){
		if(miniPlayerView != null)
			miniPlayerView.startPrepare();
	}

	@Override
	public void subscribeSuccess(SubscribeItem item) {
		// The success paths only show a toast, while the failure paths below first dismiss the
		// progress dialog.
		showToast(R.string.subscribe_success);
	}

	@Override
	public void cancelSubscribe(SubscribeItem item) {
		showToast(R.string.subscribe_cancel);
	}

	@Override
	public void subscribeFail(SubscribeItem item) {
		dismissDlg();
		showToast(R.string.subscribe_success_fail);
	}

	@Override
	public void cancelSubscribeFail(SubscribeItem item) {
		dismissDlg();
		showToast(R.string.subscribe_cancel_fail);
	}

	protected boolean isTransparent = false;

	/**
	 * 通过resId获取布局
	 */
	protected View getContentView(int layoutId){
		// Inflating with a null root returns the layout's own root view unattached, without
		// applying its layout_ attributes against a parent.
		View view = LayoutInflater.from(this).inflate(layoutId,null);
		return view;
	}

	public void syncSubscribe(boolean isNeedWait){
		// The isSyncData flag in the main preferences makes this run once. It is set to true
		// before the task starts, so later calls skip it whatever the task's outcome.
		boolean syncData = PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(),"isSyncData",false);
		// Nothing happens when isNeedWait is false.
		if(isNeedWait){
			if(!syncData){
				PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(),"isSyncData",true);
				BaseRequest request = new BaseRequest();
				CancelFavoriteCallback callback = new CancelFavoriteCallback(this,this);
				// THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead of
				// queueing it on the default serial executor.
				callback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,request);
			}
		}
	}

	@Override
	public void favoriteFail(){
		showToast(R.string.favorite_failed);
	}

	@Override
	public void favoriteSuccess(FavoriteItem item) {
		// Favorites of the FM type get their own toast text; every other type gets the generic
		// success text.
		if(FavoriteType.FAVORITETYPE_FM == item.getType())
			showToast(R.string.favorite_my_radio);
		else
			showToast(R.string.favorite_success);
	}

	@Override
	public void cancelFavorite(FavoriteItem item){
		showToast(R.string.favorite_cancel_success);
	}

	@Override
	public void cancelFavoriteFail() {
		dismissDlg();
		showToast(R.string.favorite_cancel_failed);
	}


	/**
	 * 同步收藏数据
	 */
	protected void syncCollectData(){
		// datas and sortid are passed to collectFavoriteSync to be filled in place from six
		// tables, each tagged with the numeric type passed next to it.
		List<SyncFavoriteData>  datas=new ArrayList<SyncFavoriteData>();
		StringBuffer sortid = new StringBuffer();
		LocalCacheDao.getInstance(this).collectFavoriteSync("favoriteaudio", 1, datas,sortid);
		LocalCacheDao.getInstance(this).collectFavoriteSync("favoritealbum", 2, datas,sortid);
		LocalCacheDao.getInstance(this).collectFavoriteSync("favoriteradio", 3, datas,sortid);
		LocalCacheDao.getInstance(this).collectFavoriteSync("favoritespeech", 4,datas,sortid);
		LocalCacheDao.getInstance(this).collectFavoriteSync("myradio", 5, datas,sortid);
		LocalCacheDao.getInstance(this).collectFavoriteSync("favoriteSpecial", 7, datas,sortid);
		// A favourite made on a screen is kept in table_favorite: those made as a guest go too.
		for (FavoriteItem item : LocalCacheDao.getInstance(this).getGuestFavoriteRecords()) {
			SyncFavoriteData sf = new SyncFavoriteData();
			sf.setFavorite_type(item.getTypeId() + "");
			sf.setFavorite_id(item.getId() + "");
			sf.setCtime("");
			datas.add(sf);
			// Guest records go in with an empty ctime, and audio records with a non-zero subId
			// also add an "id,subId;" pair to sortid.
			if (item.getType() == FavoriteType.FAVORITETYPE_AUDIO && item.getSubId() != 0)
				sortid.append(item.getId() + "," + item.getSubId() + ";");
		}
		// When there is no local data, no request is sent.
		if(datas.size() > 0){
			Gson gson = new Gson();
			FavoriteSyncRequest sync ;
			if(sortid.toString().isEmpty()){
				sync =new FavoriteSyncRequest(gson.toJson(datas));
			}else{
				// This strips the trailing separator, so "12,3;45,6;" becomes "12,3;45,6"; an
				// empty buffer uses the one-argument request instead.
				sync =new FavoriteSyncRequest(gson.toJson(datas),sortid.toString().substring(0,sortid.length()-1));
			}
			FavoriteSyncTask task = new FavoriteSyncTask(this,this);
			// When this task succeeds, FavoriteSyncTask clears the local tables this upload was
			// read from.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,sync);
		}
	}

	public void syncLikeData(){
		SyncLikeRequest request = new SyncLikeRequest();
		SyncLikeCallback callback = new SyncLikeCallback(this,null);
		// execute() uses the default serial executor, so this waits behind other serially queued
		// AsyncTasks; null is passed as the callback's second argument.
		callback.execute(request);
	}

	protected void releaseImageView(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// Clearing the callback detaches the drawable from this view before both the image
				// and the background are cleared.
				drawable.setCallback(null);
			}
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
		}
	}


}
