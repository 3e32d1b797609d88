package com.dalravik.tingting.util;

import android.content.Context;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PlayHistoryBean.EHItemType;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image loading over universal-image-loader. The display methods differ only in placeholder and
 * shape (rounded corners, circle); all use the memory and disk caches.
 */
public class ImageLoader {

	/** Disk cache limit, 50M */
	private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;
	/** Corner radius (pixels) */
	private static final int CORNER_RADIUS = 14;

	private static ImageLoader instance;

	private final com.nostra13.universalimageloader.core.ImageLoader loader;

	/** Album and programme covers: the default album picture */
	private final DisplayImageOptions coverOptions;
	/** Rounded covers */
	private final DisplayImageOptions roundCoverOptions;
	/** User avatars: the default avatar, round */
	private final DisplayImageOptions avatarOptions;
	/** Private radio covers: the default private radio picture, rounded */
	private final DisplayImageOptions privateFmOptions;
	/** Today's programmes: the default today picture */
	private final DisplayImageOptions todayOptions;
	/** Adverts, banners and feature icons: no placeholder */
	private final DisplayImageOptions plainOptions;

	private ImageLoader() {
		loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		coverOptions = buildOptions(R.drawable.album_default, null);
		roundCoverOptions = buildOptions(R.drawable.album_default, new RoundedBitmapDisplayer(CORNER_RADIUS));
		avatarOptions = buildOptions(R.drawable.user_default_icon, new CircleBitmapDisplayer());
		privateFmOptions = buildOptions(R.drawable.private_fm_bg, new RoundedBitmapDisplayer(CORNER_RADIUS));
		todayOptions = buildOptions(R.drawable.today_default, null);
		plainOptions = buildOptions(0, null);
	}

	/**
	 * Sets up the image loader: memory cache an eighth of the max memory, disk cache 50M; called in
	 * Application.onCreate
	 */
	public static void init(Context context) {
		int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(memoryCacheSize))
				.diskCacheSize(DISK_CACHE_SIZE)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(buildOptions(0, null))
				.build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
	}

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	private static DisplayImageOptions buildOptions(int placeholderResId, BitmapDisplayer displayer) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholderResId)
				.showImageForEmptyUri(placeholderResId)
				.showImageOnFail(placeholderResId)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true);
		if (displayer != null) {
			builder.displayer(displayer);
		}
		return builder.build();
	}

	private void show(String url, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
		loader.displayImage(url, view, options, listener);
	}

	/**
	 * A cover, with the default album picture
	 */
	public void displayImage(String url, ImageView view) {
		show(url, view, coverOptions, null);
	}

	/**
	 * A cover, with rounded corners when round is true
	 */
	public void displayImage(String url, ImageView view, boolean round) {
		show(url, view, round ? roundCoverOptions : coverOptions, null);
	}

	/**
	 * A cover, with rounded corners when round is true; listener may be null
	 */
	public void displayImage(String url, ImageView view, boolean round, ImageLoadingListener listener) {
		show(url, view, round ? roundCoverOptions : coverOptions, listener);
	}

	/**
	 * Same as displayImage(url, view)
	 */
	public void display(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * Same as displayImage(url, view, round)
	 */
	public void display(String url, ImageView view, boolean round) {
		displayImage(url, view, round);
	}

	/**
	 * Same as displayImage(url, view, round)
	 */
	public void displayCover(String url, ImageView view, boolean round) {
		displayImage(url, view, round);
	}

	/**
	 * Same as displayImage(url, view, round)
	 */
	public void displayRoundImage(String url, ImageView view, boolean round) {
		displayImage(url, view, round);
	}

	/**
	 * A home page recommendation's cover
	 */
	public void displayCoverImage(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * An album picture in an advert slot
	 */
	public void displayAlbumImage(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * A forwarded audio's cover
	 */
	public void displayAudioCover(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * A picture of the live list
	 */
	public void load(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * A picture of a list
	 */
	public void loadImage(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * A user's avatar, round, with the default avatar
	 */
	public void displayAvatar(String url, ImageView view) {
		show(url, view, avatarOptions, null);
	}

	/**
	 * Same as displayAvatar
	 */
	public void displayCircle(String url, ImageView view) {
		displayAvatar(url, view);
	}

	/**
	 * A play history cover; the default picture follows the item's type
	 */
	public void displayHistoryImage(String url, ImageView view, EHItemType type) {
		DisplayImageOptions options = coverOptions;
		if (type == EHItemType.HI_TYPE_PRIVATE_FM || type == EHItemType.HI_TYPE_PRIVATE_PROGRAM_FM) {
			options = privateFmOptions;
		} else if (type == EHItemType.HI_TYPE_VOD_TODAY) {
			options = todayOptions;
		}
		show(url, view, options, null);
	}

	/**
	 * An advert picture, no placeholder
	 */
	public void displayAdvertImage(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * A banner picture, no placeholder
	 */
	public void displayBannerImage(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * Feature icon: live
	 */
	public void displayLiveIcon(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * Feature icon: music stations
	 */
	public void displayMusicIcon(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * Feature icon: subscriptions
	 */
	public void displaySubscribeIcon(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * Feature icon: podcasts
	 */
	public void displayPodcastIcon(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}
}
