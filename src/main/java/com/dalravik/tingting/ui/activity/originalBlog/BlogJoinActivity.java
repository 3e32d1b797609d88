/*
 * Shows a static join page under a centred title and recolours part of one text view's existing
 * text. The collection callback and the click hook are implemented but do nothing.
 */
package com.dalravik.tingting.ui.activity.originalBlog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.OnCollectionListener;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

public class BlogJoinActivity extends BaseOtherActivity implements  OnCollectionListener {

    @Bind(R.id.txt_blogjoin_upAudio1)
    TextView txtUpAudio;

    @Override
    public View initContentView() {
        // The layout is inflated without a parent, so the layout params of its root element are
        // not applied.
        return LayoutInflater.from(BlogJoinActivity.this).inflate(R.layout.activity_blogjoin,null);
    }

    @Override
    public void handleCreate() {
        setCenterViewContent(R.string.blog_add);
        String snapupContent = txtUpAudio.getText().toString();
        SpannableStringBuilder style=new SpannableStringBuilder(snapupContent);
        // The span runs from the first 't' up to and including the last 'm'. For the text "xxtabm"
        // that covers indices 2 to 5. Both characters must appear, in that order, or setSpan
        // receives an invalid range.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1fa7cb)),
                snapupContent.indexOf('t'),
                snapupContent.lastIndexOf('m')+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtUpAudio.setText(style);
    }

    @Override
    protected void onCustomClick(View v) {

    }



    @Override
    public void collection(DiscoverBean discoverBean, int position) {

    }
}
