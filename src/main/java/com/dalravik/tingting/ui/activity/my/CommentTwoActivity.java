/*
 * Shows the comment thread for one object, lets the user post text comments, and can also post
 * recorded voice comments. All UI updates go through processMessage, driven by the MSG_* codes and
 * by messages from the download, upload, favorite and menu helpers. Loading is asynchronous:
 * loadComments builds a page request and hands it to CommentListCallback, and MSG_SHOW_COMMENTS
 * later pushes the comments list into the adapter and resets the send flags. Sending also goes
 * through a callback, CommentUploadCallback, fed by sendComment. For voice, a countdown timer,
 * stopRecording, a conversion thread and an upload result converge on sendComment once
 * voiceUploadPending is set. Playback state is shared through playingCommentId, voicePaths and the
 * adapter's selected comment id.
 */
package com.dalravik.tingting.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalravik.tingting.util.DebugLog;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 评论类的Activity
 * @see com.dalravik.tingting.bean.OnTingTingListener
 */
public class CommentTwoActivity extends BaseOtherActivity implements OnTingTingListener {

    /**
     * 评论列表
     */
    PullToRefreshListView commentListView;

    /**
     * 编辑评论
     */
    EditText commentEditText;

    /**
     * 评论类型
     */
    private String commentType;

    /**
     * 评论ID
     */
    private String commentId;

    /**
     * 标题
     */
    private String title;

    /**
     * 录音button
     */
    private ImageView voiceButton;

    /**
     * 提交按钮
     */
    private TextView sendText;

    /**
     * 要发送的文字内容
     */
    private String commentText;

    /**
     * 更新数据
     */
    static final int MSG_LOAD_COMMENTS = 24848;

    /**
     * 显示数据
     */
    static final int MSG_SHOW_COMMENTS = 24849;

    /**
     * 刷新试图
     */
    static final int MSG_NOTIFY_DATA = 24850;

    /**
     * 刷新完毕
     */
    static final int MSG_REFRESH_COMPLETE = 24851;

    /**
     * 更新发送录音时间
     */
    static final int MSG_UPDATE_COUNT = 24852;

    /**
     * 上传audio到网络
     */
    static final int MSG_UPLOAD_AUDIO = 24853;

    /**
     * 隐藏布局
     */
    static final int MSG_HIDE_PROMPT = 24855;

    /**
     * 停止录音
     */
    static final int MSG_STOP_RECORD = 24856;

    /**
     * 适配器
     */
    private CommentListAdapter adapter;

    /**
     * 页码
     */
    private int pageNumber = 1;

    /**
     * 录音button
     */
    Button pressTapeButton;

    int touchY;

    int commentCount = 0;

    /**
     * 录制倒计时计时器
     */
    private Timer recordTimer;

    /**
     * 录制布局
     */
    LinearLayout promptLayout;

    /**
     * 录制图片描述
     */
    ImageView inputingImage;

    /**
     * 录制秒数布局
     */
    RelativeLayout secondRelativeLayout;

    /**
     * 录制剩余秒数
     */
    TextView secondNumText;

    /**
     * 页面数据
     */
    ArrayList<GetCommentListResponse.CommentInfoN> comments = new ArrayList<GetCommentListResponse.CommentInfoN>();

    /**
     * 发送进度
     */
    ProgressBar progressBar;

    /**
     * 提示文字：时间太短、发送中
     */
    TextView promptText;

    /**
     * 录制时间太短
     */
    ImageView timeShortImage;

    /**
     * 语音转文字检测计时器
     */
    private Timer promptTimer;

    /**
     * 选中评论项
     */
    GetCommentListResponse.CommentInfoN selectedComment;
    
    /**
     * 选中位置
     */
    private int selectedPosition;

    /**
     * 录音文件URl
     */
    private String audioUrl;

    /**
     * 是否正在发送语音
     */
    boolean isSending;

    /**
     * 录音文件上传网络
     */
    boolean voiceUploadPending;

