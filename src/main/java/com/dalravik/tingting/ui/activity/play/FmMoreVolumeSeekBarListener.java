package com.dalravik.tingting.ui.activity.play;

import android.media.AudioManager;
import android.widget.SeekBar;

class FmMoreVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FmMoreWindow window;

    FmMoreVolumeSeekBarListener(FmMoreWindow window) {
        this.window = window;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // The music stream moves one step per unit of change in progress, up for a rise
        // and down for a fall; no change leaves it as it is.
        if (progress > window.currentVolume) {
            for (int i = window.currentVolume; i < progress; i++) {
                window.audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
        } else {
            for (int i = progress; i < window.currentVolume; i++) {
                window.audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        }
        // The stored progress is the reference for the next direction check.
        window.currentVolume = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
