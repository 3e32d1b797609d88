/*
 * Connects the eight views of a schedule row to
 * DetailAudioFrequencyAdapter.RadioFrequencyViewHolder when the holder's constructor calls
 * ButterKnife.bind. bind resolves each id from the inflated row, casts it to the declared field
 * type and stores it, and unbind nulls all eight fields again. Each @Bind field of the holder has
 * a matching lookup here and a matching null assignment in unbind, so the three places change
 * together.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class DetailAudioFrequencyAdapter$RadioFrequencyViewHolder$$ViewBinder<T extends DetailAudioFrequencyAdapter.RadioFrequencyViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View localView;
		// Each lookup passes the field name as text, so a missing id in the layout is reported by
		// name; every view here is required.
		localView = (View) finder.findRequiredView(source,R.id.llayout_frequency_operation, "field 'rightOperLayout'");
		target.rightOperLayout = finder.castView(localView,R.id.llayout_frequency_operation, "field 'rightOperLayout'");
		localView = (View) finder.findRequiredView(source,R.id.llayout_frequency, "field 'rightLayout'");
		target.rightLayout = finder.castView(localView,R.id.llayout_frequency, "field 'rightLayout'");
		localView = (View) finder.findRequiredView(source,R.id.txt_frequency_start, "field 'mStartTime'");
		target.mStartTime = finder.castView(localView,R.id.txt_frequency_start, "field 'mStartTime'");
		localView = (View) finder.findRequiredView(source,R.id.txt_frequency_title, "field 'mTitle'");
		target.mTitle = finder.castView(localView,R.id.txt_frequency_title, "field 'mTitle'");
		localView = (View) finder.findRequiredView(source,R.id.txt_frequency_operation_icon, "field 'mBackTing'");
		target.mBackTing = finder.castView(localView,R.id.txt_frequency_operation_icon, "field 'mBackTing'");
		localView = (View) finder.findRequiredView(source,R.id.txt_frequency_onplay, "field 'rightOnPlayIcon'");
		target.rightOnPlayIcon = finder.castView(localView,R.id.txt_frequency_onplay, "field 'rightOnPlayIcon'");
		// The detail icon and the whole-row layout found here are the views the adapter attaches
		// its click listeners to.
		localView = (View) finder.findRequiredView(source,R.id.img_frequency_detail, "field 'detail'");
		target.detail = finder.castView(localView,R.id.img_frequency_detail, "field 'detail'");
		localView = (View) finder.findRequiredView(source,R.id.rlayout_frequency, "field 'relativeLayout'");
		target.relativeLayout = finder.castView(localView,R.id.rlayout_frequency, "field 'relativeLayout'");
	}

	@Override
	public void unbind(T target) {
		target.rightOperLayout = null;
		target.rightLayout = null;
		target.mStartTime = null;
		target.mTitle = null;
		target.mBackTing = null;
		target.rightOnPlayIcon = null;
		target.detail = null;
		target.relativeLayout = null;
	}
}
