/*
 * Comment screen for an object whose type and id come from the launching intent. It pages comments
 * from the server, sends text or recorded voice comments, and lets the user reply to, like,
 * forward or favorite a comment and play voice comments. UI work goes through processMessage on
 * the base handler, where network callbacks, timers, upload and download tasks and the popup menu
 * post by message code. A voice send runs the record countdown, finishVoiceRecording, a conversion
 * thread, the upload on MSG_UPLOAD_AUDIO, and sendComment on MSG_UPLOAD_SUCCESS. The flags
 * sending, sendingComment and waitingUpload block duplicate sends, and resetSendState clears all
 * three together.
 */
package com.dalravik.tingting.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.Forward;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.miniplayer.PopMenuDialog;
import com.dalravik.tingting.request.CommentRequest;
import com.dalravik.tingting.request.CommentdiggRequest;
import com.dalravik.tingting.request.GetCommentListRequest;
import com.dalravik.tingting.response.GetCommentListResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.CommentListAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.AudioDownloadTask;
import com.dalravik.tingting.util.AudioUploadTask;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;
import com.dalravik.tingting.view.InputMethodLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 吐槽界面
 */
public class TingtingCommentActivity extends BaseOtherActivity implements
		OnTingTingListener  {
	PullToRefreshListView listView;
	private CommentListAdapter commentAdapter;
	private String commentTitle;
	private String commentType;
	private String commentId;
	EditText editText;
	private ImageView voiceButton;
	private int audioLength;
	/**
	 * Private message codes for processMessage. They share one switch with the PopMenuDialog,
	 * AudioDownloadTask and AudioUploadTask codes, so their values must not collide with those.
	 */
	final int MSG_LOAD_COMMENTS = 24848;
	final int MSG_REFRESH_LIST = 24849;
	final int MSG_NOTIFY_LIST = 24850;
	final int MSG_FINISH_REFRESH = 24851;
	final int MSG_UPDATE_SECOND = 24852;
	final int MSG_UPLOAD_AUDIO = 24853;
	final int MSG_CLEAR_INPUT = 24854;
	final int MSG_HIDE_PROMPT = 24855;
	final int MSG_SHOW_NO_DATA = 24856;
	final int MSG_START_TEXT_RECOG = 24857;
	/**
	 * 1-based page for the next request. updatePullState advances it after a full page, and
	 * loadComments resets it to 1 while sendingComment is set.
	 */
	private int page = 1;
	/**
	 * Index into comments of the row the popup menu or a row tap acted on. The menu cases and the
	 * favorite callbacks read it later, so it must still point at that row when they run.
	 */
	private int selectedPosition;
	int commentCount = 0;
	ArrayList<GetCommentListResponse.CommentInfoN> comments = new ArrayList<GetCommentListResponse.CommentInfoN>();
	private String inputText;
	GetCommentListResponse.CommentInfoN currentComment;
	private boolean pendingSave = false;
	private TextView sendButton;
	/** 展示无数据时候的视图 */
	private TextView noDataText;
	/**
	 * Set while a like request is outstanding, so diggComment ignores further taps until it is
	 * cleared.
	 */
	boolean diggInProgress = false;
	/**
	 * Comment ids already liked, keyed by comment id and shared with the adapter. An entry in
	 * either this map or praisedComments blocks a new like in diggComment.
	 */
	@SuppressLint("UseSparseArrays")
	Map<Integer, Boolean> likedComments = new HashMap<Integer, Boolean>();
	@SuppressLint("UseSparseArrays")
	private Map<Integer, Boolean> praisedComments = new HashMap<Integer, Boolean>();
	/** 语音下载路径记录 */
	@SuppressLint("UseSparseArrays")
	private Map<Integer, String> downloadedPaths = new HashMap<Integer, String>();
	/** 当前正在播放的 */
	private int playingCommentId = 0 ;
	/**
	 * True from the start of a send until resetSendState. It rejects a second text send and makes
	 * loadComments reload page 1.
	 */
	boolean sendingComment = false;
	/**
	 * True while the press-to-record button replaces the text box. sendComment uses it to choose
	 * content type 0 (voice) or 1 (text).
	 */
	private boolean voiceMode = false;
	private int[] location = new int[2];
	Rect viewRect = new Rect() ;
	private final int NO_REPLY_ID = -100 ;  

	Button pressTapeButton;
	private final int PAGE_SIZE = 5 ;

	LinearLayout promptLayout;
	ImageView inputingImage;
	RelativeLayout secondLayout;
	TextView secondNumView;
	ImageView timeShortImage;
	TextView promptText;
	ProgressBar progressBar;
	boolean inSendArea = false;
	/**
	 * Seconds remaining of 60 while recording. sendComment sends 60 - countdown as the duration
	 * (47 remaining gives 13 s), and finishVoiceRecording treats a value still at 60 as too short.
	 */
	int countdown = 60;
	int touchY;
	private Timer recordTimer;
	private Timer uploadTimer;
	private String voicePath;
	boolean voiceFinished = false;
	boolean sending;
	boolean waitingUpload;
	boolean firstLoad = true;
	/**
	 * User id of the comment being replied to, 0 for none. The reply menu sets it, and the next
	 * text send uses it once as the reply target and then clears it.
	 */
	private int replyUserId = 0 ;
	
	private InputMethodLayout inputMethodLayout;
	/**
	 * Captured on the first reply. If the layout still reports this height, the keyboard is taken
	 * as closed and toggled.
	 */
	private int screenHeight;

	@Override
	protected void onCustomClick(View view) {
		switch (view.getId()) {
		case R.id.comment_voice:// 语音按钮
			if (sending) {
				Toast.makeText(this, R.string.comment_sending,
						Toast.LENGTH_SHORT).show();
			}else{
				// While replying to a comment, the voice button cancels the reply and clears the
				// box instead of switching to voice mode.
				if(currentComment != null){
					Toast.makeText(this, R.string.comment_use_text, Toast.LENGTH_SHORT).show() ;
					currentComment = null;
					editText.setText(null );
				}else{
					toggleInputMode();
				}
			}
			break;
		case R.id.comment_bottom_send: // 发送文本
			// The text send requires login, a connection and non-blank trimmed text, and is
			// refused while sendingComment is set. The prompt then shows a spinner until
			// resetSendState hides it.
			if(AccountManager.isLoggedIn()){
				if (!NetworkUtil.isConnected()) {
					ToastUtil.show(this, R.string.net_check_connect);
					return;
				}
				inputText = editText.getText().toString().trim();
				if (TextUtils.isEmpty(inputText)) {
					ToastUtil.show(TingtingCommentActivity.this,
							R.string.search_interface_no_key_word);
					return;
				}
				if(sendingComment){
					ToastUtil.show(TingtingCommentActivity.this, R.string.comment_sending);
					return ;
				}
				// Set before the request starts, so another tap during the request is rejected by
				// the check above.
				sendingComment = true ;
				sendComment();
				if (promptLayout != null) {
					promptLayout.setVisibility(View.VISIBLE);
					hideView(inputingImage);
					hideView(secondLayout);
					showView(progressBar);
					promptText.setText(getResources().getString(
							R.string.comment_sending));
				}
			}else{
				ToastUtil.show(TingtingCommentActivity.this, R.string.discover_add_no_login);
			}
			break;
		}
	}

	private void toggleInputMode() {
		if (voiceMode) {
			// 从语音输入到文本输入
			voiceButton.setBackgroundResource(R.drawable.voice);
			hideView(pressTapeButton);
			showView(editText);
			showView(sendButton);
		}else{
			
			// Entering voice mode hides the keyboard first. It then records the record button's
			// screen position and posts a runnable to the button for a later UI pass.
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

			voiceButton.setBackgroundResource(R.drawable.input);
			hideView(editText);
			hideView(sendButton);
			showView(pressTapeButton);
			pressTapeButton.getLocationOnScreen(location);
			pressTapeButton.post(new TingtingCommentVisibleRectRunnable(this));
			
		}
		// The flag flips last, so the branches above act on the mode being left.
		voiceMode = !voiceMode;
	}
	
	private void sendComment() {
		hideSoftInput(sendButton.getWindowToken());
		CommentRequest request = new CommentRequest();
		request.setObj_type_list(commentType);
		request.setObj_id_list(commentId);
		// A voice comment sends the recognized text, the uploaded path held in voicePath and 60 -
		// countdown as its duration.
		if (voiceMode) {
			request.setContent_type(0); // 内容类型 0:语音 1:文字
			LogUtil.debug("Comment_test", "----UploadVoiceText："+IntentExtras.getRecognizedText()+" voiceTime："+(60 - countdown));
			request.setAudio_text(IntentExtras.getRecognizedText()); // 语音转文字内容
			request.setAudio_url(voicePath);
			request.setDuration(60 - countdown);
		} else {
			request.setContent_type(1); // 内容类型 0:语音 1:文字
			// A reply's text starts with the '@nickname：' prefix added by the reply menu.
			// Everything up to and including the first full-width colon is dropped, so '@abc：hi'
			// sends 'hi'. With no colon, indexOf gives -1, the start becomes 0 and the whole text
			// is sent.
			if (currentComment != null) {
				request.setAudio_text(inputText.substring(
						inputText.indexOf("：") + 1, inputText.length()));
			} else {
				request.setAudio_text(inputText);
			}
			// Reply fields are only set for text comments. Clearing replyUserId makes the next
			// comment a plain one.
			if(replyUserId != 0){
				request.setReply_type(1);
				request.setReply_obj(String.valueOf(replyUserId) );
				replyUserId = 0 ;
			}
		}
		new CommentSendCallback(TingtingCommentActivity.this,
				TingtingCommentActivity.this)
				.execute(request);
	}

	final void hideView(View view) {
		view.setVisibility(View.GONE);
	}

	final void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		// A failed download restarts the player that was paused when playback was requested and
		// marks nothing as playing.
		case AudioDownloadTask.MSG_DOWNLOAD_FAIL:
			startPlayer() ;
			playingCommentId = 0 ;
			Toast.makeText(this, R.string.get_audio_fail,
					Toast.LENGTH_SHORT).show();
			break;
		// Both favorite entries pass the comment's current is_favo to FavoriteHelper.
		// favoriteSuccess or cancelFavorite then flips the same selectedPosition item.
		case PopMenuDialog.FAVORITE:
		case PopMenuDialog.FAVORITED://收藏
			replyUserId = 0 ;
			currentComment = comments.get(selectedPosition);
			FavoriteItem fItem = new FavoriteItem();
			fItem.setId(currentComment.speech_id);
			fItem.setFavorite(currentComment.is_favo);
			fItem.setType(FavoriteType.FAVORITETYPE_SPEECK);
			fItem.setSortOrder(selectedPosition);
			FavoriteHelper.changeFavorite(TingtingCommentActivity.this, fItem,
					basicHandler, false);
			break;
		case PopMenuDialog.FORWARD:
			replyUserId = 0 ;
			currentComment = comments.get(selectedPosition);
			if (AccountManager.isLoggedIn()) {
				Forward fwrod = new Forward();
				fwrod.setForwardId(currentComment.speech_id);
				// Forwarding a reply puts the '@nickname：' prefix in front of the title.
				if (currentComment.reply_nickname == null
						|| currentComment.reply_nickname.equals("")) {
					fwrod.setForwardTitle(currentComment.audio_text);
				} else {
					fwrod.setForwardTitle("@" + currentComment.reply_nickname
							+ "："+currentComment.audio_text);
				}
				fwrod.setForwardCoverUrl(currentComment.face_url);
				fwrod.setForwardNickName(currentComment.nickname);
				fwrod.setForwardType("speech");
				fwrod.setForwardUrlType("speech");
				SocialActions.openForward(this, fwrod);
			} else {
				Toast.makeText(this, R.string.discover_add_no_login,
						Toast.LENGTH_LONG).show();
			}
			currentComment = null ;
			break;
		case PopMenuDialog.REPLY: 
			replyUserId = 0 ;
			if(voiceMode){
				toggleInputMode() ;
			}
			currentComment = comments.get(selectedPosition);
			if(currentComment != null){
				String indicator = "@"+currentComment.nickname+"："  ;
				editText.setText(indicator);
				editText.setSelection(indicator.length());
				editText.requestFocus() ; 
				replyUserId = currentComment.userid ;
				// On the first reply screenHeight is captured, so the keyboard is toggled when the
				// height still matches. The list then selects row selectedPosition + 1.
				if(screenHeight == 0){
					screenHeight = inputMethodLayout.getScreenHeight();      
				}
				if(screenHeight == inputMethodLayout.getScreenHeight()){
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);   
				}
				((ListView) listView.getRefreshableView()).setSelection(selectedPosition + 1);
			}
			break;
		case PopMenuDialog.LOOK_OTHER_ALL: 
			replyUserId = 0 ;
			currentComment = comments.get(selectedPosition);
			Intent intent = new Intent(TingtingCommentActivity.this,
					CommentTwoActivity.class);
			intent.putExtra("userId", ("" + currentComment.userid));
			intent.putExtra("CommentType", commentType);
			intent.putExtra("CommentTitle", currentComment.nickname);
			intent.putExtra("CommentId", commentId);
			// Uses request code 1. Whatever result comes back, onActivityResult reloads page 1.
			startActivityForResult(intent, 1);
			currentComment = null;
			break;
		case MSG_LOAD_COMMENTS:
			loadComments();
			break;
		// Runs after a load: it rebinds the list, ends any send state and updates the empty view.
		case MSG_REFRESH_LIST:
			commentAdapter.setComments(comments);
			commentAdapter.notifyDataSetChanged();
			resetSendState();
			updateEmptyView();
			voicePath = null; // 清空语音的path,以免下次又重用之
			break;
		case MSG_NOTIFY_LIST:
			commentAdapter.notifyDataSetChanged();
			break;
		case MSG_FINISH_REFRESH:
			listView.onRefreshComplete();
			break;
		case MSG_UPDATE_SECOND:
			secondNumView.setText("" + countdown);
			break;
		case MSG_UPLOAD_AUDIO:
			uploadVoice();
			break;
		case MSG_CLEAR_INPUT:
			editText.setText("");
			currentComment = null;
			break;
		case MSG_HIDE_PROMPT:
			promptLayout.setVisibility(View.GONE);
			break;
		case MSG_SHOW_NO_DATA:
			updateEmptyView();
			break;
		case MSG_START_TEXT_RECOG: // 语音转文字的处理,若网络指令还没返回，则开始一个定时器，定时时长为4秒
			finishVoiceRecording();
			break;
		// The upload reports the stored path in the 'path' bundle entry. The comment is sent only
		// if a path exists and waitingUpload is still set, and the 4-second timeout timer is
		// cancelled first so it cannot fire after the send.
		case AudioUploadTask.MSG_UPLOAD_SUCCESS:
			if(!TextUtils.isEmpty(msg.getData().getString("path"))){
				voicePath=msg.getData().getString("path");
			}
			if(voicePath!=null&&waitingUpload){
				if (uploadTimer != null) {
					uploadTimer.cancel();
					uploadTimer = null;
				}
				promptText.setText(getResources().getString(R.string.comment_sending));
				LogUtil.debug("Comment_test", "----uploadVoiceText,Url ");
				sendComment() ;
				//清除缓存的录音文件
				IntentExtras.deleteCache(this,1);
			}
			break;
		case AudioUploadTask.MSG_UPLOAD_FAIL:
			IntentExtras.deleteCache(this,1);
			resetSendState();
			Toast.makeText(this, R.string.download_upload_fail, Toast.LENGTH_SHORT).show();
			break;
		// Clears the playing state: the adapter highlight and playingCommentId go back to 0 and
		// the main player restarts.
		case 1052930:
			startPlayer();
			commentAdapter.setSelectedCommentId(0);
			playingCommentId = 0 ;
			commentAdapter.notifyDataSetChanged();
			break;
		// The file path arrives in obj and is cached under the comment id in arg1. Later taps on
		// that comment then play the file without downloading again.
		case AudioDownloadTask.MSG_DOWNLOAD_SUCCESS: 
			downloadedPaths.put(msg.arg1, (String)msg.obj);
			commentAdapter.setSelectedCommentId(msg.arg1);
			IntentExtras.play(downloadedPaths.get(msg.arg1), basicHandler);
			commentAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// The base class still receives every message after the cases above.
		super.processMessage(msg);
	}

	@Override
	public void favoriteSuccess(FavoriteItem fItem) {
		super.favoriteSuccess(fItem);
		// Relies on selectedPosition still pointing at the row the menu was opened for.
		comments.get(selectedPosition).is_favo = true;
	}

	@Override
	public void cancelFavorite(FavoriteItem fItem) {
		super.cancelFavorite(fItem);
		comments.get(selectedPosition).is_favo = false;
	}

	private void updateEmptyView() {
		if (comments.size() > 0) {
			noDataText.setVisibility(View.GONE);
		} else {
			noDataText.setText(R.string.comment_no_data);
			noDataText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ends any send attempt by hiding the prompt and clearing all three send flags, which
	 * re-enables both text and voice sending.
	 */
	final void resetSendState() {
		promptLayout.setVisibility(View.GONE);
		sending = false;
		waitingUpload = false;
		sendingComment = false ;
	}

	private void loadComments() {
		GetCommentListRequest request = new GetCommentListRequest();
		if(sendingComment){
			page = 1; // 发送成功后返回第一页
		}
		request.setPage(page);
		int id;
		int type;
		// A type of 3 or more characters is treated as a comma list, and only the first id and
		// type are used. For example, id '12,34' with type '1,2' requests id 12, type 1. A
		// non-numeric part throws NumberFormatException.
		if (commentType.length() >= 3) {
			id = Integer.valueOf(commentId.split(",")[0]);
			type = Integer.valueOf(commentType.split(",")[0]);
		} else {
			id = Integer.valueOf(commentId);
			type = Integer.valueOf(commentType);
		}
		request.setObj_id(Integer.valueOf(id));
		request.setObj_type(Integer.valueOf(type));
		request.setType(1);

		new TingtingCommentListCallback(TingtingCommentActivity.this,
				TingtingCommentActivity.this, firstLoad).execute(request);
	}

	/**
	 * A count of 20 or more is taken as a full page: pulling from the end is enabled and page
	 * advances. For example, 20 items on page 1 make the next pull request page 2. Any smaller
	 * count disables pulling.
	 */
	final void updatePullState(int count) {
		if (count >= 20) { // 从服务端返回的条目少于一页的最大条目数，则下次不需加载任何内容了
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			page++;
		} else {
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}
	
	@Override
	public View initContentView() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.activity_comment, null);
		bindViews(contentView);
		return contentView;
	}

	private void bindViews(View contentView) {
		listView = (PullToRefreshListView) contentView
				.findViewById(R.id.comment_listview);
		editText = (EditText) contentView.findViewById(R.id.comment_editText);
		voiceButton = (ImageView) contentView.findViewById(R.id.comment_voice);
		pressTapeButton = (Button) contentView
				.findViewById(R.id.comment_press_tape);
		progressBar = (ProgressBar) contentView
				.findViewById(R.id.comment_progress);
		sendButton = (TextView) contentView
				.findViewById(R.id.comment_bottom_send);
		noDataText = (TextView) contentView
				.findViewById(R.id.comment_no_data);
		voiceButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		timeShortImage = (ImageView) contentView
				.findViewById(R.id.comment_timeshort);
		promptLayout = (LinearLayout) contentView
				.findViewById(R.id.comment_prompt_linearlayout);
		inputingImage = (ImageView) contentView
				.findViewById(R.id.comment_inputing);
		secondLayout = (RelativeLayout) contentView
				.findViewById(R.id.comment_second_relativelayout);
		secondNumView = (TextView) contentView
				.findViewById(R.id.comment_second_num);
		promptText = (TextView) contentView
				.findViewById(R.id.comment_prompt_text);

		inputMethodLayout = (InputMethodLayout) contentView
				   .findViewById(R.id.InputMethodLayout);	
		/* 设置刷新监听 */
		setRefreshListener();
		setupPressTape();
		// Initialised once here, and released again in onDestroy.
		IntentExtras.init(this);
		setListeners();
	}

	private void setListeners() {
		editText.addTextChangedListener(new TingtingCommentTextWatcher(this));
		editText.setOnFocusChangeListener(new CommentFocusListener(this));
	}

	/**
	 * Deletes each file directly inside the audio cache directory. A non-empty subdirectory
	 * survives, because File.delete fails on it.
	 */
	private void clearAudioCache() {
		File file = new File(IntentExtras
				.getAudioCacheDir((Context) this));
		if (!file.exists())
			return;
		File[] files = file.listFiles();
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}
	
	private void setupPressTape() {
		pressTapeButton.setOnTouchListener(new CommentTouchListener(this));
	}

	/**
	 * Stops the record timer and locks sending before deciding. Only a recording with countdown
	 * below 60 goes on to conversion and upload. A too-short one is deleted, unlocks sending and
	 * posts CommentTipRunnable after 500 ms.
	 */
	final void finishVoiceRecording() {
		cancelCountdown(); // 停止录音计时
		IntentExtras.clearRecognizedText(); // 语音转文字数据的清空
		sending = true; // 点击这个的时候不能点击其它的了，防止快速连续点击下会重复发送同一内容
		sendingComment = true;
		voiceFinished = true;
		startPlayer();
		hideView(inputingImage); // 隐藏"正在录音"的图片
		hideView(secondLayout); // 隐藏计时布局
		if (countdown < 60) { // 录音时间足够，则显示语音转文字的提示
			showView(progressBar);
			promptText.setText(getResources().getString(
					R.string.comment_audio_to_text));
			startUploadTimeout();
			startAmrConvertThread();
		} else { // 否则提示录音时间太短，时间太短不用发,并删除该语音文件
			sending = false; // 时间太短还重置
			hideView(progressBar); // 隐藏进度条
			timeShortImage.setVisibility(View.VISIBLE); // 显示时间太短图片
			sendingComment = false;
			promptText.setText(getResources().getString(R.string.time_short));
			IntentExtras.deleteCache(this, 1);
			basicHandler.postDelayed(new CommentTipRunnable(this), 500L);
		}
	}

	private void startAmrConvertThread() {
		new RecordingConvertThread(this).start();
	}

	/**
	 * Arms a one-shot task that runs after 4 seconds on a non-daemon Timer thread.
	 * MSG_UPLOAD_SUCCESS and onDestroy cancel it.
	 */
	private void startUploadTimeout() {
		uploadTimer = new Timer(false); // 创建计时器
		TingtingCommentVoiceSendTask task = new TingtingCommentVoiceSendTask(this);
		uploadTimer.schedule(task, 4000L); // 延迟4秒开始执行,
	}

	/**
	 * 开始录音计时
	 */
	final void startCountdown() {
		// Each call makes a new Timer, so cancelCountdown must run before another start. Otherwise
		// the old timer keeps ticking with no reference left to cancel it.
		recordTimer = new Timer(false);
		TingtingCommentCountdownTask task = new TingtingCommentCountdownTask(this);
		recordTimer.schedule(task, 1000L, 1000L); // 延迟1秒开始执行,每间隔1秒都执行一次
	}

	/**
	 * 停止录音计时
	 */
	final void cancelCountdown() {
		if (recordTimer != null) {
			recordTimer.cancel();
			recordTimer = null;
		}
	}

	/**
	 * 设置刷新监听
	 */
	private void setRefreshListener() {
		listView.setOnRefreshListener(new TingtingCommentRefreshListener(this));
	}

	/**
	 * Cancels both timers so their tasks stop posting, then releases IntentExtras and empties the
	 * audio cache.
	 */
	@Override
	protected void onDestroy() {
		cancelCountdown();
		if (uploadTimer != null) {
			uploadTimer.cancel();
			uploadTimer = null;
		}
		IntentExtras.release();
		clearAudioCache();
		super.onDestroy();
	}

	@Override
	public void handleCreate() {
		setRightImageVisibility(View.INVISIBLE) ;
		changeMiniPlayerVisible(false);
		Intent intent = getIntent();
		commentTitle = intent.getStringExtra("CommentTitle");
		commentType = intent.getStringExtra("CommentType");
		commentId = intent.getStringExtra("CommentId");
		// An id list whose second id is 0 collapses to its first id and first type. For example,
		// '12,0' with type '3,5' becomes id '12' and type '3'.
		String[] commentIds = commentId.split(",");
		if (commentIds.length >= 2) {
			if (Integer.valueOf(commentIds[1]) == 0) {
				String[] commentTypes = commentType.split(",");
				commentId = commentIds[0];
				commentType = commentTypes[0];
			}
		}
		commentAdapter = new CommentListAdapter(this, true);
		commentAdapter.setListener(this);
		commentAdapter.setPeakedMap(likedComments);
		commentAdapter.setFavoriteMap(praisedComments);
		listView.setAdapter(commentAdapter);
		// Loading is posted rather than called, so it runs after handleCreate returns.
		basicHandler.sendEmptyMessage(MSG_LOAD_COMMENTS);
		setCenterViewContent(commentTitle);
		
		// 在该页面录音开始之前删除本地缓存音频
		IntentExtras.deleteCache(this, 1);
		
		setEventControl(false);
		
    	// An id of exactly '4' sets result code 4 with an empty intent.
    	if("4".equals(commentId)){
    		Intent rintent = new Intent();
			setResult(4, rintent);
    	}
		
	}

	/**
	 * Dispatches adapter row events by module name. operation carries the comment id for 'peak'
	 * and 'voice' and the id passed to openUserForeground for profile taps.
	 */
	@Override
	public void listenerMethod(final int position, String module,
			final int operation) {
		if (module.equals("relativeLayout")) {
			selectedPosition = position;
			basicHandler.sendEmptyMessage(PopMenuDialog.REPLY);
		} else if (module.equals("peak")) {// 顶
			diggComment(position, operation);
		} else if (module.equals("voice")) {// 语音
			if (!NetworkUtil.isConnected()) {
				showToast(R.string.net_error);
			} else {
				// playingCommentId 0 means nothing is playing. While a clip plays, any voice tap
				// stops it instead of starting another.
				if(playingCommentId == 0 ){
					pausePlayer() ;
					playingCommentId = operation ;
					// When the clip is not yet downloaded, the task reports through
					// MSG_DOWNLOAD_SUCCESS, which plays the clip, or MSG_DOWNLOAD_FAIL, which
					// resets the playing state.
					if(downloadedPaths.get(operation) == null ){
						AudioDownloadTask audioDownloadTask = new AudioDownloadTask();
						audioDownloadTask
						.setUrl(comments.get(position).audio_full_url);
						audioDownloadTask.setCommentId(comments.get(position).comment_id);
						audioDownloadTask.setSaveDir(IntentExtras.getAudioCacheDir((Context) this));
						audioDownloadTask.setHandler(basicHandler);
						audioDownloadTask.download();
					}else{
						commentAdapter.setSelectedCommentId(operation);
						IntentExtras.play(downloadedPaths.get(operation), basicHandler);
						commentAdapter.notifyDataSetChanged();
					}
				}else{
					IntentExtras.stopPlay() ;
					startPlayer() ;
					commentAdapter.setSelectedCommentId(0);
					playingCommentId = 0 ;
					commentAdapter.notifyDataSetChanged();
				}
			}
		}  else if (module.equals("more")) {// 更多
			// Only ACCOUNT_PRESENTER and ACCOUNT_BOKE accounts get a favorite entry, shown as
			// FAVORITED when the comment is already a favorite.
			int[] more;
			if (AccountManager.getAccountType() == AccountManager.AccountType.ACCOUNT_PRESENTER
					|| AccountManager.getAccountType() == AccountManager.AccountType.ACCOUNT_BOKE) {
				if (comments.get(position).is_favo) {
					more = new int[] {
							PopMenuDialog.FORWARD,
							PopMenuDialog.FAVORITED,
							PopMenuDialog.REPLY,
							PopMenuDialog.LOOK_OTHER_ALL};
				} else {
					more = new int[] {
							PopMenuDialog.FORWARD,
							PopMenuDialog.FAVORITE,
							PopMenuDialog.REPLY,
							PopMenuDialog.LOOK_OTHER_ALL};
				}
			} else {
				more = new int[] {
						PopMenuDialog.FORWARD,
						PopMenuDialog.REPLY,
						PopMenuDialog.LOOK_OTHER_ALL};
			}
			selectedPosition = position;
			PopMenuDialog.getInstance().show(this, more, basicHandler);
		} else if(module.equals("replyUserInfopage")||module.equals("faceUrl")){
			ActivityLauncher.openUserForeground(TingtingCommentActivity.this, operation);
		} else {
			basicHandler.sendEmptyMessage(MSG_NOTIFY_LIST);
		}
	}

	/**
	 * A like is sent only if the id is in neither map and no like is in flight. Otherwise the tap
	 * is dropped silently.
	 */
	private void diggComment(final int position, final int commentId) {
		if (likedComments.get(commentId) == null
				&& praisedComments.get(commentId) == null && !diggInProgress) {
			diggInProgress = true;
			CommentdiggRequest request = new CommentdiggRequest(commentId);
			new TingtingCommentDiggCallback(this, this, false, commentId,
					position).execute(request);
		}
	}

	/**
	 * Any returning activity triggers a reload. Setting sendingComment makes loadComments restart
	 * at page 1, and MSG_REFRESH_LIST clears the flag again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		sendingComment = true;
		basicHandler.sendEmptyMessage(MSG_LOAD_COMMENTS);
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Uploads the converted recording, found in the audio cache dir under the recorded file name
	 * with .wav replaced by .amr. The result comes back on the handler as MSG_UPLOAD_SUCCESS or
	 * MSG_UPLOAD_FAIL.
	 */
	private void uploadVoice() {
			new AudioUploadTask(IntentExtras.getAudioCacheDir(
					(Context) this)
					+ IntentExtras.recordFileName
							.replace(".wav", ".amr"), "audio", "cm",
					ApiUrls.UPLOAD_URL, basicHandler).start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TingtingCommentActivity");
        MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TingtingCommentActivity");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Every key press deletes the clips listed in downloadedPaths. A back press while a clip plays
	 * also stops it and restarts the main player.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && playingCommentId != 0 ){
			IntentExtras.stopPlay() ;
			startPlayer();
		}
		IntentExtras.deleteDownloadedFiles(downloadedPaths);
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * The title-bar back button does the same cleanup as the back key before leaving.
	 */
	@Override
	protected void onLeftImageClick() {
		if(playingCommentId != 0){
			IntentExtras.stopPlay() ;
			startPlayer();
		}
		IntentExtras.deleteDownloadedFiles(downloadedPaths);
		super.onLeftImageClick();
	}
}
