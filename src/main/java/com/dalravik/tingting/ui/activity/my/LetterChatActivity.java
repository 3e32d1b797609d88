/*
 * Runs a private-message conversation with one other user, whose id, avatar, nickname, level and
 * calling page arrive as intent extras. Messages come from the local cache first, or from the
 * server when the cache is empty. A 10-second timer then polls for anything newer than the last
 * message, while pull-to-refresh fetches older pages. Text, or a recorded voice clip, is written
 * to the cache and sent to the server. Voice is first recorded under a countdown timer and
 * uploaded, and the returned path is sent as the message. Timers and tasks report back as handler
 * messages that processMessage dispatches by their what value, and the sending and requesting
 * flags stop new sends and polling fetches from starting on top of running ones.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.view.KeyEvent;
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

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.LetterChatMessage;
import com.dalravik.tingting.bean.LetterChatUserInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.request.CommentChatRequest;
import com.dalravik.tingting.request.GetChatRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.GetChatAdapter;
import com.dalravik.tingting.util.AudioDownloadTask;
import com.dalravik.tingting.util.AudioUploadTask;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 私信对话界面
 */
public class LetterChatActivity extends BaseOtherActivity implements
        OnTingTingListener {

    /**
     * 私信session的用户id
     */
    int anotherUserId;
    /**
     * 对方用户头像
     */
    private String faceUrl;
    /**
     * 对方用户昵称
     */
    private String nickname;
    /**
     * 当前界面vip状态
     */
    private int vipLevel;

    /**
     * Name of the calling page; when it equals "RoregroundPageActivity", the first text send also
     * stores the other user in the local chat-user list.
     */
    private String requestPage;

    /**
     * 语音按钮
     */
    private ImageView voiceButtonImage;

    /**
     * Empty-list hint, made visible by message 1 only while messages is empty.
     */
    private TextView noDataText;

    /**
     * Pull-to-refresh list where only pulling from the top is enabled; updateRefreshMode turns
     * pulling off once a page comes back short.
     */
    PullToRefreshListView listView;
    /**
     * 发送按钮
     */
    private TextView sendText;
    /**
     * 输入框
     */
    EditText inputEdit;

    /**
     * 按住说话
     */
    Button pressTapeButton;

    /**
     * 录音及发送提示布局
     */
    LinearLayout promptLayout;

    /**
     * 正在录音
     */
    ImageView inputingImage;
    /**
     * 时间太短
     */
    ImageView timeShortImage;

    /**
     * Holds the countdown seconds; hidden when a recording ends or a text send starts, so the
     * prompt then shows only progress.
     */
    RelativeLayout secondLayout;
    /**
     * 剩余秒数
     */
    TextView secondNumText, promptText;
    /**
     * Spinner in the prompt, shown while a text message or an uploaded recording is being sent.
     */
    ProgressBar progressBar;
    /**
     * 输入模式：1为文字，2为语音
     */
    private int inputMode = 1;

    /**
     * 录音倒计时定时器
     */
    private Timer recordTimer;

    /**
     * These values double as handler message codes: the record timer posts stateSending each
     * second to redraw the countdown and stateUploading when time runs out, and processMessage
     * maps stateSent, stateFailed and stateCancelled to hiding the prompt or showing a toast.
     */
    private final int stateIdle = 1, stateRecording = 2, stateSending = 3,
            stateSent = 4, stateUploading = 5, stateFailed = 6,
            stateCancelled = 7;
    /**
     * 聊天消息列表
     */
    Vector<LetterChatMessage> messages = new Vector<LetterChatMessage>();

    /**
     * Set while LetterChatPollTask has reported the lost network (message 6).
     */
    boolean offlineReported = false;
    /**
     * 加载个数
     */
    private int pageLimit = 10;

    /**
     * True from the moment a send or an upload starts until hidePrompt runs; a second tap on send
     * while it is set only shows a toast.
     */
    boolean sending = false;

    boolean playing = false;

    /**
     * 是否取消录音
     */
    boolean canceled = false;
    /**
     * 取消录音的阀值
     */
    final int cancelThreshold = -100;
    /**
     * 滑动距离
     */
    final int slideThreshold = 5;
    /**
     * Screen position and visible rectangle of the press-to-talk button, captured each time voice
     * mode is switched on.
     */
    private int[] buttonLocation = new int[2];
    Rect buttonRect = new Rect();
    /**
     * 录音倒计时
     */
    int recordSeconds = 60;
    int lastTouchY;
    boolean recording;
    /**
     * 聊天列表定时刷新
     */
    private Timer refreshTimer;
    /**
     * 获取私信列表适配器
     */
    private GetChatAdapter chatAdapter;
    private LetterChatUserInfo userInfo;

    /**
     * Set by loadMessages before it starts a fetch; while it stays true, later calls return
     * without sending a request.
     */
    boolean requesting = false;
    /**
     * One-shot flag read by message 1 to move the list selection to row pageLimit.
     */
    boolean scrollToBottom;
    /**
     * Makes saveUserToChatList run at most once per screen.
     */
    private boolean userSaved = false;

    // 播放对应的地址
    private Map<Integer, String> audioPaths = new HashMap<Integer, String>();
    private boolean ready = false;

    /**
     * Reuses the comment screen layout, so only the empty-list text is switched to the letter
     * wording.
     */
    @Override
    public View initContentView() {
        View contentView = getContentView(R.layout.activity_comment);
        bindViews(contentView);
        noDataText.setText(R.string.letter_chat_no_data);
        return contentView;
    }

    /**
     * Looks up the input bar, list and recording prompt views, and registers this activity as
     * click listener for the voice toggle, the press-to-talk button and the send text.
     */
    private void bindViews(View contentView) {
        listView = (PullToRefreshListView) contentView
                .findViewById(R.id.comment_listview);
        voiceButtonImage = (ImageView) contentView
                .findViewById(R.id.comment_voice);
        inputEdit = (EditText) contentView.findViewById(R.id.comment_editText);
        pressTapeButton = (Button) contentView
                .findViewById(R.id.comment_press_tape);
        sendText = (TextView) contentView
                .findViewById(R.id.comment_bottom_send);
        voiceButtonImage.setOnClickListener(this);
        pressTapeButton.setOnClickListener(this);
        sendText.setOnClickListener(this);
        noDataText = (TextView) contentView.findViewById(R.id.comment_no_data);
        promptLayout = (LinearLayout) contentView
                .findViewById(R.id.comment_prompt_linearlayout);
        inputingImage = (ImageView) contentView
                .findViewById(R.id.comment_inputing);
        timeShortImage = (ImageView) contentView
                .findViewById(R.id.comment_timeshort);
        secondLayout = (RelativeLayout) contentView
                .findViewById(R.id.comment_second_relativelayout);
        secondNumText = (TextView) contentView
                .findViewById(R.id.comment_second_num);
        promptText = (TextView) contentView.findViewById(R.id.comment_prompt_text);
        progressBar = (ProgressBar) contentView
                .findViewById(R.id.comment_progress);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setTouchListener();
    }

    private void setTouchListener() {
        // Press, slide and release handling for recording lives in LetterChatVoiceTouchListener,
        // which receives this activity.
        pressTapeButton.setOnTouchListener(new LetterChatVoiceTouchListener(this));
    }

    /**
     * Counts the recording down on a background timer thread, so the task only changes
     * recordSeconds and posts handler messages, leaving view updates to processMessage. Starting
     * from 60, the sixtieth tick brings recordSeconds to 0; that tick posts stateUploading, which
     * ends and uploads the recording, followed by stateSending for the countdown text.
     */
    final void startTimer() {
        recordTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                recordSeconds--;
                if (recordSeconds < 1) {
                    basicHandler.sendEmptyMessage(stateUploading);
                }
                basicHandler.sendEmptyMessage(stateSending);
            }
        };
        // First tick one second after start, then once a second until stopTimer cancels it.
        recordTimer.schedule(timerTask, 1000L, 1000L);
    }

    /**
     * Cancels the current countdown; the field is not cleared, so repeated calls only cancel the
     * same timer again.
     */
    final void stopTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
    }

    /**
     * Reads the conversation partner from the intent, using user id 0 and level 0 when those
     * extras are missing. initUserInfo has to run before setupAdapter because the adapter is given
     * userInfo, and loadHistory fills messages and starts polling before the adapter is attached.
     */
    @Override
    public void handleCreate() {
        changeMiniPlayerVisible(false);
        Intent intent = getIntent();
        anotherUserId = intent.getIntExtra("userid", 0);
        faceUrl = intent.getStringExtra("face_url");
        nickname = intent.getStringExtra("nickname");
        vipLevel = intent.getIntExtra("vipLever", 0);
        requestPage = intent.getStringExtra("requestPage");
        setCenterViewContent(nickname);
        setRightTextVisibility(View.VISIBLE);
        setRightTextContent(R.string.letter_all_clear);
        initUserInfo();
        loadHistory();
        setListeners();
        setupAdapter();
        IntentExtras.initRecorder(this, 2);
        setEventControl(false);
    }

    @Override
    protected void onCustomClick(View v) {
        switch (v.getId()) {
            case R.id.comment_voice:
                // inputMode 1 is text and 2 is voice; each tap flips between them and swaps the
                // icon to show the other mode.
                if (inputMode == 1) {
                    hideView(inputEdit);
                    hideView(sendText);
                    showView(pressTapeButton);
                    pressTapeButton.getLocationOnScreen(buttonLocation);
                    // Posted so the rectangle is read after the newly shown button has been laid
                    // out.
                    pressTapeButton.post(new Runnable() {
                        @Override
                        public void run() {
                            pressTapeButton.getGlobalVisibleRect(buttonRect);
                        }
                    });
                    // 文字模式切换为语音模式时需要隐藏系统软键盘
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    voiceButtonImage.setBackgroundResource(R.drawable.input);
                    inputMode = 2;
                } else {
                    voiceButtonImage.setBackgroundResource(R.drawable.voice);
                    hideView(pressTapeButton);
                    showView(inputEdit);
                    showView(sendText);
                    inputMode = 1;
                }
                break;
            case R.id.comment_bottom_send:
                // Without a network the send is refused and sending is cleared, so the next tap
                // can try again.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil.show(this,
                            R.string.net_check_connect);
                    sending = false;
                } else {
                    if (sending) {
                        ToastUtil.show(this,
                                R.string.comment_sending);
                    } else {
                        sending = true;
                        // sending is set before the text is checked, so the empty-text branch
                        // below must clear it again.
                        String mContent = inputEdit.getText().toString();
                        if (mContent != null && !mContent.equals("")) {
                            if (requestPage.equals("RoregroundPageActivity") && !userSaved) {
                                userSaved = true;
                                saveUserToChatList();
                            }
                            hideSoftInput(sendText.getWindowToken());
                            sendMessage(mContent);
                            // The prompt shows a spinner and the sending text until hidePrompt
                            // hides it and clears sending.
                            if (promptLayout != null) {
                                promptLayout.setVisibility(View.VISIBLE);
                                hideView(inputingImage);
                                hideView(secondLayout);
                                showView(progressBar);
                                promptText.setText(getResources().getString(R.string.comment_sending));
                            }
                        } else {
                            ToastUtil.show(this, R.string.search_interface_no_key_word);
                            sending = false;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the local copy and the server request from the same content: the uploaded audio path
     * for voice, the typed string for text. The local copy gets message id -2 and send flag -2,
     * the same flag resendMessage writes back before a retry, and its send time is in whole
     * seconds since the epoch.
     */
    private void sendMessage(String mContent) {
        LetterChatMessage mChatMessage = new LetterChatMessage();
        mChatMessage.setMessage_id(-2);
        mChatMessage.setMessage_type(inputMode);
        mChatMessage.setSend_userid(AccountManager.getUserId());
        mChatMessage.setSend_time((int) (System.currentTimeMillis() / 1000));
        mChatMessage.setSendflag(-2);
        CommentChatRequest mCommentChatRequest = new CommentChatRequest();
        mCommentChatRequest.setReceive_userid(anotherUserId);
        mCommentChatRequest.setMessage_type(inputMode);
        if (inputMode == 2) {
            mChatMessage.setAudio_full_url(mContent);
            // Duration is the number of seconds used from the 60-second budget: a recording
            // stopped with 45 seconds left is sent as 15.
            mChatMessage.setDuration(60 - recordSeconds);
            mCommentChatRequest.setAudio_url(mContent);
            mCommentChatRequest.setDuration(60 - recordSeconds);
        } else {
            mCommentChatRequest.setAudio_text(mContent);
            mChatMessage.setAudio_text(mContent);
        }
        // The row is stored before the request so the message appears even if sending fails. Its
        // rowId goes to LetterChatRetrySendCallback together with the message.
        long rowId = LocalCacheDao.getInstance(this)
                .insertLetterChatMessage(anotherUserId, mChatMessage);
        // Broadcasts this action after the cache insert and before the network request starts.
        sendBroadcast(new Intent("com.ting_ting.letterChat"
                + ".BroadCastReceiver"));
        new LetterChatRetrySendCallback(this, this, false, rowId, mChatMessage).execute(
                mCommentChatRequest);
    }

    /**
     * Ends a send attempt: hides the prompt and clears sending so the send button works again.
     */
    private void hidePrompt() {
        promptLayout.setVisibility(View.GONE);
        sending = false;
    }

    final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Stacking from the bottom in always-scroll transcript mode keeps the newest rows in view as
     * rows are added. Cached messages for this pair of users are shown at once through message 1,
     * and only an empty cache triggers a server fetch with min id 0. Polling starts in both cases.
     */
    private void loadHistory() {
        listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.getRefreshableView().setStackFromBottom(true);
        messages.addAll(LocalCacheDao.getInstance(
                LetterChatActivity.this).getLetterChatMessages(anotherUserId,
                AccountManager.getUserId()));
        if (messages.size() > 0) {
            basicHandler.sendEmptyMessage(1);
        } else {
            loadMessages(0, false);
        }
        startRefreshTimer();
    }

    /**
     * Creates the adapter only once, then gives it the message list, the other user's info, and
     * this activity as the listener whose listenerMethod handles voice and fail taps.
     */
    private void setupAdapter() {
        if (chatAdapter == null) {
            chatAdapter = new GetChatAdapter(LetterChatActivity.this);
        }
        chatAdapter.setMessages(messages);
        chatAdapter.setChatUser(userInfo);
        // 设置监听接口
        chatAdapter.setListener(this);
        listView.setAdapter(chatAdapter);
    }

    private void setListeners() {
        listView.setOnRefreshListener(new LetterChatRefreshListener(this));
    }

    /**
     * 初始化私信对象信息
     */
    private void initUserInfo() {
        userInfo = new LetterChatUserInfo();
        userInfo.setChatNum(0);
        userInfo.setFace_url(faceUrl);
        userInfo.setNickname(nickname);
        userInfo.setUserid(anotherUserId);
        userInfo.setUserStatus(vipLevel);
    }

    /**
     * Polls on a non-daemon timer. After a 10-second delay, and every 10 seconds after that, the
     * id of the last message in the list is sent as min_id so that only newer messages are asked
     * for; with an empty list the id is 0. The read is synchronized on messages because it runs on
     * the timer thread while processMessage may clear the list.
     */
    private void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer(false);
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                int minId = 0;
                synchronized (messages) {
                    if (messages.size() > 0) {
                        minId = messages.get(messages.size() - 1)
                                .getMessage_id();
                    }
                }
                loadMessages(minId, false);
            }
        };
        refreshTimer.schedule(timerTask, 10000L, 10000L);
    }

    /**
     * Writes the other user to the local chat-user list only when no entry for that id exists, so
     * repeated calls leave a single entry.
     */
    private void saveUserToChatList() {
        if (!LocalCacheDao.getInstance(this).hasLetterUser(
                anotherUserId))
            LocalCacheDao.getInstance(this).saveLetterChatUser(
                    userInfo);
    }

    /**
     * Synchronized because both the UI thread and the poll timer call it; with requesting, a call
     * made while an earlier fetch is still marked as running returns at once. The transcript mode
     * is reset to always-scroll because playback switches it off. pullToRef is handed on to
     * LetterChatFetchCallback.
     */
    synchronized void loadMessages(int min_id, final boolean pullToRef) {
        listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        if (!requesting) {
            requesting = true;
        } else {
            return;
        }
        GetChatRequest mChatRequest = new GetChatRequest();
        mChatRequest.setMin_id(min_id);
        mChatRequest.another_userid = anotherUserId;
        mChatRequest.limit = pageLimit;
        new LetterChatFetchCallback(this, this, false, pullToRef).execute(mChatRequest);
    }

    /**
     * Passes the first message's id as max_id with a limit of pageLimit; unlike loadMessages, it
     * has no requesting guard.
     */
    private void loadPreviousMessages(int message_id) {
        GetChatRequest mChatRequest = new GetChatRequest();
        mChatRequest.setMax_id(message_id);
        mChatRequest.another_userid = anotherUserId;
        mChatRequest.limit = pageLimit;
        new LetterChatHistoryCallback(this, this, true).execute(mChatRequest);
    }

    /**
     * A full page means older messages may still exist, so pulling stays on, while a short page
     * turns it off. With pageLimit 10, a page of 10 results keeps pull-to-refresh and a page of 7
     * disables it.
     */
    final void updateRefreshMode(int count) {
        if (count >= pageLimit) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * Handles messages posted to basicHandler by the record timer, the audio tasks, the player and
     * the clear-all dialog, after the base class has seen each one.
     */
    @Override
    protected void processMessage(Message msg) {
        super.processMessage(msg);
        switch (msg.what) {
            case 1:
                // Message 1 redraws the list and ends any running send prompt.
                hidePrompt();
                if (messages.size() > 0) {
                    noDataText.setVisibility(View.GONE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
                chatAdapter.notifyDataSetChanged();
                if (scrollToBottom) {
                    listView.getRefreshableView().setSelection(pageLimit);
                }
                // Cleared whether or not it was set, so only one redraw moves the selection.
                scrollToBottom = false;
                break;
            case 2:
                // Message 2 pulls the next older page using the first message's id; the refresh
                // spinner is closed even when the list is empty and nothing is requested.
                if (messages.size() > 0) {
                    loadPreviousMessages(messages.get(0).getMessage_id());
                }
                listView.onRefreshComplete();
                break;
            case stateSending:
                secondNumText.setText("" + recordSeconds);
                break;
            case stateSent:
                promptLayout.setVisibility(View.GONE);
                break;
            case stateUploading:
                finishRecording();
                break;
            case stateFailed:
                ToastUtil.show(this, R.string.net_check_connect);
                break;
            case stateCancelled:
                ToastUtil.show(this, R.string.have_net);
                break;
            case AudioDownloadTask.MSG_DOWNLOAD_FAIL:
                // A failed download undoes the pausePlayer call made before it, then shows the
                // error.
                startPlayer();
                showToast(R.string.net_error);
                break;
            case EXIT_OK:
                // EXIT_OK comes from the clear-all dialog: the cached messages of this pair of
                // users and the stored chat-user entry are deleted, and the list is emptied.
                LocalCacheDao.getInstance(this).deleteLetterChatByUsers(anotherUserId,
                        AccountManager.getUserId());
                LocalCacheDao.getInstance(this)
                        .deleteLetterUser(anotherUserId);
                messages.clear();
                chatAdapter.notifyDataSetChanged();
                break;
            case AudioDownloadTask.MSG_DOWNLOAD_SUCCESS:
                // arg1 carries the message id and obj the local file path; caching the path lets
                // later taps play the clip without downloading it again.
                audioPaths.put(msg.arg1, (String) msg.obj);
                chatAdapter.setPlayingMessageId(msg.arg1);
                IntentExtras.play(audioPaths.get(msg.arg1), basicHandler);
                chatAdapter.notifyDataSetChanged();
                break;
            case AudioUploadTask.MSG_UPLOAD_SUCCESS:
                // The uploaded file's path becomes the content of a voice message, and the
                // recorder is prepared again for the next recording.
                sendMessage(msg.getData().getString("path"));
                IntentExtras.initRecorder(this, 2);
                break;
            case AudioUploadTask.MSG_UPLOAD_FAIL:
                IntentExtras.initRecorder(this, 2);
                hidePrompt();
                ToastUtil.show(this,
                        R.string.download_upload_fail);
                break;
            case 1052930:
                // Ends playback: auto-scroll is switched off so the list stays put, the paused
                // player resumes, and no row is marked as playing.
                listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                startPlayer();
                chatAdapter.setPlayingMessageId(-1);
                chatAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Stops the countdown and the recorder, then either uploads or rejects the clip. recordSeconds
     * below 60 means at least one timer tick has passed, so a clip held for more than a second is
     * uploaded. A clip released before the first tick still reads 60 and shows the too-short image
     * for 500 ms. sending stays set during the upload and is cleared on the too-short path.
     */
    final void finishRecording() {
        stopTimer();
        IntentExtras.stopRecord();
        playing = true;
        sending = true;
        hideView(secondLayout);
        hideView(inputingImage);
        startPlayer();
        if (recordSeconds < 60) {
            showView(progressBar);
            uploadVoice();
        } else {
            sending = false;
            hideView(progressBar);
            timeShortImage.setVisibility(View.VISIBLE);
            promptText.setText(getResources()
                    .getString(R.string.time_short));
            // The recorder is prepared again right away so the next press can record.
            IntentExtras.initRecorder(LetterChatActivity.this, 2);
            basicHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeShortImage.setVisibility(View.GONE);
                    promptLayout.setVisibility(View.GONE);
                    sending = false;
                }
            }, 500);
        }
    }

    /**
     * Leaving by the title-bar back icon stops recording and any playing clip, sets result 1 and
     * deletes the downloaded audio files before closing.
     */
    @Override
    protected void onLeftImageClick() {
        IntentExtras.stopRecord();
        setResult(1);
        if (chatAdapter.getPlayingMessageId() != -1)
            IntentExtras.stopPlay();
        IntentExtras.deleteAudioFiles(audioPaths);
        super.onLeftImageClick();
    }

    /**
     * Hardware back runs the same cleanup as onLeftImageClick before the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && chatAdapter.getPlayingMessageId() != -1) {
            IntentExtras.stopPlay();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            IntentExtras.deleteAudioFiles(audioPaths);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only asks for confirmation; the deletion happens when EXIT_OK reaches basicHandler.
     */
    @Override
    protected void onRightTextClick() {
        showExitDialog(LetterChatActivity.this,
                R.string.letter_clear_all_letter, basicHandler);
        super.onRightTextClick();
    }

    /**
     * The poll timer is non-daemon and would keep starting fetches after the screen closes, so it
     * is cancelled here along with the countdown and the recorder.
     */
    @Override
    protected void onDestroy() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        stopTimer();
        IntentExtras.stopRecord();
        super.onDestroy();
    }

    /**
     * Uploads the recording from the audio directory, using the recorder file name with its .wav
     * suffix swapped for .amr. Success or failure comes back through basicHandler as
     * MSG_UPLOAD_SUCCESS or MSG_UPLOAD_FAIL.
     */
    private void uploadVoice() {
        AudioUploadTask mAudioUploadTask = new AudioUploadTask(
                IntentExtras.getAudioDir(this)
                        + IntentExtras.RECORD_FILE.replace(".wav", ".amr"),
                "audio", "um", ApiUrls.AUDIO_UPLOAD_URL, basicHandler);
        mAudioUploadTask.start();
    }

    /**
     * Handles the adapter's row buttons: "voice" plays or stops a clip, and "fail" resends a
     * message. While any clip is playing, tapping a voice row only stops it, so starting another
     * clip takes a second tap. Otherwise the background player is paused and the clip is played
     * from audioPaths, or downloaded first when no path is cached for audioId.
     */
    @Override
    public void listenerMethod(int position, String whichButton, int audioId) {
        if (whichButton.equals("voice")) {
            if (!NetworkUtil.isNetworkAvailable()) {
                showToast(R.string.net_error);
            } else {
                listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                if (chatAdapter.getPlayingMessageId() != -1) {
                    IntentExtras.stopPlay();
                    startPlayer();
                    chatAdapter.setPlayingMessageId(-1);
                    chatAdapter.notifyDataSetChanged();
                } else {
                    pausePlayer();
                    if (audioPaths.get(audioId) == null) {
                        AudioDownloadTask downloadTask = new AudioDownloadTask();
                        downloadTask.setUrl(messages
                                .get(position).getAudio_full_url());
                        downloadTask
                                .setMessageId(messages.get(position).getMessage_id());
                        downloadTask.setSaveDir(IntentExtras
                                .getAudioDir(this));
                        downloadTask.setHandler(basicHandler);
                        downloadTask.download();
                    } else {
                        chatAdapter.setPlayingMessageId(audioId);
                        IntentExtras.play(audioPaths.get(audioId),
                                basicHandler);
                        chatAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (whichButton
                .equals("fail")) {
            resendMessage(position, messages.get(position));
        }
    }

    /**
     * Rebuilds the request from the stored message, so a voice resend reuses the audio URL that
     * was already uploaded. The cached send flag is set back to -2 by the row's _id before
     * LetterChatSendCallback runs with the list position.
     */
    private void resendMessage(final int position,
                               final LetterChatMessage message) {
        CommentChatRequest request = new CommentChatRequest();
        request.setReceive_userid(anotherUserId);
        request.setMessage_type(message.getMessage_type());
        if (message.getMessage_type() == 2) {
            request.setAudio_url(message.getAudio_full_url());
            request.setDuration(message.getDuration());
        } else {
            request.setAudio_text(message.getAudio_text());
        }
        LocalCacheDao.getInstance(this).updateLetterChatSendFlag(
                message.get_id(), -2);
        new LetterChatSendCallback(this, this, true, message, position).execute(request);
    }

    @Override
    protected void onResume() {
        // Umeng page and session timing, paired with the calls in onPause.
        super.onResume();
        MobclickAgent.onPageStart("LetterChatActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LetterChatActivity");
        MobclickAgent.onPause(this);
    }

}
