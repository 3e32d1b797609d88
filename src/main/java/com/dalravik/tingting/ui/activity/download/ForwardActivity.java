/*
 * Composes a forward of one content item. The caller's intent supplies the item's id, title, cover
 * and type, which handleCreate shows in a header. The @ button opens FollwersActivity, whose
 * returned ids and names are added to atUsers and the message text. The send button builds a
 * ForwardRequest from these and runs ForwardSubscribeTask, and posting clearInputMessage empties
 * the text and the mention state.
 */
package com.dalravik.tingting.ui.activity.download;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.request.ForwardRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.util.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class ForwardActivity extends BaseOtherActivity{
	private int forwardId;
	private String forwardTitle;
	private String coverUrl;
	private String nickName;
	private TextView subtitleText;
	private String urlType;
	private String fmFrequency;
	private int albumId;
	private ImageView audioCover;
	private ImageView albumCover;
	private TextView titleText;
	private ImageView atButton;
	private EditText inputText;
	private TextView sendButton;
	/**
	 * Request code used when opening FollwersActivity, which answers with result code 1.
	 */
	private final int resultCode = 1;
	/**
	 * Handler message that clears the input; processMessage handles it before passing the message
	 * to the base class.
	 */
	private final int clearInputMessage = 0xD3;
	String contentType;
	/**
	 * Comma-separated ids of everyone mentioned so far; it is reset together with atText when the
	 * input is cleared.
	 */
	String atUsers;
	String atText;
	
	public ForwardActivity(){
		super();

	}
	

	@Override
	public View initContentView() {
		View contentView = getContentView(R.layout.forward);
		bindViews(contentView);
		return contentView;
	}
	
	private void bindViews(View contentView){
    	audioCover = (ImageView)contentView.findViewById(R.id.subscribe_audio_Url);
    	albumCover = (ImageView)contentView.findViewById(R.id.subscribe_album_Url);
    	titleText = (TextView)contentView.findViewById(R.id.txt_subscribe_title);
    	subtitleText = (TextView) contentView.findViewById(R.id.subscribe_album_title1);
    	
    	atButton = (ImageView)contentView.findViewById(R.id.forward_bottom_imageView);
    	inputText= (EditText)contentView.findViewById(R.id.forward_bottom_editText);
    	sendButton = (TextView)contentView.findViewById(R.id.forward_bottom_send);
    	atButton.setOnClickListener(this);
    	sendButton.setOnClickListener(this);
    	addTextWatcher();
    }

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		case clearInputMessage:
			inputText.setText("");
			atText=null;
			atUsers =null;
			break;
		}
		super.processMessage(msg);
	}
	
	@Override
	public void handleCreate() {
		Intent intent = getIntent();
		 // forwardId arrives as a string extra and is parsed with Integer.valueOf, which throws on
		 // a missing or non-numeric value.
		 forwardId = Integer.valueOf(intent.getStringExtra("forwardId"));
		 forwardTitle = intent.getStringExtra("forwardTitle");
		 coverUrl     = intent.getStringExtra("forwardCoverUrl");
		 nickName     = intent.getStringExtra("forwardNickName");
		 contentType  = intent.getStringExtra("forwardType");
		 urlType      = intent.getStringExtra("forwardUrlType");
		 fmFrequency	 =	intent.getStringExtra("forwardFMFrequency");
		 albumId =  intent.getIntExtra("forwardVodAlbumId", 0);
		 
		 // For "speech" this block fills audioCover. Because "speech" is not "userfm", the else
		 // branch below also loads the cover into the hidden albumCover.
		 if(urlType.equals("speech")){
			 audioCover.setVisibility(View.VISIBLE);
			 albumCover.setVisibility(View.GONE);
			 ImageLoader.getInstance().displayAudioCover(coverUrl, audioCover);
		 }
		 // "userfm" draws the cover round in audioCover; every other type loads it into
		 // albumCover.
		 if(urlType.equals("userfm")){//userfm
			
			 audioCover.setVisibility(View.VISIBLE);
			 albumCover.setVisibility(View.GONE);
			 ImageLoader.getInstance().displayRoundImage(coverUrl, audioCover, true);

		 }else{
			 ImageLoader.getInstance().displayImage(coverUrl, albumCover);

		 }
		 
		 // An fm item with a frequency shows the title followed by the frequency; for example,
		 // "News" and "101.1" become "News101.1".
		 if(urlType.equals("fm") && !TextUtils.isEmpty(fmFrequency)){//fm
			 
			 titleText.setText(forwardTitle+fmFrequency);
		 }else{
			 titleText.setText(forwardTitle);
		 }
		 
		 subtitleText.setText(nickName);
		setCenterViewContent(R.string.forword);
		setEventControl(false);
	}
	
	@Override
	protected void onCustomClick(View v) {
		switch (v.getId()) {
		case R.id.forward_bottom_imageView:
			hideSoftInput(sendButton.getWindowToken());
			Intent intent = new Intent(this,FollwersActivity.class);
			startActivityForResult(intent,resultCode);
			break;
		case R.id.forward_bottom_send:
			hideSoftInput(sendButton.getWindowToken());
			// The audio type is fixed at 1, and the typed text is sent as audio_text.
			ForwardRequest request = new ForwardRequest();
			request.setContent_type(contentType);
			request.setAlbum_id(albumId);
			request.setContent_id(forwardId);
			request.setAudio_type(1);
			request.setAudio_text(inputText.getText().toString());
			// Mentions are sent only after a follower pick has set atText, and they go as the
			// accumulated id list.
			if(atText != null){
				request.setAt_users(atUsers);
			}

			
			ForwardSubscribeTask task = new ForwardSubscribeTask(this,ForwardActivity.this,R.string.forward_sending);
			task.execute(request);
			break;
		}
	}
	
	private void addTextWatcher(){
		inputText.addTextChangedListener(new ForwardTextWatcher(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == 1){
			// Example: ids "12,34" followed by a later pick of "56" make atUsers "12,34,56".
			atUsers = (atUsers == null ? "" : atUsers + ",") + data.getStringExtra("follwerId");
			// Appends "@a@b：" to the current text and moves the cursor to the end. A second pick
			// appends again and adds its ids to atUsers after the first pick's.
			atText = inputText.getText().toString()+data.getStringExtra("follwerName")+"：";
			inputText.setText(atText);
			inputText.setSelection(atText.length());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Page-level analytics for this screen, ended in onPause.
		MobclickAgent.onPageStart( "ForwardActivty" );
		MobclickAgent.onResume(this);	
	}


	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd( "ForwardActivty" );
		MobclickAgent.onPause(this);
	}
	

}
