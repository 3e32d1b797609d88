package com.dalravik.tingting.ui.activity.download;

import android.content.Context;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.task.BaseRequestTask2;

/**
 * Sends a forward request; on a reported success it clears the activity's pending mentions and
 * logs an analytics label, and on finish it closes the activity.
 */
class ForwardSubscribeTask extends BaseRequestTask2 {
	final ForwardActivity activity;

	ForwardSubscribeTask(final ForwardActivity paramForwardActivity, Context paramContext, int paramInt)
    {
        super(paramContext, paramInt);
        activity = paramForwardActivity;
    }

    protected void handleAddSubscribe(AddSubscribeResponse paramSubscribeResponse)
    {
        // Only succ == 1 counts as success; any other value shows no toast and keeps the mention
        // state.
        if (paramSubscribeResponse.data.succ == 1)
        {
            activity.atUsers = null;
            activity.atText = null;
            Toast.makeText(activity.getApplicationContext(), R.string.forward_success, Toast.LENGTH_SHORT).show();
            // Maps the content type to an analytics label; an unlisted type is tracked with an
            // empty label.
            String str = "";
            if ("vod".equals(activity.contentType))
                str = "audio";
            else if ("album".equals(activity.contentType))
                str = "album";
            else if ("fm".equals(activity.contentType))
                str = "radio";
            else if ("userfm".equals(activity.contentType))
                str = "privateRadio";
            else if ("speech".equals(activity.contentType))
                str = "speech";
            EventTracker.getInstance().trackRetransmission(activity, str);
        }
    }

    @Override
    protected void onFinish(Object paramObject)
    {
    	finishForward((AddSubscribeResponse)paramObject);
    }

    @Override
    protected void onSuccess(Object paramObject)
    {
        handleAddSubscribe((AddSubscribeResponse)paramObject);
	}
    
    /**
     * Called from onFinish, so the activity closes after the base handling whatever
     * handleAddSubscribe did.
     */
    protected void finishForward(AddSubscribeResponse paramSubscribeResponse)
    {
    	super.onFinish(paramSubscribeResponse);
    	activity.finish();
    }
}
