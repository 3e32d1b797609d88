/*
 * Writes one frequency, in hundredths of MHz, to the activity's radio on a background thread.
 * radio is read when the thread runs, and any exception is dropped without a trace.
 */
package com.dalravik.tingting.ui.activity.joyride;

class FrequencySetSendRunnable implements Runnable {
    final FrequencySetActivity activity;
    final int frequency;

    FrequencySetSendRunnable(final FrequencySetActivity activity, final int frequency) {
        this.activity = activity;
        this.frequency = frequency;
    }

    @Override
    public void run() {
        try {
            activity.radio.setFrequency(frequency);
        } catch (Exception e) {

        }
    }
}
