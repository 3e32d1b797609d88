package com.dalravik.tingting.ui.activity.download;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Compares the forward text box with the stored mention text.
 */
class ForwardTextWatcher implements TextWatcher {
	final ForwardActivity activity;

	ForwardTextWatcher(final ForwardActivity paramForwardActivity)
    {
		activity = paramForwardActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable)
    {
        if (activity.atText != null)
        {
            int i = activity.atText.length();
            // Text shorter than the stored mention text posts message 211; with no stored mention
            // text nothing is sent.
            if (paramEditable.length() < i)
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
