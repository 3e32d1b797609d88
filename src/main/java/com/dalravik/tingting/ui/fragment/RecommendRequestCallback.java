/*
 * Receives the recommendation list requested by HomeOtherFragment.showAdverts and stores it on the
 * fragment and in HomeDataCache under channelTitle. Data, network and server errors are ignored,
 * so the recommendations held before stay in place.
 */
package com.dalravik.tingting.ui.fragment;

import android.content.Context;

import com.dalravik.tingting.account.HomeDataCache;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.RecommendResponse;
import com.dalravik.tingting.task.RecommendTask;

class RecommendRequestCallback extends RecommendTask {
    final HomeOtherFragment fragment;

    RecommendRequestCallback(HomeOtherFragment fragment, Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Old recommendations are cleared from the fragment and from HomeDataCache first, so a null
     * data field leaves none. MESSAGE_UPDATE is sent only when both isAdvertLoading and isLoading
     * are set.
     */
    protected void handleResponse(RecommendResponse response)
    {
        super.onSuccess(response);
        this.fragment.recommendItems = null;
        HomeDataCache.getInstance().clearRecommends(this.fragment.channelTitle);
        if (response.data != null)
        {
            this.fragment.recommendLabel = response.data.recommend_label_name;
            this.fragment.recommendItems = response.data.recommend_list;
            // Cached under channelTitle so refreshList can restore the list whenever the
            // fragment's recommendItems is null.
            HomeDataCache.getInstance().addRecommends(this.fragment.channelTitle, this.fragment.recommendItems);
            if ((this.fragment.isAdvertLoading) && (this.fragment.isLoading))
                this.fragment.handler.obtainMessage(HomeMenuFragment.MESSAGE_UPDATE).sendToTarget();
        }
    }

    @Override
    protected void onDataException(ErrorCodeResp resp)
    {
    }

    @Override
    protected void onNoNetWorkException()
    {
    }

    @Override
    protected void onServerException()
    {
    }

    @Override
    protected void onSuccess(Object object)
    {
        // Casts the untyped result to RecommendResponse and routes it to handleResponse.
        handleResponse((RecommendResponse) object);
    }
}
