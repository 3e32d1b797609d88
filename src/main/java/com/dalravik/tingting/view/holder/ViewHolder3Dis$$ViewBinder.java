/*
 * Binds the seven view fields of a ViewHolder3Dis and clears them in unbind: one header title and
 * three numbered title-and-image pairs. Every lookup is required, so the line order has no effect,
 * but each id must exist in the source.
 */
package com.dalravik.tingting.view.holder;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolder3Dis$$ViewBinder<T extends ViewHolder3Dis> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent. The assignment then needs the found view to
        // match the field type, so a layout that swaps a TextView and an ImageView id fails here
        // and not later.
        target.title = finder.castView(finder.findRequiredView(source, R.id.top_left_title, "field 'title'"), R.id.top_left_title, "field 'title'");
        target.title1 = finder.castView(finder.findRequiredView(source, R.id.dis3_title1, "field 'title1'"), R.id.dis3_title1, "field 'title1'");
        target.image1 = finder.castView(finder.findRequiredView(source, R.id.dis3_image1, "field 'image1'"), R.id.dis3_image1, "field 'image1'");
        target.title2 = finder.castView(finder.findRequiredView(source, R.id.dis3_title2, "field 'title2'"), R.id.dis3_title2, "field 'title2'");
        target.image2 = finder.castView(finder.findRequiredView(source, R.id.dis3_image2, "field 'image2'"), R.id.dis3_image2, "field 'image2'");
        target.title3 = finder.castView(finder.findRequiredView(source, R.id.dis3_title3, "field 'title3'"), R.id.dis3_title3, "field 'title3'");
        target.image3 = finder.castView(finder.findRequiredView(source, R.id.dis3_image3, "field 'image3'"), R.id.dis3_image3, "field 'image3'");
    }

    /**
     * Sets all seven fields to null, releasing the views.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.title1 = null;
        target.image1 = null;
        target.title2 = null;
        target.image2 = null;
        target.title3 = null;
        target.image3 = null;
    }
}
