/*
 * Runs one favorite add or cancel request and applies its result: on success it flips the item's
 * state, saves it to the local cache and sends the handler a message built by FavoriteHelper. Each
 * of the four result handlers ends by posting a ResetFlagRunnable 500 ms later, which clears the
 * shared in-progress flag.
 */
package com.dalravik.tingting.favorite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.RequestTask;

final class ToggleFavoriteTask extends RequestTask {
    final FavoriteItem item;
    final Context context;
    final Handler handler;

    /**
     * context goes to the request base class; cacheContext is kept for the local cache.
     */
    ToggleFavoriteTask(Context context, boolean showLoading, String url, FavoriteItem item, Context cacheContext, Handler handler) {
        super(context, showLoading, url);
        this.item = item;
        this.context = cacheContext;
        this.handler = handler;
    }

    @Override
    protected void onSuccess(Object object) {
    	// obj: CancelFavoriteResponse
        handleCancelResponse((CancelFavoriteResponse)object);
    }

    protected void handleCancelResponse(CancelFavoriteResponse cancelFavoriteResponse) {

        // A null response or null data sends no message, but the flag is still reset below.
        if (cancelFavoriteResponse != null && cancelFavoriteResponse.data != null) {
            // success
            this.item.setFavorite(!this.item.isFavorite());

            LocalCacheDao.getInstance(context).saveFavoriteRecord(this.item);
            Message msg = FavoriteHelper.buildMessage(this.item, true);
            this.handler.sendMessage(msg);
        }
        this.resetBusyDelayed();
    }

    @Override
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        // Only this errno is handled like a success: the item is set to favorite rather than
        // flipped, then cached and reported. Any other errno sends nothing.
        if (errorCodeResp.errno == 105008) {
            // error 105008: mark the item as favorite and save it locally
            this.item.setFavorite(true);
            LocalCacheDao.getInstance(context).saveFavoriteRecord(this.item);

            Message msg = FavoriteHelper.buildMessage(this.item, true);
            this.handler.sendMessage(msg);
        }
        this.resetBusyDelayed();
    }

    @Override
    protected void onServerException() {
        super.onServerException();
        this.resetBusyDelayed();
    }

    @Override
    protected void onNoNetWorkException() {
        super.onNoNetWorkException();
        this.resetBusyDelayed();
    }

    private void resetBusyDelayed() {
        // The 500 ms delay keeps new toggles blocked briefly after each result; the reset then
        // runs on the handler's thread.
        this.handler.postDelayed(new ResetFlagRunnable(this), 500);
    }
}
