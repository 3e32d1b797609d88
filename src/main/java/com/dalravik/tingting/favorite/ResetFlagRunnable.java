/*
 * Clears FavoriteHelper.inProgress when run, so the next favorite toggle can start.
 */
package com.dalravik.tingting.favorite;

class ResetFlagRunnable implements Runnable {
    final ToggleFavoriteTask task;

    ResetFlagRunnable(ToggleFavoriteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        FavoriteHelper.inProgress = false;
    }
}
