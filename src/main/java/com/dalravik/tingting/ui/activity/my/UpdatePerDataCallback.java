/*
 * Handles the reply to a profile update sent by EditUserDataHandler. When succ is 1 it shows a
 * success toast, saves the name, signature and any non-empty image URL through AccountManager, and
 * sets the activity result to pickMode. It then closes the edit screen.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.response.UpdatePerDataResponse;
import com.dalravik.tingting.task.UpdatePerDataTask;
import com.dalravik.tingting.ui.activity.home.HomeActivity;

class UpdatePerDataCallback extends UpdatePerDataTask {
    final EditUserDataHandler handler;

    UpdatePerDataCallback(EditUserDataHandler handler, Context context, String url) {
        super(context, url);
        this.handler = handler;
    }

    @Override
    protected void onSuccess(Object object) {
        UpdatePerDataResponse response = (UpdatePerDataResponse)object;
        this.showUpdateResult(response);
    }

    protected void showUpdateResult(UpdatePerDataResponse response) {
        // The parent's onSuccess runs first with the same response.
        super.onSuccess(response);
        // Only a succ of 1 counts as success; any other value skips every save and leaves the
        // screen open.
        if(response != null && response.data.succ == 1) {
            this.handler.activity.showToast("成功");
            // A null or empty uploadedImageUrl leaves the stored image URL as it was.
            if(!TextUtils.isEmpty(this.handler.activity.uploadedImageUrl)) {
                AccountManager.saveImageUrl(this.handler.activity.uploadedImageUrl);
            }

            AccountManager.saveName(this.handler.activity.nameInput);
            AccountManager.saveSignature(this.handler.activity.signatureInput);
            this.handler.activity.setResult(this.handler.activity.pickMode);
            Intent intent;
            // Opened from ForegroundPageActivity, the screen simply finishes. From anywhere else
            // it first starts HomeActivity with pageIndex 3 and then finishes.
            if(!this.handler.activity.pageType.equals("ForegroundPageActivity")) {
                intent = new Intent(this.handler.activity, HomeActivity.class);
                intent.putExtra("pageIndex", 3);
                this.handler.activity.startActivity(intent);
                this.handler.activity.finish();
            } else {
                this.handler.activity.finish();
            }
        }

    }
}
