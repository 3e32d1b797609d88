/*
 * Shows a screen-wide dialog anchored at the bottom, with FM, anchor and feedback choices, a close
 * row and a volume slider for the music stream. The constructor reads the stream's maximum and
 * current volume. show inflates the layout, binds its views and applies those values. The three
 * choices are passed to the listener with codes 0, 1 and 2, together with the window itself.
 */
package com.dalravik.tingting.ui.activity.play;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.listener.OnMoreWindowListener;
import com.dalravik.tingting.play.operator.EnumPlayType;

public class FmMoreWindow {
	Context context;
	EnumPlayType playType;
	AudioManager audioManager;
	int maxVolume;
	int currentVolume;
	Dialog dialog;
	OnMoreWindowListener moreListener;

	public FmMoreWindow(Context context, EnumPlayType playType) {
		this.context = context;
		this.playType = playType;
		// Volume is read once here, so the slider starts at the level present when the window was
		// created, not when it is shown.
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);  
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
	}
	
	public void setMoreListener(OnMoreWindowListener moreListener) {
		this.moreListener = moreListener;
	}
	
	public void show() {
		// Each call builds a new dialog and rebinds the views, replacing the reference that
		// onclickCloseView dismisses.
		dialog = new Dialog(context, R.style.defind_dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.player_more, null);
		// Must come before the slider setup below, since the bound fields are null until binding.
		ButterKnife.bind(this, view);
		playerMoreSeekback.setMax(maxVolume);
		playerMoreSeekback.setProgress(currentVolume);
		
		bindEvents();
		
		Window dialogWindow = dialog.getWindow();  
        dialogWindow.setGravity(Gravity.BOTTOM);  
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();   
        lp.width = ScreenUtil.getScreenWidth(); // 宽度  
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.mini_player_pop_anim_style);
		dialog.show();
	}
	
	private void bindEvents() {
		updateFmVisibility();
		playerMoreSeekback.setOnSeekBarChangeListener(new FmMoreVolumeSeekBarListener(this));
	}
	
	private void updateFmVisibility() {
		// The FM entry is shown only for live play.
		playerMoreFm.setVisibility(playType == EnumPlayType.PLAYTYPE_LIVE ? View.VISIBLE : View.GONE);
	}

    @Bind(R.id.player_more_fm)
    TextView playerMoreFm;
    @OnClick(R.id.player_more_fm)
    void onclickFmView() {
		if (moreListener != null) {
			moreListener.onMoreSelected(0, this);
		}
	}
    
    @OnClick(R.id.player_more_anchor)
    void onclickAnchorView() {
    	if (moreListener != null) {
			moreListener.onMoreSelected(1, this);
		}
	}
    
    @Bind(R.id.player_more_seekback)
    SeekBar playerMoreSeekback;
    @OnClick(R.id.player_more_feekback)
    void onclicFeekBackView() {
    	if (moreListener != null) {
			moreListener.onMoreSelected(2, this);
		}
    }
    @OnClick(R.id.player_more_close_layout)
    void onclickCloseView() {
    	// Guarded so that tapping close before show or after dismissal does nothing.
    	if (dialog != null && dialog.isShowing()) {
    		dialog.dismiss();
    	}
	}
}
