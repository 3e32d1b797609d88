/*
 * Watches the forward text box. While ForwardActivity.atText is set, each edit that leaves the
 * text shorter than atText posts message 211 to the activity's basicHandler; the other two
 * callbacks do nothing.
 */
package com.dalravik.tingting.ui.activity.download;

import android.text.Editable;
import android.text.TextWatcher;

class ForwardTextWatcher implements TextWatcher {
	final ForwardActivity activity;

	ForwardTextWatcher(final ForwardActivity forwardActivity)
    {
		activity = forwardActivity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        if (activity.atText != null)
        {
            int atTextLength = activity.atText.length();
            // E.g. an atText of length 5 and a box holding 4 characters posts the message; 5 or
            // more characters post nothing.
            if (s.length() < atTextLength)
                activity.basicHandler.sendEmptyMessage(211);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
