/*
 * Connects the five fields of an episode row holder to their views by id. bind looks up each
 * required view, casts it to the field's type and stores it. The description string names the
 * field if the lookup or cast fails. unbind clears every field that bind set.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ProgramAudioAdapter$AudioViewHolder$$ViewBinder<T extends ProgramAudioAdapter.AudioViewHolder>
    implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of steps finds the view under the id and then casts it. A layout missing any of
     * these five ids fails here instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_program_audio_title, "field 'title'");
        target.title = finder.castView(view, R.id.txt_program_audio_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.txt_program_audio_time, "field 'times'");
        target.times = finder.castView(view, R.id.txt_program_audio_time, "field 'times'");
        view = finder.findRequiredView(source, R.id.txt_program_audio_time2, "field 'updatetime'");
        target.updatetime = finder.castView(view, R.id.txt_program_audio_time2, "field 'updatetime'");
        view = finder.findRequiredView(source, R.id.txt_program_audio_play, "field 'playNum'");
        target.playNum = finder.castView(view, R.id.txt_program_audio_play, "field 'playNum'");
        view = finder.findRequiredView(source, R.id.txt_program_audio_down, "field 'icon'");
        target.icon = finder.castView(view, R.id.txt_program_audio_down, "field 'icon'");
    }

    /**
     * Sets the same five fields to null, so the holder stops referencing the row's views.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.times = null;
        target.updatetime = null;
        target.playNum = null;
        target.icon = null;
    }
}
