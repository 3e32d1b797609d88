/*
 * Copies the nine view references of a favorites row into a FavoriteAdapter.ViewHolder, and clears
 * them again. bind finds each view by its resource id in the given source and casts it to the
 * field's widget type. unbind sets the same nine fields back to null.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

/**
 * The type parameter lets one binder serve the holder class and any subclass of it.
 */
public class FavoriteAdapter$ViewHolder$$ViewBinder<T extends FavoriteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the row layout, so every id used here
        // must exist in the inflated layout. The exception names the field through the description
        // string, and castView reuses that string when the view has the wrong type.
        target.sapce = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_favorite_space, "field 'sapce'"),
                R.id.btn_favorite_space, "field 'sapce'");
        target.image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_favorite_album, "field 'image'"),
                R.id.img_favorite_album, "field 'image'");
        target.deletepic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_favorite_delete, "field 'deletepic'"),
                R.id.img_favorite_delete, "field 'deletepic'");
        target.detail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_myfm_detail, "field 'detail'"),
                R.id.img_myfm_detail, "field 'detail'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_favorite_title, "field 'title'"),
                R.id.txt_favorite_title, "field 'title'");
        target.message = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_favorite_message, "field 'message'"),
                R.id.txt_favorite_message, "field 'message'");
        target.time = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.txt_favorite_time, "field 'time'"), R.id.txt_favorite_time, "field 'time'");
        target.play = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.txt_favorite_play, "field 'play'"), R.id.txt_favorite_play, "field 'play'");
        target.program_num = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txt_favorite_program_num, "field 'program_num'"), R.id.txt_favorite_program_num,
                "field 'program_num'");
    }

    /**
     * Releases the holder's view references. The holder cannot update a row again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.sapce = null;
        target.image = null;
        target.deletepic = null;
        target.detail = null;
        target.title = null;
        target.message = null;
        target.time = null;
        target.play = null;
        target.program_num = null;
    }

}
