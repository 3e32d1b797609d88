package com.dalravik.tingting.ui.activity.play;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.response.SimilarResponse;
import com.dalravik.tingting.task.SimilarTask;

/**
 * Fetches the similar list for the guess page. Success hands the response to the activity; a
 * server error only hides the loading indicator.
 */
class SimilarRequestTask extends SimilarTask
{

    final PlayerViewSwitchListener switchListener;

    SimilarRequestTask(PlayerViewSwitchListener switchListener, Context context, int vodId, int fmId, boolean showLoading)
    {
        super(context, vodId, fmId, showLoading);
        this.switchListener = switchListener;
    }

    protected void handleSimilarResponse(SimilarResponse response)
    {
        switchListener.activity.showSimilarList(response);
    }

    @Override
    protected void onServerException()
    {
        switchListener.activity.mGuessLoveLoad.setVisibility(View.GONE);
    }

    @Override
    protected void onSuccess(Object obj)
    {
        handleSimilarResponse((SimilarResponse)obj);
    }
}
