/*
 * Connects the six fields of a program intro holder to their views. bind looks up and casts each
 * view by id, and unbind clears the same six fields. The play-count field uses
 * txt_program_audio_play, the same id the episode row uses. The intro layout must therefore also
 * contain a view with that id.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ProgramAudioAdapter$IntroViewHolder$$ViewBinder<T extends ProgramAudioAdapter.IntroViewHolder>
    implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_program_intro_category, "field 'mIntroCategory'");
        target.mIntroCategory = finder.castView(view, R.id.txt_program_intro_category, "field 'mIntroCategory'");
        view = finder.findRequiredView(source, R.id.txt_program_intro_num, "field 'mIntroOrder'");
        target.mIntroOrder = finder.castView(view, R.id.txt_program_intro_num, "field 'mIntroOrder'");
        view = finder.findRequiredView(source, R.id.txt_program_intro_content, "field 'mIntroContent'");
        target.mIntroContent = finder.castView(view, R.id.txt_program_intro_content, "field 'mIntroContent'");
        view = finder.findRequiredView(source, R.id.txt_program_intro_tag, "field 'mIntrotag'");
        target.mIntrotag = finder.castView(view, R.id.txt_program_intro_tag, "field 'mIntrotag'");
        // This reuses the episode layout's play-count id, so item_list_program_intro has to define
        // txt_program_audio_play as well.
        view = finder.findRequiredView(source, R.id.txt_program_audio_play, "field 'mIntroPlay'");
        target.mIntroPlay = finder.castView(view, R.id.txt_program_audio_play, "field 'mIntroPlay'");
        view = finder.findRequiredView(source, R.id.txt_program_intro_time2, "field 'mIntroTime'");
        target.mIntroTime = finder.castView(view, R.id.txt_program_intro_time2, "field 'mIntroTime'");
    }

    /**
     * Sets each field bound above back to null.
     */
    @Override public void unbind(T target) {
        target.mIntroCategory = null;
        target.mIntroOrder = null;
        target.mIntroContent = null;
        target.mIntrotag = null;
        target.mIntroPlay = null;
        target.mIntroTime = null;
    }
}
