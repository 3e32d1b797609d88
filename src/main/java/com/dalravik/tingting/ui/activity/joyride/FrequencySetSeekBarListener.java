/*
 * Keeps the frequency label and both arrow buttons in step with the seek bar, and sends the
 * frequency when a drag ends. Progress maps to MHz as minFrequency plus progress times
 * progressScale, so progress 0 reads 87.5 MHz.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.widget.SeekBar;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.CountFormatter;

class FrequencySetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FrequencySetActivity activity;

    FrequencySetSeekBarListener(final FrequencySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // 对应的频率值
        double frequency = activity.minFrequency + (progress * activity.progressScale);
        activity.mFrequencyTxt.setText(""+ CountFormatter.format(frequency));
        if (frequency == activity.minFrequency) {
            activity.mImageLeft.setBackgroundResource(R.drawable.image_joy_ride_left_n);
            activity.mImageLeft.setClickable(false);
        } else {
            activity.mImageLeft.setBackgroundResource(R.drawable.image_joy_ride_left_y);
            activity.mImageLeft.setClickable(true);
        }
        if (frequency == activity.maxFrequency) {
            activity.mImageRight.setBackgroundResource(R.drawable.image_joy_ride_right_n);
            activity.mImageRight.setClickable(false);
        } else {
            activity.mImageRight.setBackgroundResource(R.drawable.image_joy_ride_right_y);
            activity.mImageRight.setClickable(true);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // A finished drag sends at once, without the arrows' delay: progress 150 gives 89.0 MHz
        // and a value of 8900 hundredths.
        int progress = seekBar.getProgress();
        double frequency = activity.minFrequency + (progress * activity.progressScale);
        int value = (int) (Double.parseDouble(CountFormatter.format(frequency)) * 100);
        activity.sendFrequency(value);
    }
}
