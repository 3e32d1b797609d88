/*
 * Wires the five views of an institute frequency row into an InstituteViewHolder. bind finds each
 * id in source, casts it and stores it in the matching field, and unbind nulls all five. It uses
 * the same text and image ids as the anchor binder, plus the arrow image. Because every lookup is
 * required, any layout inflated for this holder must contain all five ids.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class InstituteFrequencyAdapter$InstituteViewHolder$$ViewBinder<T extends InstituteFrequencyAdapter.InstituteViewHolder> implements ButterKnife.ViewBinder<T> {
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
        // The arrow image is the only view this holder has beyond the anchor holder. It must exist
        // in item_list_anchor, because bindFrequencyView inflates that layout for this holder.
        view = finder.findRequiredView(source, R.id.txt_anchor_arrow, "field 'detail'");
        target.detail = finder.castView(view, R.id.txt_anchor_arrow, "field 'detail'");
    }

    @Override
    public void unbind(T target) {
        target.anchorName = null;
        target.content = null;
        target.num = null;
        target.anchorImage = null;
        target.detail = null;
    }
}
