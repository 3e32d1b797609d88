/*
 * Per-row click handler in the demand play list that reports a download request for its row
 * position to the adapter's operation listener.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import com.dalravik.tingting.play.EnumPAOperation;

class DownloadClickListener
    implements android.view.View.OnClickListener
{

    final FmDemandPlayListAdapter adapter;
    final int position;

    DownloadClickListener(FmDemandPlayListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        // The listener is read at click time; when none is set, the click is ignored.
        if (adapter.operationListener != null)
        {
            adapter.operationListener.onOperation(EnumPAOperation.OPERATION_DOWNLOAD_VOD, position);
        }
    }
}
