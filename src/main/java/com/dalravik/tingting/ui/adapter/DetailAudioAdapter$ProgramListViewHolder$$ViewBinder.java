/*
 * Populates a ProgramListViewHolder with the title, duration, play count, date and download-icon
 * views of one audio row; bind resolves and casts each by id, and unbind resets the five fields to
 * null in the same order.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class DetailAudioAdapter$ProgramListViewHolder$$ViewBinder<T extends DetailAudioAdapter.ProgramListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_ablum_audio_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_ablum_audio_title, "field 'title'");
    // times and date come from two distinct time ids, so swapping them would show the publish date
    // where the duration belongs.
    view = finder.findRequiredView(source, R.id.txt_album_audio_time, "field 'times'");
    target.times = finder.castView(view, R.id.txt_album_audio_time, "field 'times'");
    view = finder.findRequiredView(source, R.id.txt_ablum_audio_play, "field 'playNum'");
    target.playNum = finder.castView(view, R.id.txt_ablum_audio_play, "field 'playNum'");
    view = finder.findRequiredView(source, R.id.txt_album_audio_time2, "field 'date'");
    target.date = finder.castView(view, R.id.txt_album_audio_time2, "field 'date'");
    view = finder.findRequiredView(source, R.id.img_ablum_audio_down, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_ablum_audio_down, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.times = null;
    target.playNum = null;
    target.date = null;
    target.icon = null;
  }
}
