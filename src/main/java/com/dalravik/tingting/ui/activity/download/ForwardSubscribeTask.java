/*
 * Handles the reply to a forward request run by ForwardTask for ForwardActivity. In onSuccess, a
 * reply whose data.succ is 1 clears the activity's atUsers and atText, shows a success toast and
 * sends a retransmission event labelled by content type. In onFinish, the base finish handling
 * runs first and then the activity is closed.
 */
package com.dalravik.tingting.ui.activity.download;

import android.content.Context;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.response.AddSubscribeResponse;
import com.dalravik.tingting.task.ForwardTask;

class ForwardSubscribeTask extends ForwardTask {
	final ForwardActivity activity;

	ForwardSubscribeTask(final ForwardActivity forwardActivity, Context context, int msgResId)
    {
        super(context, msgResId);
        activity = forwardActivity;
    }

    protected void handleAddSubscribe(AddSubscribeResponse response)
    {
        // Only succ equal to 1 counts; any other value skips the toast, the reset of atUsers and
        // atText, and the tracking.
        if (response.data.succ == 1)
        {
            activity.atUsers = null;
            activity.atText = null;
            Toast.makeText(activity.getApplicationContext(), R.string.forward_success, Toast.LENGTH_SHORT).show();
            // Maps contentType to an analytics label, e.g. "fm" becomes "radio" and "userfm"
            // becomes "privateRadio"; an unlisted or null type keeps the empty label, and that
            // empty label is still tracked.
            String label = "";
            if ("vod".equals(activity.contentType))
                label = "audio";
            else if ("album".equals(activity.contentType))
                label = "album";
            else if ("fm".equals(activity.contentType))
                label = "radio";
            else if ("userfm".equals(activity.contentType))
                label = "privateRadio";
            else if ("speech".equals(activity.contentType))
                label = "speech";
            EventTracker.getInstance().trackRetransmission(activity, label);
        }
    }

    @Override
    protected void onFinish(Object result)
    {
    	finishForward((AddSubscribeResponse)result);
    }

    @Override
    protected void onSuccess(Object result)
    {
        handleAddSubscribe((AddSubscribeResponse)result);
	}
    
    protected void finishForward(AddSubscribeResponse response)
    {
    	// finishForward does not check succ, so the forward screen closes after a failed reply as
    	// well as a successful one.
    	super.onFinish(response);
    	activity.finish();
    }
}
