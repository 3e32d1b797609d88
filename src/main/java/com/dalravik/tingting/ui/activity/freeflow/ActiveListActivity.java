/*
 * Shows a titled screen whose only action, a tap on rlayout_operator_name, opens ActiveActivity.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

public class ActiveListActivity extends BaseOtherActivity {

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_active_list);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.title_operator);
        setRightTextVisibility(View.GONE);
    }

    @OnClick(R.id.rlayout_operator_name)
    public void OnClick() {
        startActivity(new Intent(this, ActiveActivity.class));
    }

    /**
     * Left empty, because this screen's one click is handled by OnClick instead.
     */
    @Override
    protected void onCustomClick(View v) {

    }

}
