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
 * 图片加载：对 universal-image-loader 的封装。各 display 方法只在占位图和显示方式（圆角、圆形）上不同，
 * 都使用内存缓存和磁盘缓存。
 */
public class ImageLoader {

	/** 磁盘缓存上限 50M */
	private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;
	/** 圆角半径（像素） */
	private static final int CORNER_RADIUS = 14;

	private static ImageLoader instance;

	private final com.nostra13.universalimageloader.core.ImageLoader loader;

	/** 专辑、节目封面：默认专辑图 */
	private final DisplayImageOptions coverOptions;
	/** 圆角封面 */
	private final DisplayImageOptions roundCoverOptions;
	/** 用户头像：默认头像，圆形 */
	private final DisplayImageOptions avatarOptions;
	/** 私人电台封面：默认私人电台图，圆角 */
	private final DisplayImageOptions privateFmOptions;
	/** 今日节目：默认今日图 */
	private final DisplayImageOptions todayOptions;
	/** 广告、轮播图和功能图标：无占位图 */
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
	 * 初始化图片加载库：内存缓存为最大内存的八分之一，磁盘缓存 50M，在 Application.onCreate 中调用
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
	 * 封面，默认专辑图
	 */
	public void displayImage(String url, ImageView view) {
		show(url, view, coverOptions, null);
	}

	/**
	 * 封面，round 为 true 时显示圆角
	 */
	public void displayImage(String url, ImageView view, boolean round) {
		show(url, view, round ? roundCoverOptions : coverOptions, null);
	}

	/**
	 * 封面，round 为 true 时显示圆角；listener 可为 null
	 */
	public void displayImage(String url, ImageView view, boolean round, ImageLoadingListener listener) {
		show(url, view, round ? roundCoverOptions : coverOptions, listener);
	}

	/**
	 * 同 displayImage(url, view)
	 */
	public void display(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * 同 displayImage(url, view, round)
	 */
	public void display(String url, ImageView view, boolean round) {
		displayImage(url, view, round);
	}

	/**
	 * 同 displayImage(url, view, round)
	 */
	public void displayCover(String url, ImageView view, boolean round) {
		displayImage(url, view, round);
	}

	/**
	 * 同 displayImage(url, view, round)
	 */
	public void displayRoundImage(String url, ImageView view, boolean round) {
		displayImage(url, view, round);
	}

	/**
	 * 首页推荐封面
	 */
	public void displayCoverImage(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * 广告位中的专辑图
	 */
	public void displayAlbumImage(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * 转发的声音封面
	 */
	public void displayAudioCover(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * 直播列表中的图片
	 */
	public void load(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * 列表中的图片
	 */
	public void loadImage(String url, ImageView view) {
		displayImage(url, view);
	}

	/**
	 * 用户头像，圆形，默认头像
	 */
	public void displayAvatar(String url, ImageView view) {
		show(url, view, avatarOptions, null);
	}

	/**
	 * 同 displayAvatar
	 */
	public void displayCircle(String url, ImageView view) {
		displayAvatar(url, view);
	}

	/**
	 * 播放历史的封面，默认图按条目类型选取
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
	 * 广告图，无占位图
	 */
	public void displayAdvertImage(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * 轮播图，无占位图
	 */
	public void displayBannerImage(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * 功能入口图标：直播
	 */
	public void displayLiveIcon(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * 功能入口图标：音乐电台
	 */
	public void displayMusicIcon(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * 功能入口图标：订阅
	 */
	public void displaySubscribeIcon(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}

	/**
	 * 功能入口图标：播客
	 */
	public void displayPodcastIcon(String url, ImageView view) {
		show(url, view, plainOptions, null);
	}
}
