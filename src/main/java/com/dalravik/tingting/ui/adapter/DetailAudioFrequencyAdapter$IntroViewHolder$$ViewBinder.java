/*
 * Binds the category, intro and play-count text views of the adapter's intro row holder from the
 * inflated row by id, and releases them in unbind; the holder's ButterKnife.bind call uses it.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class DetailAudioFrequencyAdapter$IntroViewHolder$$ViewBinder<T extends DetailAudioFrequencyAdapter.IntroViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View localView;
		localView = (View) finder.findRequiredView(source,R.id.txt_frequency_intro_category, "field 'mCategory'");
		target.mCategory = finder.castView(localView,R.id.txt_frequency_intro_category, "field 'mCategory'");
		localView = (View) finder.findRequiredView(source,R.id.txt_frequency_intro_content, "field 'mIntro'");
		target.mIntro = finder.castView(localView,R.id.txt_frequency_intro_content, "field 'mIntro'");
		localView = (View) finder.findRequiredView(source,R.id.txt_frequency_intro_num, "field 'mPlay'");
		target.mPlay = finder.castView(localView,R.id.txt_frequency_intro_num, "field 'mPlay'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the holder's references to the row's views once unbinding
		// runs.
		target.mCategory = null;
		target.mIntro = null;
		target.mPlay = null;
	}
}
