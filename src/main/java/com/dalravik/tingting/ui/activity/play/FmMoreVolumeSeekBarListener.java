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
        // Only direction matters. Any rise adjusts the music stream up one step, and anything
        // else, even no change, moves it one step down.
        if (progress > window.currentVolume) {
            window.audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, 1);
        } else {
            window.audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, 1);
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
