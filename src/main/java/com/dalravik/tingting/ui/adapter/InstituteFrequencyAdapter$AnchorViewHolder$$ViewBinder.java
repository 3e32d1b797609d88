/*
 * Wires the four views of an anchor row into an AnchorViewHolder. bind looks up each id in source
 * and casts it into the matching holder field, and unbind nulls those same four fields. The quoted
 * text names the field in the error ButterKnife raises when a required view is missing or has the
 * wrong type.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class InstituteFrequencyAdapter$AnchorViewHolder$$ViewBinder<T extends InstituteFrequencyAdapter.AnchorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_anchor_name, "field 'anchorName'");
        target.anchorName = finder.castView(view, R.id.txt_anchor_name, "field 'anchorName'");
        view = finder.findRequiredView(source, R.id.txt_anchor_play, "field 'content'");
        target.content = finder.castView(view, R.id.txt_anchor_play, "field 'content'");
        view = finder.findRequiredView(source, R.id.txt_anchor_fansnum, "field 'num'");
        target.num = finder.castView(view, R.id.txt_anchor_fansnum, "field 'num'");
        view = finder.findRequiredView(source, R.id.img_anchor, "field 'anchorImage'");
        target.anchorImage = finder.castView(view, R.id.img_anchor, "field 'anchorImage'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so the holder stops referring to the row's views.
        target.anchorName = null;
        target.content = null;
        target.num = null;
        target.anchorImage = null;
    }
}
