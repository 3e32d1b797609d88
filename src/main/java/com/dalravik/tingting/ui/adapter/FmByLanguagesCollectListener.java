/*
 * Sends a collect click on a language radio row to the adapter's collection listener with the row
 * value and its fm_id, the same call shape as the abroad list. No listener means no action.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.FmByLanguagesResponse;

class FmByLanguagesCollectListener implements View.OnClickListener {
    final FmByLanguagesAdapter adapter;
    final FmByLanguagesResponse.LanguagesFmValue value;

    FmByLanguagesCollectListener(FmByLanguagesAdapter adapter, FmByLanguagesResponse.LanguagesFmValue value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        if (adapter.collectionListener != null) {
            adapter.collectionListener.collection(value, value.fm_id);
        }
    }
}
