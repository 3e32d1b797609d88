/*
 * Lets the user edit a rate text, prefilled from the RATE_CONTENT extra, and hands it back on
 * exit. An empty field leaves as a normal back, while non-empty text is put under RATE_RESULT in a
 * result intent with result code 4 before finishing.
 */
package com.dalravik.tingting.ui.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.umeng.analytics.MobclickAgent;

public class RateActivity extends BaseOtherActivity {
    private EditText inputEdit;

    @SuppressLint("InflateParams")
    @Override
    public View initContentView() {
        View root = getContentView(R.layout.rate);
        // Binds the edit field here so it exists before handleCreate reads it.
        bindViews(root);
        return root;
    }

    private void bindViews(View root) {
        inputEdit = (EditText) root.findViewById(R.id.my_collection_radio_add_load);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.rate);
        setRightImageVisibility(View.INVISIBLE);

        inputEdit.setText(getIntent().getStringExtra(IntentExtras.RATE_CONTENT));
    }

    @Override
    protected void onCustomClick(View view) {
    }

    @Override
    protected void onLeftImageClick() {
        // Routes the title-bar back icon through the same result logic as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example: blank text goes back without this method setting a result, while "good" is
        // returned with code 4.
        if (TextUtils.isEmpty(inputEdit.getText().toString())) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, MyCollectionRadioDetailActivity.class);
            intent.putExtra(IntentExtras.RATE_RESULT, inputEdit.getText().toString());
            setResult(4, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RateActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RateActivity");
        MobclickAgent.onPause(this);
    }
}
