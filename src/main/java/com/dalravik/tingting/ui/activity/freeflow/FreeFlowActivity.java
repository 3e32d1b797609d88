/*
 * The screen that both success screens return to. It colours part of the action text, sends a tap
 * on txt_flow_action to ActiveListActivity, and sends a tap on rlayout_dianxin to
 * OrderFlowActivity.
 */
package com.dalravik.tingting.ui.activity.freeflow;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

/**
 * 免费流量页面
 */
public class FreeFlowActivity extends BaseOtherActivity {

    @Bind(R.id.txt_flow_action)
    TextView mFlowAction;

    @Override
    public View initContentView() {
        return getContentView(R.layout.activity_free_flow);
    }

    private void applyColorSpan(TextView textView, int start, int end, int colorRes) {
        // The span covers [start, end) of the text currently in the view, so the layout text must
        // already be set. setSpan throws IndexOutOfBoundsException if end exceeds that text's
        // length.
        SpannableString strBuilder = new SpannableString(textView.getText());
        int orangeIdx = colorRes;
        ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(
                getResources().getColor(orangeIdx));
        strBuilder.setSpan(orangeColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(strBuilder);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.title_free_flow);
        setRightTextVisibility(View.GONE);

        // Colours characters 8 to 13 of the layout's text, six in all.
        applyColorSpan(mFlowAction, 8, 14, R.color.color_f3bb44);

    }

    @OnClick({R.id.rlayout_dianxin, R.id.txt_flow_action})
    @Override
    protected void onCustomClick(View v) {
        switch (v.getId()) {
            case R.id.txt_flow_action:
                startActivity(new Intent(this, ActiveListActivity.class));
                break;
            case R.id.rlayout_dianxin:
                startActivity(new Intent(this, OrderFlowActivity.class));
                break;
        }
    }

}