    /**
     * 网络正在请求
     */
    boolean requestInFlight = false;

    /**
     * 评论对象ID
     */
    private Integer objId;

    /**
     * 评论对象类型
     */
    private Integer objType;

    /**
     * 回复对象的用户ID
     */
    private String replyUserId;
    
    /**
     * 默认@
     */
    String atPrefix;

    /**
     * 评论ID 对应认可数据
     */
    @SuppressLint("UseSparseArrays")
    Map<Integer, Boolean> likedComments = new HashMap<Integer, Boolean>();

    /**
     * 评论ID 对应不认可数据
     */
    @SuppressLint("UseSparseArrays")
    Map<Integer, Boolean> dislikedComments = new HashMap<Integer, Boolean>();

    @SuppressLint("UseSparseArrays")
	private Map<Integer, Boolean> selectedVoiceMap = new HashMap<Integer, Boolean>();
	
	/**
	 * 评论ID 对应语音播放路径
	 */
	@SuppressLint("UseSparseArrays")
	private Map<Integer, String> voicePaths = new HashMap<Integer, String>();

    /**
     * 播放中的评论ID
     */
    private int playingCommentId = 0;
    
    /**
     *  正在发送
     */
    boolean isSendingInProgress = false;

    /**
     * 是否为语音输入
     */
    private boolean isVoiceInputMode = false;
    
	/**
	 * 录音按钮在屏幕上的位置
	 */
	private int[] sendButtonLocation = new int[2];
	
	Rect touchRect = new Rect();
	
	/**
	 * 默认无效坐标
	 */
	private final int noPosition = -100;
	
	private final int minVisibleCount = 5;

	boolean isVoiceEnabled = false;

	/**
	 * 录制剩余秒数
	 */
	int remainingSeconds = 60;

	/**
	 * 录音是否已停止
	 */
	boolean isRecordingStopped = false;
	
	private boolean isLoadingMore = false;
	
	/**
	 * Passed to CommentListCallback with every page request built in loadComments.
	 */
	boolean canLoadMore = true;


