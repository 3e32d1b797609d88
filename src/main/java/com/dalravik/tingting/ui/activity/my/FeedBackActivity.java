/*
 * Hosts a Umeng feedback fragment under the common title bar. initContentView inflates the layout.
 * It reuses a fragment already in the container or creates one for the "conversation_id" extra.
 * onNewIntent refreshes that fragment, and handleCreate hides the mini player and the right image
 * and sets the title.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.umeng.fb.fragment.FeedbackFragment;

/**
 * 意见反馈页面
 */

public class FeedBackActivity extends BaseOtherActivity {

    /**
     * Set in initContentView; onNewIntent depends on it.
     */
    private FeedbackFragment feedbackFragment;
    @Override
    protected void onCustomClick(View v) {

    }
    @Override
    public View initContentView() {
        View container = LayoutInflater.from(this)
                .inflate(R.layout.feedback, null, false);
        // A fragment already held by the fragment manager, for example one restored from saved
        // state, is reused instead of being added twice.
        feedbackFragment = (FeedbackFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);
        if (feedbackFragment == null) {
            feedbackFragment = FeedbackFragment
                    .newInstance(getIntent().getStringExtra("conversation_id"));
            // Unless one was restored, the fragment, created for the conversation_id extra, is
            // added into the container of the layout returned here.
            getSupportFragmentManager().beginTransaction().add(R.id.container, feedbackFragment)
                    .commit();
        }
        return container;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent does not create a new fragment; it only refreshes the existing one.
        feedbackFragment.refresh();
    }

    @Override
    public void handleCreate() {
        changeMiniPlayerVisible(false);
        setRightImageVisibility(View.INVISIBLE);
        setCenterViewContent(R.string.btn_set_feedback);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is closed right after the default back handling.
        finish();

    }
}
