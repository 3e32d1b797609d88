/*
 * Runs a dialog's confirm action by calling favoriteOrSubscribe on the subscribed album. It uses
 * the context, row position and handler captured when the listener was built.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.dalravik.tingting.response.SubscribeGetResponse;

class SubscribeAlbumDialogConfirmListener implements DialogInterface.OnClickListener {
    final SubscribeAlubmAdapter adapter;
    final SubscribeGetResponse.SubscribedAlbum info;
    /**
     * Context and handler are stored apart from the adapter, so the call uses whatever the creator
     * passed instead of the adapter's own fields.
     */
    final Context context;
    final int position;
    final Handler handler;

    SubscribeAlbumDialogConfirmListener(SubscribeAlubmAdapter adapter, SubscribeGetResponse.SubscribedAlbum info, Context context, int position, Handler handler) {
        this.adapter = adapter;
        this.info = info;
        this.context = context;
        this.position = position;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        info.favoriteOrSubscribe(context, position, handler);
    }
}
