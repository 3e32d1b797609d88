package com.dalravik.tingting.ui.activity.play;

import android.content.Context;

import com.dalravik.tingting.response.SimilarResponse;
import com.dalravik.tingting.task.SimilarTask;

/**
 * Fetches the similar list for the guess page. Success hands the response to the activity; a
 * server error only hides the loading indicator (8 is GONE).
 */
class SimilarRequestTask extends SimilarTask
{

    final PlayerViewSwitchListener switchListener;

    SimilarRequestTask(PlayerViewSwitchListener playerviewswitchlistener, Context context, int i, int j, boolean flag)
    {
        super(context, i, j, flag);
        switchListener = playerviewswitchlistener;
    }

    protected void handleSimilarResponse(SimilarResponse similarresponse)
    {
        switchListener.activity.showSimilarList(similarresponse);
    }

    @Override
    protected void onServerException()
    {
        switchListener.activity.mGuessLoveLoad.setVisibility(8);
    }

    @Override
    protected void onSuccess(Object obj)
    {
        handleSimilarResponse((SimilarResponse)obj);
    }
}
