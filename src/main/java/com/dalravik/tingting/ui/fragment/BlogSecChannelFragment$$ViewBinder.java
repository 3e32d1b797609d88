/*
 * Connects BlogSecChannelFragment's eight view fields by id and attaches click listeners to four
 * of them. The three tab buttons call choiceClick, newClick or hotClick, and the no-network layout
 * calls networkClick. Each listener is an inner class that holds the fragment and forwards the
 * click to one method, without checking the view that was clicked.
 */
package com.dalravik.tingting.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class BlogSecChannelFragment$$ViewBinder<T extends BlogSecChannelFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list_network, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.list_network, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.txt_fragment_blog_music_choice, "field 'blogChoice' and method 'choiceClick'");
		target.blogChoice = finder.castView(view, R.id.txt_fragment_blog_music_choice, "field 'blogChoice'");
		// The listener is set on the view that was found, before any cast. The error text names
		// both the field and the method, so a missing view reports both.
		view.setOnClickListener(new BlogSecChannelFragment$$ViewBinder.BlogSecChannelClickListener(target));
		view = finder.findRequiredView(source, R.id.txt_fragment_blog_music_new, "field 'blogNew' and method 'newClick'");
		target.blogNew = finder.castView(view, R.id.txt_fragment_blog_music_new, "field 'blogNew'");
		view.setOnClickListener(new BlogSecChannelFragment$$ViewBinder.BlogNewClickListener(target));
		view = finder.findRequiredView(source, R.id.txt_fragment_blog_music_hot, "field 'blogHot' and method 'hotClick'");
		target.blogHot = finder.castView(view, R.id.txt_fragment_blog_music_hot, "field 'blogHot'");
		view.setOnClickListener(new BlogSecChannelFragment$$ViewBinder.BlogSecChannelHotClickListener(target));
		view = finder.findRequiredView(source, R.id.txt_blog_music_no_data, "field 'noDataMeg'");
		target.noDataMeg = finder.castView(view, R.id.txt_blog_music_no_data, "field 'noDataMeg'");
		// Clicking the no-network layout retries the load through networkClick.
		view = finder.findRequiredView(source, R.id.blog_music_no_network, "field 'noNetView' and method 'networkClick'");
		target.noNetView = finder.castView(view, R.id.blog_music_no_network, "field 'noNetView'");
		view.setOnClickListener(new BlogSecChannelFragment$$ViewBinder.BlogSecChannelNetworkClickListener(target));
		view = finder.findRequiredView(source, R.id.no_net_image, "field 'nonetImage'");
		target.nonetImage = finder.castView(view, R.id.no_net_image, "field 'nonetImage'");
		view = finder.findRequiredView(source, R.id.activity_fm_by_network_root, "field 'rootView'");
		target.rootView = finder.castView(view, R.id.activity_fm_by_network_root, "field 'rootView'");
	}

	/**
	 * Only the field references are dropped; the listeners attached in bind stay on their views
	 * and still refer to the fragment through their target.
	 */
	@Override public void unbind(T target) {
		target.mListView = null;
		target.blogChoice = null;
		target.blogNew = null;
		target.blogHot = null;
		target.noDataMeg = null;
		target.noNetView = null;
		target.nonetImage = null;
		target.rootView = null;
	}

	/**
	 * These are inner classes created inside bind, so each instance also refers to the binder that
	 * made it.
	 */
	public class BlogSecChannelClickListener implements View.OnClickListener {
  		private T target;

  		BlogSecChannelClickListener(T target) {
  			this.target = target;
  		}

  		@Override public void onClick(View v) {
			target.choiceClick();
  		}
  	}

	public class BlogNewClickListener implements View.OnClickListener {
  		private T target;

  		BlogNewClickListener(T target) {
  			this.target = target;
  		}

  		@Override public void onClick(View v) {
			target.newClick();
  		}
  	}

	public class BlogSecChannelHotClickListener implements View.OnClickListener {
  		private T target;

  		BlogSecChannelHotClickListener(T target) {
  			this.target = target;
  		}

  		@Override public void onClick(View v) {
			target.hotClick();
  		}
  	}

	public class BlogSecChannelNetworkClickListener implements View.OnClickListener {
  		private T target;

  		BlogSecChannelNetworkClickListener(T target) {
  			this.target = target;
  		}

  		@Override public void onClick(View v) {
			target.networkClick();
  		}
  	}
}
