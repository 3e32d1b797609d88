package com.dalravik.tingting.ui.activity.my;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.UpdatePerDataRequest;
import com.dalravik.tingting.util.AudioUploadTask;

class EditUserDataHandler extends Handler {
    final EditUserDataActivity activity;

    EditUserDataHandler(EditUserDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case AudioUploadTask.MSG_UPLOAD_SUCCESS:
                this.activity.dismissDlg();
                // The bundle carries "path" and "url". If it is null, uploadedImagePath and
                // uploadedImageUrl keep their earlier values.
                this.activity.savedExtras = msg.getData();
                if(this.activity.savedExtras != null) {
                    this.activity.uploadedImagePath = this.activity.savedExtras.getString("path");
                    this.activity.uploadedImageUrl = this.activity.savedExtras.getString("url");
                }
                // A non-empty imagePath sends uploadedImagePath, and otherwise an empty string is
                // sent. Signature and name are sent in both cases.
                UpdatePerDataRequest request = this.activity.imagePath != null && !TextUtils.isEmpty(this.activity.imagePath)?
                        new UpdatePerDataRequest(this.activity.uploadedImagePath, this.activity.signatureInput, this.activity.nameInput):
                        new UpdatePerDataRequest("", this.activity.signatureInput, this.activity.nameInput);
                // The callback reads uploadedImageUrl, nameInput and signatureInput later through
                // this handler.
                UpdatePerDataCallback callback = new UpdatePerDataCallback(this, this.activity, ApiUrls.UPDATE_PER_DATA);
                callback.execute(request);
                break;
            default:

        }
    }
}
