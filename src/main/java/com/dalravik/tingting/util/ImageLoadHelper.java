package com.dalravik.tingting.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载的另一个入口，全部交给 ImageLoader，显示方式与 ImageLoader 的同名方法一致。
 */
public class ImageLoadHelper {

	private static final ImageLoadHelper instance = new ImageLoadHelper();

	private ImageLoadHelper() {
	}

	public static ImageLoadHelper getInstance() {
		return instance;
	}

	/**
	 * 同 ImageLoader.displayImage(url, view)
	 */
	public void displayImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}

	/**
	 * 同 ImageLoader.displayImage(url, view, round, listener)
	 */
	public void displayImage(String url, ImageView view, boolean round, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(url, view, round, listener);
	}

	/**
	 * 同 displayImage(url, view, round, listener)
	 */
	public void loadImage(String url, ImageView view, boolean round, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(url, view, round, listener);
	}

	/**
	 * 用户头像，同 ImageLoader.displayAvatar
	 */
	public void displayFace(String url, ImageView view) {
		ImageLoader.getInstance().displayAvatar(url, view);
	}

	/**
	 * 主播图片（头像或封面），同 ImageLoader.displayAvatar
	 */
	public void displayAnchorImage(String url, ImageView view) {
		ImageLoader.getInstance().displayAvatar(url, view);
	}
}
