/*
 * Binds and releases the five view fields of a ViewHolder2Pic. bind looks up each id in the source
 * as required and casts it to the field type, and unbind sets all five to null.
 */
package com.dalravik.tingting.view.holder;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolder2Pic$$ViewBinder<T extends ViewHolder2Pic> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup here is required, so a missing id or a view of the wrong type makes bind
        // throw. The field is named in the message.
        target.title = finder.castView(finder.findRequiredView(source, R.id.top_left_title, "field 'title'"), R.id.top_left_title, "field 'title'");
        target.title1 = finder.castView(finder.findRequiredView(source, R.id.pic2_title1, "field 'title1'"), R.id.pic2_title1, "field 'title1'");
        target.image1 = finder.castView(finder.findRequiredView(source, R.id.pic2_image1, "field 'image1'"), R.id.pic2_image1, "field 'image1'");
        target.title2 = finder.castView(finder.findRequiredView(source, R.id.pic2_title2, "field 'title2'"), R.id.pic2_title2, "field 'title2'");
        target.image2 = finder.castView(finder.findRequiredView(source, R.id.pic2_image2, "field 'image2'"), R.id.pic2_image2, "field 'image2'");
    }

    /**
     * Clears all five references so the holder stops keeping the row's views reachable.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.title1 = null;
        target.image1 = null;
        target.title2 = null;
        target.image2 = null;
    }
}
