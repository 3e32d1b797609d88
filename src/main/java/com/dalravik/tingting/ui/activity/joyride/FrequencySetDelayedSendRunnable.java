/*
 * Waits out a run of arrow clicks, then sends the seek bar's frequency once. It checks every
 * second and sends at the first check that follows no new click, or that comes more than a second
 * after lastClickTime. It then clears sending and pendingChange, so the next click starts a new
 * thread.
 */
package com.dalravik.tingting.ui.activity.joyride;

class FrequencySetDelayedSendRunnable implements Runnable {
    final FrequencySetActivity activity;

    FrequencySetDelayedSendRunnable(final FrequencySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 每秒检查一次，距最后一次点击超过1秒后才发送频率
        boolean running = true;
        while (running) {
            try {
                // An interrupt only ends this sleep early; the loop still checks and may keep
                // waiting.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!activity.pendingChange) {
                activity.sendCurrentFrequency();
                activity.sending = false;
                activity.pendingChange = false;
                running = false;
            } else {
                activity.now = System.currentTimeMillis();
                if ((activity.now - activity.lastClickTime) > 1000) {
                    activity.sendCurrentFrequency();
                    activity.sending = false;
                    activity.pendingChange = false;
                    running = false;
                }
            }
        }
    }
}
