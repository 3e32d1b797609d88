/*
 * Starts a favorite add or cancel request for an item and turns its outcome into Handler messages.
 * A static inProgress flag lets only one request start at a time; calls made while it is set are
 * dropped with no message, and ToggleFavoriteTask clears it after a delay once a result arrives.
 */
package com.dalravik.tingting.favorite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.config.MessageCodes;
import com.dalravik.tingting.request.CancelFavoriteRequest;

public class FavoriteHelper {
	/**
	 * Set just before a task starts and cleared only by the ResetFlagRunnable that the task posts.
	 */
	public static boolean inProgress = false;
	
	public static void toggleFavoriteAsync(Context context, FavoriteItem item, Handler handler, boolean needOnline) {
		if (!inProgress) {
			inProgress = true;
			String url;
			// The URL follows the current state: a non-favorite item gets the add URL, a favorite
			// one the cancel URL.
			if (!item.isFavorite()) {
				url = ApiUrls.ADD_FAVORITE_URL;
			} else {
				url = ApiUrls.CANCEL_FAVORITE_URL;
			}
			
			CancelFavoriteRequest request;
			// Only audio items also send their subId.
			if (item.getType() == FavoriteType.FAVORITETYPE_AUDIO) {
				request = new CancelFavoriteRequest(item.getTypeId(), item.getId(), item.getSubId());
			} else {
				request = new CancelFavoriteRequest(item.getTypeId(), item.getId());
			}
			// The same context serves as both the request context and the cache context.
			ToggleFavoriteTask task = new ToggleFavoriteTask(context, needOnline, url, item, context, handler);
			task.execute(request);
		}
	}

	/**
	 * Adds or cancels the favorite depending on the item's current state, like toggleFavoriteAsync.
	 */
	public static void changeFavorite(Context context, FavoriteItem item, Handler handler, boolean needOnline) {
		toggleFavoriteAsync(context, item, handler, needOnline);
	}
	
	/**
	 * Called after the task has set the new state, so isFavorite false means a cancel just
	 * completed: a favorite item toggled off with succ true yields CANCEL_FAVORITE_SUCCESS.
	 */
	static Message buildMessage(FavoriteItem item, boolean succ) {
		Message msg = new Message();
		msg.obj = item;
		if (!item.isFavorite()) {
			if (succ) {
				msg.what = MessageCodes.CANCEL_FAVORITE_SUCCESS;
			} else {
				msg.what = MessageCodes.CANCEL_FAVORITE_FAIL;
			}
		} else {
			if (succ) {
				msg.what = MessageCodes.FAVORITE_SUCCESS;
			} else {
				msg.what = MessageCodes.FAVORITE_FAIL;
			}
		}
		return msg;
	}
}
