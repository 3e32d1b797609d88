/*
 * ButterKnife binder for the frequency screen. bind looks up each required view by id, casts it to
 * the target field's type and assigns it. It also wires both arrow images to listeners that
 * forward to the activity's onClickListener. findRequiredView fails with the quoted description
 * when a view is missing, so the layout must hold all six ids. unbind runs the parent's unbind
 * first, then nulls every field bind set.
 */
package com.dalravik.tingting.ui.activity.joyride;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class FrequencySetActivity$$ViewBinder<T extends FrequencySetActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mFrequencySetOne = finder.castView((View) finder.findRequiredView(source, R.id.txt_frequency_set_one, "field 'mFrequencySetOne'"), R.id.txt_frequency_set_one, "field 'mFrequencySetOne'");
        target.mFrequencySetTwo = finder.castView((View) finder.findRequiredView(source, R.id.txt_frequency_set_two, "field 'mFrequencySetTwo'"), R.id.txt_frequency_set_two, "field 'mFrequencySetTwo'");
        target.mSeekbarFrequency = finder.castView((View) finder.findRequiredView(source, R.id.seekbar_frequency, "field 'mSeekbarFrequency'"), R.id.seekbar_frequency, "field 'mSeekbarFrequency'");
        target.mFrequencyTxt = finder.castView((View) finder.findRequiredView(source, R.id.txt_frequency, "field 'mFrequencyTxt'"), R.id.txt_frequency, "field 'mFrequencyTxt'");
        // Each arrow view is fetched once into a local, so the same instance becomes both the
        // field and the click source; its listener receives this binder and the target.
        View view = (View) finder.findRequiredView(source, R.id.image_left, "field 'mImageLeft' and method 'onClickListener'");
        target.mImageLeft = finder.castView(view, R.id.image_left, "field 'mImageLeft'");
        view.setOnClickListener(new FrequencySetLeftClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.image_right, "field 'mImageRight' and method 'onClickListener'");
        target.mImageRight = finder.castView(view, R.id.image_right, "field 'mImageRight'");
        view.setOnClickListener(new FrequencySetRightClickListener(this, target));
    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);
        target.mFrequencySetOne = null;
        target.mFrequencySetTwo = null;
        target.mSeekbarFrequency = null;
        target.mFrequencyTxt = null;
        target.mImageLeft = null;
        target.mImageRight = null;
    }
}
