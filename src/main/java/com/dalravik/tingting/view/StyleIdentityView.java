/*
 * Horizontal row showing an optional grey "title : " label followed by up to three tag labels. The
 * text size comes from the text_size_42 dimension unless the first IdentityView styled attribute
 * overrides it. Every setter discards all child views, rebuilds them from the current title and
 * tags, and then requests layout and redraw.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PrivateRadioTag;

import java.util.ArrayList;

public class StyleIdentityView extends LinearLayout {
    private String title;
    private ArrayList<PrivateRadioTag> tags;
    private float textSize;
    private OnTagSelectListener listener;

    public StyleIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Applying COMPLEX_UNIT_PX returns the value unchanged, so textSize is the raw pixel size
        // of the dimension.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_size_42), context.getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IdentityView);
        // Index 0 is the first attribute declared in the IdentityView styleable. When it is
        // absent, the resource default is kept.
        textSize = a.getDimension(0, textSize);
        a.recycle();
    }

    private void buildViews(Context context) {
        // Clearing first stops repeated setter calls from stacking duplicate labels.
        removeAllViews();
        LayoutParams lp;
        if(!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title + " : ");
            tvTitle.setTextColor(getResources().getColor(R.color.color_999999));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(tvTitle, lp);
        }

        if(tags != null && tags.size() > 0) {
            // Example: with five tags only the first three get views. With zero or a null list,
            // only the title appears.
            int viewCount = tags.size() > 3 ? 3: tags.size();
            for(int i = 0; i < viewCount; ++i) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                // Raw pixel margin, not scaled by density.
                lp.rightMargin = 20;
                final PrivateRadioTag tag = tags.get(i);
                TextView tvTag = new TextView(context);
                tvTag.setTextColor(getResources().getColor(R.color.color_333333));
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tvTag.setBackgroundResource(R.drawable.private_fm_intro_style_tv);
                tvTag.setText(tag.getTag_name());
                addView(tvTag, lp);
            }
        }
    }

    public void setListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        buildViews(getContext());
        requestLayout();
        invalidate();
    }

    public void setTags(ArrayList<PrivateRadioTag> tags) {
        this.tags = tags;
        buildViews(getContext());
        requestLayout();
        invalidate();
    }

    /**
     * Sets both fields before a single rebuild, avoiding the two rebuilds that calling setTitle
     * then setTags would cause.
     */
    public void setTitleAndTags(String title, ArrayList<PrivateRadioTag> tags) {
        this.title = title;
        this.tags = tags;
        buildViews(getContext());
        requestLayout();
        invalidate();
    }

    public static interface OnTagSelectListener {
        public void onTagSelected(int tagId);
    }
}
