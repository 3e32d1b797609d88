/*
 * Connects the views of a DownloadFragment to its fields and its click handler. bind looks up each
 * view by id in source through the Finder, casts it to the field's type and stores it on target.
 * Five of the views also get a listener that forwards clicks to target.onClickMethod. unbind sets
 * the same fifteen fields back to null, so target must not touch them after that. The description
 * strings given to the Finder name the field and method, and ButterKnife uses them in the
 * exception it throws when a view is missing or has the wrong type.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class DownloadFragment$$ViewBinder<T extends DownloadFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView throws if source has no view with the id, so the
   * layout must contain all fifteen ids. One view variable is reused throughout, and each listener
   * is attached right after its field is stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download_delete, "field 'mDownLoadEdit' and method 'onClickMethod'");
    target.mDownLoadEdit = finder.castView(view, R.id.download_delete, "field 'mDownLoadEdit'");
    // DebouncingOnClickListener ignores further clicks, on this listener or any other debouncing
    // one, until a re-enable posted to the view runs. doClick receives the clicked view, so
    // onClickMethod can switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickMethod(v);
      }
    });
    view = finder.findRequiredView(source, R.id.download_clear, "field 'clear' and method 'onClickMethod'");
    target.clear = finder.castView(view, R.id.download_clear, "field 'clear'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickMethod(v);
      }
    });
    view = finder.findRequiredView(source, R.id.download_album, "field 'mdownload_album' and method 'onClickMethod'");
    target.mdownload_album = finder.castView(view, R.id.download_album, "field 'mdownload_album'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickMethod(v);
      }
    });
    view = finder.findRequiredView(source, R.id.downloading, "field 'mdownloading' and method 'onClickMethod'");
    target.mdownloading = finder.castView(view, R.id.downloading, "field 'mdownloading'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickMethod(v);
      }
    });
    // mListView and the views after it get no click listener here; the fragment sets the list's
    // item listener itself.
    view = finder.findRequiredView(source, R.id.download_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.download_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.download_suspend_linearLayout, "field 'mDownload_suspend_linearlayout' and method 'onClickMethod'");
    target.mDownload_suspend_linearlayout = finder.castView(view, R.id.download_suspend_linearLayout, "field 'mDownload_suspend_linearlayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickMethod(v);
      }
    });
    view = finder.findRequiredView(source, R.id.download_use_space, "field 'mUse_space'");
    target.mUse_space = finder.castView(view, R.id.download_use_space, "field 'mUse_space'");
    view = finder.findRequiredView(source, R.id.download_surplus_space, "field 'mSurplus_space'");
    target.mSurplus_space = finder.castView(view, R.id.download_surplus_space, "field 'mSurplus_space'");
    view = finder.findRequiredView(source, R.id.download_linearLayout, "field 'mDownload_linearLayout'");
    target.mDownload_linearLayout = finder.castView(view, R.id.download_linearLayout, "field 'mDownload_linearLayout'");
    view = finder.findRequiredView(source, R.id.download_line_01, "field 'download_line_01'");
    // download_line_01 is declared as a plain View, so it is stored without castView.
    target.download_line_01 = view;
    view = finder.findRequiredView(source, R.id.download_all_start, "field 'mDownload_all_start'");
    target.mDownload_all_start = finder.castView(view, R.id.download_all_start, "field 'mDownload_all_start'");
    view = finder.findRequiredView(source, R.id.download_all_Textview, "field 'mD_all_Textview'");
    target.mD_all_Textview = finder.castView(view, R.id.download_all_Textview, "field 'mD_all_Textview'");
    view = finder.findRequiredView(source, R.id.download_no_data, "field 'mNoDownloadData'");
    target.mNoDownloadData = finder.castView(view, R.id.download_no_data, "field 'mNoDownloadData'");
    view = finder.findRequiredView(source, R.id.downloadNum, "field 'mDownloadNum'");
    target.mDownloadNum = finder.castView(view, R.id.downloadNum, "field 'mDownloadNum'");
    view = finder.findRequiredView(source, R.id.download_progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.download_progressBar, "field 'mProgressBar'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.mDownLoadEdit = null;
    target.clear = null;
    target.mdownload_album = null;
    target.mdownloading = null;
    target.mListView = null;
    target.mDownload_suspend_linearlayout = null;
    target.mUse_space = null;
    target.mSurplus_space = null;
    target.mDownload_linearLayout = null;
    target.download_line_01 = null;
    target.mDownload_all_start = null;
    target.mD_all_Textview = null;
    target.mNoDownloadData = null;
    target.mDownloadNum = null;
    target.mProgressBar = null;
  }
}
