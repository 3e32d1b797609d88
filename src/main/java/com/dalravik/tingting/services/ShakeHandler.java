/*
 * Carries out the reminder steps for ShakeService on the looper of the thread that built it.
 * Message 1 shows the pending batch as a dialog, or queues it if a dialog is already open. Message
 * 2 deletes each pending appointment from the database and posts a status-bar notification for it.
 * Message 3 shows the oldest queued batch. After messages 1 and 2 the handler asks the service to
 * schedule the next batch.
 */
package com.dalravik.tingting.services;

import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.util.LogUtil;

import java.util.List;

class ShakeHandler extends Handler {
    final ShakeService shakeService;

    ShakeHandler(ShakeService service) {
        this.shakeService = service;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                if (!shakeService.dialogShowing) {
                    LogUtil.debug("ShakeServiceTh 客户端内提醒 dialog 显示信息个数为：" + shakeService.pendingAppointments
                            .size());
                    shakeService.showAppointmentDialog(shakeService.pendingAppointments);
                } else {
                    LogUtil.debug("ShakeServiceTh dialog已显示 缓存数据");
                    // The queued entry is the same list object as pendingAppointments;
                    // scheduleNextBatch assigns a fresh list rather than clearing this one, so the
                    // queued batch stays intact.
                    shakeService.queuedBatches.add(shakeService.pendingAppointments);
                }

                LogUtil.debug("ShakeServiceTh  dialog显示， 设置下一个任务提醒时间。");
                shakeService.scheduleNextBatch();
                // Any other message 1 still waiting is dropped, so a burst of sends produces one
                // dialog.
                shakeService.handler.removeMessages(1);
                break;
            case 2:
                for (int i = 0; i < shakeService.pendingAppointments.size(); ++i) {
                    // Deleting the row before notifying means a later refresh won't remind this
                    // appointment again.
                    shakeService.appointmentDb.deleteAppointment((AppointmentInfo) shakeService.pendingAppointments.get(i));
                    shakeService.showStatusNotification(((AppointmentInfo) shakeService.pendingAppointments
                                    .get(i)).getFmName(),
                            ((AppointmentInfo) shakeService.pendingAppointments.get(i)).getProgramName(), ((AppointmentInfo) shakeService.pendingAppointments
                                    .get(i)).getFmId());
                }

                LogUtil.debug("ShakeServiceTh 状态栏显示，设置下一个任务提醒时间。");
                shakeService.scheduleNextBatch();
                shakeService.handler.removeMessages(2);
                break;
            case 3:
                LogUtil.debug("ShakeServiceTh  dialog关闭， 立刻显示下一个新dialog显示内容");
                // The size check covers a message 3 that arrives after the queue has already been
                // drained.
                if (shakeService.queuedBatches.size() > 0) {
                    List appointments = shakeService.queuedBatches.get(0);
                    shakeService.queuedBatches.remove(0);
                    // The height is recomputed for this batch because dialogHeight still holds the
                    // size of the batch that was scheduled last.
                    shakeService.updateDialogHeight(appointments.size());
                    shakeService.showAppointmentDialog(appointments);
                }

                shakeService.handler.removeMessages(3);
        }

    }
}
