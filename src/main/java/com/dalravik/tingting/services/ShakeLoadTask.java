/*
 * Background runnable that reloads the appointments for ShakeService, then starts one more refresh
 * if another request came in while it was running.
 */
package com.dalravik.tingting.services;

class ShakeLoadTask implements Runnable {
    final ShakeService shakeService;

    ShakeLoadTask(ShakeService shakeService) {
        this.shakeService = shakeService;
    }

    @Override
    public void run() {
        shakeService.refreshing = true;
        shakeService.refreshAppointments();
        // refreshing is cleared before pendingRefresh is checked, so startRefresh starts a new
        // thread instead of setting the pending flag again.
        shakeService.refreshing = false;
        if (shakeService.pendingRefresh) {
            shakeService.startRefresh();
        }

    }
}
