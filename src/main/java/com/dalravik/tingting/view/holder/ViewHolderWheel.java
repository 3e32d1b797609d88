/*
 * Holds the four child views of a wheel-style item, all required, bound by ButterKnife from the
 * root view passed to the constructor; it fails if any id is missing or has the wrong type.
 */
package com.dalravik.tingting.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolderWheel {
    @Bind(R.id.silde_icon)
    public TextView sildeIcon;

    @Bind(R.id.view_pager_content)
    public LinearLayout viewContentLayout;

    @Bind(R.id.title)
    public TextView title;
    @Bind(R.id.viewGroup)
    public LinearLayout mViewGroup;

    public ViewHolderWheel(View view) {
        ButterKnife.bind(this, view);
    }
}