    @Override
    protected void onCustomClick(View v) {
        // Only two views are handled here: the voice/text toggle button and the send text view.
        // Any other id falls through without effect.
        switch (v.getId()) {
            case R.id.comment_voice:
                // A send in progress blocks switching. While replying to a selected comment, the
                // input is forced to stay text: the selection is dropped and the edit text is
                // cleared, which also removes the @ prefix.
                if (isSending) {
                    Toast.makeText(this, R.string.comment_sending, Toast.LENGTH_SHORT).show();
                } else if (selectedComment != null) {
                    Toast.makeText(this, R.string.comment_use_text, Toast.LENGTH_SHORT).show();
                    selectedComment = null;
                    commentEditText.setText(null);
                } else {
                	toggleVoiceInput();
                }
                break;
            case R.id.comment_bottom_send:// 提交数据
                // The network check runs before the text is read, so an offline tap leaves the
                // text and all flags untouched.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil.show(CommentTwoActivity.this, R.string.net_check_connect);
                    return;
                }
                commentText = commentEditText.getText().toString().trim();
                // The @ prefix is removed only when the trimmed text still starts with atPrefix;
                // for example, "@News：hi" becomes "hi".
                if (commentText.startsWith(atPrefix)) {
                    commentText = commentText.substring(atPrefix.length());
                }
                // Empty means nothing but the prefix was typed. For example, "@News：" alone strips
                // to "" and shows the no-keyword toast.
                if (!TextUtils.isEmpty(commentText)) {
                	if(isSendingInProgress){
                		ToastUtil.show(CommentTwoActivity.this, R.string.comment_sending);
                	} else {
                		// The flag is set before the request goes out, so a second tap only shows
                		// a toast. It also makes the next loadComments restart at page 1.
                		// resetSendState clears it when MSG_SHOW_COMMENTS arrives.
                		isSendingInProgress = true;
                		sendComment();
                		// 显示上传
                		if (promptLayout != null) {
                			promptLayout.setVisibility(View.VISIBLE);
                			hideView(inputingImage);
                			hideView(secondRelativeLayout);
                			showView(progressBar);
                			promptText.setText(getResources().getString(R.string.comment_sending));
                		}
                	}
                } else {
                	ToastUtil.show(CommentTwoActivity.this, R.string.search_interface_no_key_word);
                }
                break;
        }
    }

    @Override
    protected void onLeftImageClick() {
        // Result code 1 is set on both exit paths, the title-bar back image and the back key.
        this.setResult(1);
        // A non-zero playingCommentId means a comment voice is playing; 0 means none.
        if (playingCommentId != 0) {
            IntentExtras.stopVoice();
        }
        IntentExtras.releaseVoices(voicePaths);
        super.onLeftImageClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	this.setResult(1);
        }
        // Only the back key sets the result and stops playback. releaseVoices, however, runs for
        // every key press that reaches this method.
        if (keyCode == KeyEvent.KEYCODE_BACK && playingCommentId != 0) {
            IntentExtras.stopVoice();
        }
        IntentExtras.releaseVoices(voicePaths);
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 更换输入状态
     */
    private void toggleVoiceInput(){
    	// isVoiceInputMode is flipped only at the end, so each branch acts on the mode being left.
    	// The true branch returns to text input, and the false branch enters voice input.
    	if(isVoiceInputMode){
    		voiceButton.setBackgroundResource(R.drawable.voice);
    		hideView(pressTapeButton);
    		showView(commentEditText);
    		showView(sendText);
    	} else {
    		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    		imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);//强制隐藏键盘
    		voiceButton.setBackgroundResource(R.drawable.input);
    		hideView(commentEditText);
    		hideView(sendText);
    		showView(pressTapeButton);
            // Stores the press button's screen position in sendButtonLocation, then posts
            // CommentAreaRunnable so it runs after the newly shown button is laid out.
            pressTapeButton.getLocationOnScreen(sendButtonLocation);
            pressTapeButton.post(new CommentAreaRunnable(this));
    	}
    	isVoiceInputMode = !isVoiceInputMode;
    }

    /**
     * 发送数据
     */
    private void sendComment() {
        hideSoftInput(sendText.getWindowToken());
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.setObj_type_list(commentType);
        commentRequest.setObj_id_list(commentId);
        // Content type 0 is voice and 1 is text. The duration is the seconds used out of 60; for
        // example, 45 seconds remaining gives a duration of 15. audioUrl must already hold the
        // upload result for a voice send.
        if (isVoiceInputMode) {
            commentRequest.setContent_type(0);
            DebugLog.debug("Comment_test", "----UploadVoiceText：" + IntentExtras.getVoiceText() + " voiceTime：" + (60 - remainingSeconds));
            commentRequest.setAudio_text(IntentExtras.getVoiceText());
            commentRequest.setAudio_url(audioUrl);
            commentRequest.setDuration(60 - remainingSeconds);
        } else {
            commentRequest.setContent_type(1);
            commentRequest.setAudio_text(commentText);
        }
        commentRequest.setReply_type(1);
        commentRequest.setReply_obj(replyUserId);
        // The request runs asynchronously. The list is reloaded only when MSG_SHOW_COMMENTS is
        // handled, not here.
        new CommentUploadCallback(this, getApplicationContext()).execute(new CommentRequest[] { commentRequest });
    }
    
	void hideView(View v) {
		v.setVisibility(View.GONE);
	}
    
	final void showView(View v) {
		v.setVisibility(View.VISIBLE);
	}

    @Override
    protected void processMessage(Message msg) {
        // Every message, handled here or not, is also passed to super.processMessage after the
        // switch.
        switch (msg.what) {
            case MSG_LOAD_COMMENTS:
            	loadComments();
                break;
            case MSG_SHOW_COMMENTS:
                // Replaces the adapter data and clears audioUrl, so the next voice comment needs a
                // fresh upload before it can be sent.
                adapter.setComments(comments);//加载到列表
                adapter.notifyDataSetChanged();
                resetSendState();
                audioUrl = null;
                break;
            case MSG_NOTIFY_DATA:
                adapter.notifyDataSetChanged();
                break;
            case MSG_REFRESH_COMPLETE:
                commentListView.onRefreshComplete();
                break;
            case MSG_UPDATE_COUNT:
                secondNumText.setText("" + remainingSeconds);
                break;
            case MSG_STOP_RECORD:
                stopRecording();
                break;
            case MSG_UPLOAD_AUDIO:
                uploadAudio();
                break;    
            case MSG_HIDE_PROMPT:
                promptLayout.setVisibility(View.GONE);
                break;
            case AudioDownloadTask.MSG_DOWNLOAD_FAIL:
                // 获取语音失败
                startPlayer();
                playingCommentId = 0;
                Toast.makeText(this, R.string.get_audio_fail, Toast.LENGTH_SHORT).show();
                break;
            case AudioUploadTask.MSG_UPLOAD_SUCCESS:
                // 录音上传结果
                Bundle bundle = msg.getData();
                // An empty path keeps any earlier audioUrl instead of overwriting it.
                if (!TextUtils.isEmpty(bundle.getString("path"))) {
                    audioUrl = bundle.getString("path");
                }
                // The comment is sent only while voiceUploadPending is true. Cancelling
                // promptTimer keeps its 4-second CommentVoiceSendTask from running once the upload
                // has already triggered the send.
                if (audioUrl != null && voiceUploadPending == true) {
                    if (promptTimer != null) {
                        promptTimer.cancel();
                        promptTimer = null;
                    }
                    promptText.setText(getResources().getString(R.string.comment_sending));
                    DebugLog.debug("Comment_test", "----uploadVoiceText,Url ");
                    sendComment();
                    // The local AMR and WAV recordings are removed right after the send request is
                    // started.
                    deleteAudioFiles();
                }
                break;
            case AudioUploadTask.MSG_UPLOAD_FAIL:
                // 录音上传失败
                Toast.makeText(this, R.string.download_upload_fail, Toast.LENGTH_SHORT).show();
                break;
            case 1052930:
                // 音乐播放完毕
                startPlayer();
                // Playback finished: selection 0 and playingCommentId 0 mean nothing is playing, so
                // the next tap starts a new voice.
                adapter.setSelectedCommentId(0);
                playingCommentId = 0;
                adapter.notifyDataSetChanged();
                break;
            case AudioDownloadTask.MSG_DOWNLOAD_SUCCESS:
                // 保存语音路径并播放
            	voicePaths.put(msg.arg1, (String) msg.obj);
                adapter.setSelectedCommentId(msg.arg1);
                IntentExtras.playVoice(voicePaths.get(msg.arg1), basicHandler);
                adapter.notifyDataSetChanged();
                break;
            case PopMenuDialog.FAVORITE:
            case PopMenuDialog.FAVORITED:
                // 收藏 / 取消收藏
                selectedComment = comments.get(selectedPosition);
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.setId(selectedComment.speech_id);
                favoriteItem.setFavorite(selectedComment.is_favo);
                favoriteItem.setType(FavoriteType.FAVORITETYPE_SPEECK);
                favoriteItem.setSortOrder(selectedPosition);
                FavoriteHelper.toggleFavoriteAsync(CommentTwoActivity.this, favoriteItem, basicHandler, false);
                break;
            case PopMenuDialog.FORWARD:
                // 转发
                selectedComment = comments.get(selectedPosition);
                if (AccountManager.isLogin()) {
                    Forward forward = new Forward();
                    forward.setForwardId(selectedComment.comment_id);
                    forward.setForwardTitle(selectedComment.audio_text);
                    forward.setForwardCoverUrl(selectedComment.face_url);
                    forward.setForwardNickName(selectedComment.nickname);
                    forward.setForwardType("speech");
                    forward.setForwardUrlType("speech");
                    SocialActions.openForward(CommentTwoActivity.this, forward);
                } else {
                    Toast.makeText(this, R.string.discover_add_no_login, Toast.LENGTH_LONG).show();
                }
                // Clearing the selection after forwarding keeps the voice button from treating the
                // screen as being in reply mode.
                selectedComment = null;
                break;
            case PopMenuDialog.REPLY:
                // 回复评论：切回文字输入并弹出键盘
                if (isVoiceInputMode) {
                    toggleVoiceInput();
                }
            	selectedComment = comments.get(selectedPosition);
				commentEditText.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case PopMenuDialog.LOOK_OTHER_ALL:
                // 打开该用户的评论页
            	selectedComment = comments.get(selectedPosition);
            	// Opens another instance of this screen. The selected user's id becomes its
            	// replyUserId, which is then sent as the list request's subject.
            	Intent intent = new Intent(this, CommentTwoActivity.class);
                intent.putExtra("userId", "" + selectedComment.userid);
                intent.putExtra("CommentType", commentType);
                intent.putExtra("CommentTitle", title);
                intent.putExtra("CommentId", commentId);
				startActivity(intent);
                break;
        }
        super.processMessage(msg);
    }

    @Override
    public void favoriteSuccess(FavoriteItem item) {
        super.favoriteSuccess(item);
        // Updates the row at selectedPosition so the next "more" menu offers FAVORITED instead of
        // FAVORITE. cancelFavorite below does the reverse.
        comments.get(selectedPosition).is_favo = true;
    }
    
    @Override
    public void cancelFavorite(FavoriteItem item) {
        super.cancelFavorite(item);
        comments.get(selectedPosition).is_favo = false;
    }

    /**
     * 恢复UI送播放初始化三个默认数据
     */
	final void resetSendState() {
	  // Hides the prompt and clears all three sending flags, so the voice toggle and the send
	  // button accept input again.
	  promptLayout.setVisibility(View.GONE);
	  isSending = false;
	  voiceUploadPending = false;
	  isSendingInProgress = false;
	}

    /**
     * 读取评论
     */
    private void loadComments() {
        GetCommentListRequest request = new GetCommentListRequest();// 发送获取请求
        if (isSendingInProgress) {//正在发送时，从第一页重新读取
            pageNumber = 1;
        }
        request.setPage(pageNumber);
        // A type of three or more characters is treated as a comma list, and only the first id and
        // the first type are used; for example, "3,1" gives 3. A shorter value is parsed whole. A
        // non-numeric value throws NumberFormatException.
        if (commentType.length() >= 3) {
            objId = Integer.valueOf(commentId.split(",")[0]);
            objType = Integer.valueOf(commentType.split(",")[0]);
        } else {
            objId = Integer.valueOf(commentId);
            objType = Integer.valueOf(commentType);
        }
        request.setObj_id(Integer.valueOf(objId));
        request.setObj_type(Integer.valueOf(objType));
        request.setType(2);
        request.setSubject(replyUserId);
        // The result comes back asynchronously through CommentListCallback, which receives this
        // activity as both context and owner.
        new CommentListCallback(this, this, canLoadMore).execute(new GetCommentListRequest[] { request });
    }

    /**
     * 设置分页参数
     *
     * @param listSize
     */
    void updateLoadMoreState(int listSize) {
        // A page of 20 or more counts as full: pull-from-end loading is enabled and the next page
        // number is prepared. For example, 20 results on page 1 set pageNumber to 2, while 7
        // results disable paging.
        if (listSize >= 20) {
            commentListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            pageNumber++;
        } else {
            commentListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public View initContentView() {
        View root = getContentView(R.layout.activity_comment);
        initViews(root);
        return root;
    }

    /**
     * 控件初始化
     * @param root
     */
    private void initViews(View root) {
        // 列表
        commentListView = (PullToRefreshListView) root.findViewById(R.id.comment_listview);
        commentEditText = (EditText) root.findViewById(R.id.comment_editText);
        voiceButton = (ImageView) root.findViewById(R.id.comment_voice);
        // The voice toggle starts hidden, so the screen opens in text input mode.
        voiceButton.setVisibility(View.GONE);
        pressTapeButton = (Button) root.findViewById(R.id.comment_press_tape);
        progressBar = (ProgressBar) root.findViewById(R.id.comment_progress);
        sendText = (TextView) root.findViewById(R.id.comment_bottom_send);
        voiceButton.setOnClickListener(this);
        sendText.setOnClickListener(this);
        
        root.findViewById(R.id.comment_no_data).setVisibility(View.GONE);

        promptLayout = (LinearLayout) root.findViewById(R.id.comment_prompt_linearlayout);
        inputingImage = (ImageView) root.findViewById(R.id.comment_inputing);
        timeShortImage = (ImageView) root.findViewById(R.id.comment_timeshort);
        secondRelativeLayout = (RelativeLayout) root.findViewById(R.id.comment_second_relativelayout);
        secondNumText = (TextView) root.findViewById(R.id.comment_second_num);
        promptText = (TextView) root.findViewById(R.id.comment_prompt_text);
        setupRefreshListener();
        setupPressListener();
        IntentExtras.attach(this);
        addTextWatcher();
    }
    
    private void addTextWatcher() {
      commentEditText.addTextChangedListener(new CommentTextWatcher(this));
	}

    /**
     * 删除文件
     */
    private void deleteVoiceFiles() {
        // Deletes each entry listed directly in the voice directory. Called from onDestroy, it
        // also removes cached downloaded voices.
        File folder = new File(IntentExtras.getVoiceDir(this));
        if (folder.exists()) {
            File[] files = folder.listFiles();
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * 点击录音按钮
     */
	private void setupPressListener() {
        pressTapeButton.setOnTouchListener(new CommentVoiceTouchListener(this));
    }

    /**
     * 删除语音文件
     */
    protected void deleteAudioFiles() {
        // The AMR file name is derived from the WAV record name by swapping the extension. It is
        // the same file that uploadAudio sends.
        File amrfile = new File(IntentExtras.getVoiceDir(CommentTwoActivity.this) + IntentExtras.RECORD_FILE_NAME.replace(".wav", ".amr"));
        if (amrfile.exists()) {
            amrfile.delete();
        }
        File wavfile = new File(IntentExtras.getVoiceDir(CommentTwoActivity.this) + IntentExtras.RECORD_FILE_NAME);
        if (wavfile.exists()) {
            wavfile.delete();
        }
    }

    /**
     * 停止录音
     */
	final void stopRecording() {
        // The countdown is cancelled first so no further ticks change remainingSeconds after
        // recording stops.
        cancelRecordTimer();
        IntentExtras.stopRecord(); // 停止录音
        isRecordingStopped = true;
        isSending = true;
        isSendingInProgress = true;
        startPlayer();
        hideView(inputingImage);
        hideView(secondRelativeLayout);
        // 60 means no one-second countdown tick has fired yet, so the clip is shorter than about a
        // second. It is rejected with the "time short" prompt, which CommentDelayRunnable handles
        // after 500 ms. Otherwise the prompt timer and the AMR conversion start.
        if (remainingSeconds < 60) {
            showView(progressBar);
            promptText.setText(getResources().getString(R.string.comment_audio_to_text));
            schedulePromptTimer();
            startAmrConvertThread();
        } else {
            isSendingInProgress = false;
            isSending = false;
            hideView(progressBar);
            timeShortImage.setVisibility(View.VISIBLE);
            promptText.setText(getResources().getString(R.string.time_short));
            IntentExtras.setRecordState(this, 1);
            basicHandler.postDelayed(new CommentDelayRunnable(this), 500);
        }
    }
	
	/**
	 * Starts the thread that converts the recording to AMR.
	 */
    private void startAmrConvertThread() {
    	CommentVoiceSaveThread commentVoiceSaveThread = new CommentVoiceSaveThread(this);
    	commentVoiceSaveThread.start();
	}
    
    /**
     * 开启检测任务
     */
	private void schedulePromptTimer() {
		// A non-daemon timer thread. It must be cancelled, as MSG_UPLOAD_SUCCESS and onDestroy do.
		promptTimer = new Timer(false);
		CommentVoiceSendTask sendTask = new CommentVoiceSendTask(this);
		promptTimer.schedule(sendTask, 4000);
	}
	
	/**
	 * 录制倒数计时器
	 */
	final void startRecordTimer() {
	    recordTimer = new Timer(false);
	    CommentCountdownTask commentTimerTask = new CommentCountdownTask(this);
	    // The first tick fires after 1000 ms and then repeats every 1000 ms, so each tick stands
	    // for one elapsed second of the 60-second limit.
	    recordTimer.schedule(commentTimerTask, 1000, 1000);
	}
	
	final void cancelRecordTimer(){
		if(recordTimer != null){
			recordTimer.cancel();
			recordTimer = null;
		}
	}

    /**
     * 刷新监听
     */
	private void setupRefreshListener() {
	    commentListView.setOnRefreshListener(new CommentRefreshListener(this));
	}

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so that their tasks cannot fire after the activity is gone.
        cancelRecordTimer();
        if (promptTimer != null) {
            promptTimer.cancel();
            promptTimer = null;
        }
        IntentExtras.release();// 释放播放器
        deleteVoiceFiles();
        super.onDestroy();
    }

    @Override
    public void handleCreate() {
        Intent fromIntent = getIntent();
        title = fromIntent.getStringExtra("CommentTitle");
        commentType = fromIntent.getStringExtra("CommentType");
        commentId = fromIntent.getStringExtra("CommentId");
        // A second id of 0 collapses both lists to their first entries. For example, CommentId
        // "12,0" with CommentType "3,1" becomes "12" and "3". Any other second id keeps the lists.
        String[] idn = commentId.split(",");
        if (idn.length >= 2) {
            if (Integer.valueOf(idn[1]) == 0) {
                String[] typn = commentType.split(",");
                commentId = idn[0];
                commentType = typn[0];

            }
        }
        replyUserId = fromIntent.getStringExtra("userId");
        //初始化数据
        adapter = new CommentListAdapter(this, false);
        adapter.setListener(this);
        // The adapter is given the like and dislike maps themselves, and the one-vote checks in
        // diggComment and dislikeComment read them.
        adapter.setPeakedMap(likedComments);
        adapter.setFavoriteMap(dislikedComments);
        commentListView.setAdapter(adapter);
        // Loading goes through the handler rather than a direct call.
        basicHandler.sendEmptyMessage(MSG_LOAD_COMMENTS);//发送更新评论，获取数据
        setCenterViewContent(title);
        setEventControl(false);
        // For example, title "News" gives "@News：". The cursor is placed after it, and send
        // removes it while the text still starts with it.
        atPrefix = "@"+title+"："; 
		// The @ prefix is filled in, and the cursor is placed after it, before the user types.
		commentEditText.setText(atPrefix);
		commentEditText.setSelection(atPrefix.length());
		commentEditText.setFocusable(true);
    }

    /**
     * 列表项事件回调
     */
    @Override
    public void listenerMethod(int position, String action, int id) {
        // The adapter reports row actions as strings; any action not listed here just triggers a
        // list refresh.
        if (action.equals("peak")) {
            diggComment(position, id);
        } else if (action.equals("treak")) {
            dislikeComment(position, id);
        } else if (action.equals("voice")) {
            if (!NetworkUtil.isNetworkAvailable()) {
                showToast(R.string.net_error);
            } else if (playingCommentId == 0) {
                pausePlayer();
                playingCommentId = id;
                if(voicePaths.get(id)==null){
		            AudioDownloadTask audioDownloadTask = new AudioDownloadTask();
		            audioDownloadTask.setUrl(comments.get(position).audio_full_url);
		            audioDownloadTask.setCommentId(comments.get(position).comment_id);
		            audioDownloadTask.setSaveDir(IntentExtras.getVoiceDir(this));
		            audioDownloadTask.setHandler(basicHandler);
		            audioDownloadTask.download();
                }else{
                	adapter.setSelectedCommentId(id);
                    IntentExtras.playVoice(voicePaths.get(id), basicHandler);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // 停止播放
                IntentExtras.stopVoice();
                startPlayer();
                adapter.setSelectedCommentId(0);
                playingCommentId = 0;
                adapter.notifyDataSetChanged();
            }
        } else if (action.equals("more")) {
        	int[] actions = null;
        	// Presenter and BOKE accounts also get forward and favorite; the favorite entry
        	// follows the row's is_favo. Other accounts get only reply and view-all.
        	if(AccountManager.getAccountType() == AccountManager.AccountType.ACCOUNT_PRESENTER || AccountManager.getAccountType() == AccountManager.AccountType.ACCOUNT_BOKE){
        		actions = new int[]{
		        		PopMenuDialog.FORWARD, // 转发
		        		comments.get(position).is_favo ? PopMenuDialog.FAVORITED : PopMenuDialog.FAVORITE,
		        		PopMenuDialog.REPLY,
		        		PopMenuDialog.LOOK_OTHER_ALL
		        };
        	} else {
        		actions = new int[]{
                        PopMenuDialog.REPLY,
                        PopMenuDialog.LOOK_OTHER_ALL
        		};
        	}
            selectedPosition = position;
            PopMenuDialog.getInstance().show(this, actions, basicHandler);
        } else if (action.equals("replyUserInfopage") || action.equals("faceUrl")) {
            ActivityLauncher.openUserForeground(this, id);
        } else {
            basicHandler.sendEmptyMessage(MSG_NOTIFY_DATA);
        }
    }

    /**
     * 认可评论：发送请求，加入map，调用处理方法
     * @param index
     * @param commentId
     */
    private void diggComment(int index, int commentId) {
        // A comment already in either map is skipped. requestInFlight also allows only one like or
        // dislike request at a time across all comments.
        if (likedComments.get(commentId) == null && dislikedComments.get(commentId) == null && !requestInFlight) {
            requestInFlight = true;
            CommentdiggRequest request = new CommentdiggRequest(commentId);
            new CommentDiggCallback(this, getApplicationContext(), false, commentId, index).execute(request);
        }
    }

    /**
     * 不认可评论：发送请求，加入map，调用处理方法
     * @param index
     * @param commentId
     */
    private void dislikeComment(int index, int commentId) {
        if (likedComments.get(commentId) == null && dislikedComments.get(commentId) == null && !requestInFlight) {
            requestInFlight = true;
            CommentdiggRequest request = new CommentdiggRequest(commentId);
            new CommentEggCallback(this, getApplicationContext(), false, commentId, index).execute(request);
        }
    }

    private void uploadAudio() {
		// Uploads the converted AMR file; the result returns as AudioUploadTask.MSG_UPLOAD_SUCCESS
		// or MSG_UPLOAD_FAIL.
		AudioUploadTask audioUploadTask = new AudioUploadTask(IntentExtras.getVoiceDir(CommentTwoActivity.this) + IntentExtras.RECORD_FILE_NAME.replace(".wav", ".amr"), "audio", "cm", ApiUrls.AUDIO_UPLOAD_URL, basicHandler);
		audioUploadTask.start();
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking, under the page name "CommentTwoActivity", is started here and ended
        // in onPause.
        MobclickAgent.onPageStart("CommentTwoActivity");
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentTwoActivity");
        MobclickAgent.onPause(this);
    }
}
