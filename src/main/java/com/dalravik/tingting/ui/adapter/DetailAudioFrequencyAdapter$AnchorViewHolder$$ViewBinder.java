/*
 * Fills the four view fields of DetailAudioFrequencyAdapter's anchor row holder, and clears them
 * again; ButterKnife.bind in that holder's constructor reaches it. bind looks up each id in the
 * inflated row and casts the view to the field's type, and unbind sets every field back to null.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class DetailAudioFrequencyAdapter$AnchorViewHolder$$ViewBinder<T extends DetailAudioFrequencyAdapter.AnchorViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View localView;
		// findRequiredView fails with the quoted field text when the layout lacks the id, so a
		// renamed id breaks row creation instead of leaving a null field.
		localView = (View) finder.findRequiredView(source,R.id.txt_anchor_name, "field 'anchorName'");
		target.anchorName = finder.castView(localView,R.id.txt_anchor_name, "field 'anchorName'");
		localView = (View) finder.findRequiredView(source,R.id.txt_anchor_play, "field 'content'");
		target.content = finder.castView(localView,R.id.txt_anchor_play, "field 'content'");
		localView = (View) finder.findRequiredView(source,R.id.txt_anchor_fansnum, "field 'num'");
		target.num = finder.castView(localView,R.id.txt_anchor_fansnum, "field 'num'");
		localView = (View) finder.findRequiredView(source,R.id.img_anchor, "field 'anchorImage'");
		target.anchorImage = finder.castView(localView,R.id.img_anchor, "field 'anchorImage'");
	}

	@Override
	public void unbind(T target) {
		target.anchorName = null;
		target.content = null;
		target.num = null;
		target.anchorImage = null;
	}
}
