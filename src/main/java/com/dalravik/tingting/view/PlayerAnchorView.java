/*
 * Shows an anchor row: an optional "label : " text followed by up to three identity names, all in
 * one color and size. setAnchorInfo stores the data and rebuilds every child view. The text size
 * is read from the first IdentityView style attribute, falling back to the text_size_36 dimension.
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
import com.dalravik.tingting.bean.AnchorIdentityInfo;

import java.util.ArrayList;

public class PlayerAnchorView extends LinearLayout {

    private String label;
    private ArrayList<AnchorIdentityInfo> identities;

    /**
     * An alpha byte of 0xB2 is 178 of 255.
     */
    private int textColor = 0xB2FFFFFF; // 70% White
    private float textSize;

    /**
     * applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the fallback size is
     * just the dimension's pixel offset. getDimension(0, ...) reads the first IdentityView
     * attribute. The array is recycled right after that single read.
     */
    public PlayerAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelOffset(R.dimen.text_size_36), getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IdentityView);
        float orgTextSize = a.getDimension(0, textSize);
        textSize = orgTextSize;
        a.recycle();
    }

    /**
     * Removes all children and adds them again on every call. Only the first three identities are
     * shown: with five, count is 3. A space is appended to every name but the last, so "A", "B"
     * and "C" display as "A ", "B ", "C".
     */
    private void rebuildViews(Context context) {
        removeAllViews();
        if (!TextUtils.isEmpty(label)) {
            TextView labelTv = new TextView(context);
            labelTv.setText(label + " : ");

            labelTv.setTextColor(textColor);
            labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addView(labelTv, labelParams);


        }
        if (identities != null && identities.size() > 0) {
            int count = identities.size() > 3 ? 3 : identities.size();
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                final AnchorIdentityInfo identityInfo = identities.get(i);
                TextView identityName = new TextView(context);
                identityName.setTextColor(textColor);
                identityName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                String displayText = identityInfo.getName();
                if (i != count - 1) displayText += " ";
                identityName.setText(displayText);
                addView(identityName, params);
            }
        }
    }

    /**
     * Keeps a reference to the passed list instead of a copy; later edits to it only show after
     * another call.
     */
    public void setAnchorInfo(String label, ArrayList<AnchorIdentityInfo> identityInfos) {
        this.label = label;
        this.identities = identityInfos;
        rebuildViews(getContext());
        requestLayout();
        invalidate();
    }

}
