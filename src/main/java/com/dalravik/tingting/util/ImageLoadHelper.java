package com.dalravik.tingting.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Another way into image loading: all goes to ImageLoader, shown as by ImageLoader's methods of the
 * same name.
 */
public class ImageLoadHelper {

	private static final ImageLoadHelper instance = new ImageLoadHelper();

	private ImageLoadHelper() {
	}

	public static ImageLoadHelper getInstance() {
		return instance;
	}

	/**
	 * Same as ImageLoader.displayImage(url, view)
	 */
	public void displayImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}

	/**
	 * Same as ImageLoader.displayImage(url, view, round, listener)
	 */
	public void displayImage(String url, ImageView view, boolean round, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(url, view, round, listener);
	}

	/**
	 * Same as displayImage(url, view, round, listener)
	 */
	public void loadImage(String url, ImageView view, boolean round, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(url, view, round, listener);
	}

	/**
	 * A user's avatar, as ImageLoader.displayAvatar
	 */
	public void displayFace(String url, ImageView view) {
		ImageLoader.getInstance().displayAvatar(url, view);
	}

	/**
	 * An anchor's picture (avatar or cover), as ImageLoader.displayAvatar
	 */
	public void displayAnchorImage(String url, ImageView view) {
		ImageLoader.getInstance().displayAvatar(url, view);
	}
}
