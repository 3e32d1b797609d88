/*
 * Copies the seven views of a download list row into the matching fields of a
 * DownloadIngAudioAdapter.ViewHolder, and clears those fields again on unbind. bind looks up each
 * view by id inside the source through the ButterKnife finder, which requires the view to be
 * present, and then casts it to the field's type. The quoted field text is passed with each lookup
 * and cast. unbind sets the same seven fields back to null, so a field added to or removed from
 * bind must also be added to or removed from unbind.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class DownloadIngAudioAdapter$ViewHolder$$ViewBinder<T extends DownloadIngAudioAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the local view variable: the first call resolves the id inside
   * source and the second casts that same view for one field. The id must therefore match across
   * both calls of a pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download_flag_ImageView, "field 'mDownload_flag_ImageV'");
    target.mDownload_flag_ImageV = finder.castView(view, R.id.download_flag_ImageView, "field 'mDownload_flag_ImageV'");
    view = finder.findRequiredView(source, R.id.download_elete_LinearLayout, "field 'mDownload_elete'");
    target.mDownload_elete = finder.castView(view, R.id.download_elete_LinearLayout, "field 'mDownload_elete'");
    view = finder.findRequiredView(source, R.id.download_flag_textview, "field 'mD_flag_textview'");
    target.mD_flag_textview = finder.castView(view, R.id.download_flag_textview, "field 'mD_flag_textview'");
    view = finder.findRequiredView(source, R.id.download_show_progress, "field 'mD_progress'");
    target.mD_progress = finder.castView(view, R.id.download_show_progress, "field 'mD_progress'");
    view = finder.findRequiredView(source, R.id.audio_listview_item_name, "field 'autio_name'");
    target.autio_name = finder.castView(view, R.id.audio_listview_item_name, "field 'autio_name'");
    view = finder.findRequiredView(source, R.id.download_progressBar1, "field 'mprogressBar1'");
    target.mprogressBar1 = finder.castView(view, R.id.download_progressBar1, "field 'mprogressBar1'");
    view = finder.findRequiredView(source, R.id.download_flag, "field 'download_flag'");
    target.download_flag = finder.castView(view, R.id.download_flag, "field 'download_flag'");
  }

  /**
   * Dropping the references means the holder no longer points at the row's views. It does no
   * lookup, so it also runs on a target whose fields were never bound.
   */
  @Override public void unbind(T target) {
    target.mDownload_flag_ImageV = null;
    target.mDownload_elete = null;
    target.mD_flag_textview = null;
    target.mD_progress = null;
    target.autio_name = null;
    target.mprogressBar1 = null;
    target.download_flag = null;
  }
}
