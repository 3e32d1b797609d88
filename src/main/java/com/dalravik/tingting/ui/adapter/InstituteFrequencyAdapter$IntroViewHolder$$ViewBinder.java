/*
 * Wires the views of an institution intro row into an IntroViewHolder. bind requires four
 * TextViews and one divider view from source, and unbind nulls the same five fields. Every lookup
 * is required, so a layout lacking any of these ids makes binding fail with the quoted field name.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class InstituteFrequencyAdapter$IntroViewHolder$$ViewBinder<T extends InstituteFrequencyAdapter.IntroViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_institution_intro_category, "field 'mCategory'");
        target.mCategory = finder.castView(view, R.id.txt_institution_intro_category, "field 'mCategory'");
        view = finder.findRequiredView(source, R.id.txt_institution_intro_num, "field 'mNum'");
        target.mNum = finder.castView(view, R.id.txt_institution_intro_num, "field 'mNum'");
        view = finder.findRequiredView(source, R.id.txt_institution_intro_content, "field 'mIntro'");
        target.mIntro = finder.castView(view, R.id.txt_institution_intro_content, "field 'mIntro'");
        view = finder.findRequiredView(source, R.id.txt_institution_intro_address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.txt_institution_intro_address, "field 'mAddress'");
        view = finder.findRequiredView(source, R.id.institute_detail_line, "field 'line'");
        // No castView call is made here because the field is declared as a plain View, so any view
        // type found under this id fits.
        target.line = view;
    }

    @Override
    public void unbind(T target) {
        target.mCategory = null;
        target.mNum = null;
        target.mIntro = null;
        target.mAddress = null;
        target.line = null;
    }
}
