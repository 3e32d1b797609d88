/*
 * Turns a mixed list of home-screen items (advert blocks, a function bar, recommendation and home
 * entries) into list rows, one layout per row kind. getItemViewType classifies each entry of
 * values, and getView switches on that kind: it inflates a layout once and keeps its holder in the
 * view tag for recycling, or hands template and default kinds to the abstract methods a subclass
 * supplies. The carousel row rebuilds a GuideGallery whose inner AdvertAdapter repeats the
 * pictures endlessly. That row shares the fields pics, pointViews, titleView, slideIconView,
 * currentIndex and gallery with updateSelectedSlide and restoreSelection, so it must be bound
 * before either runs. openChannel and handlePicClick route a tap to a screen or player, chosen by
 * a product-name string.
 */
package com.dalravik.tingting.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.FunctionBean;
import com.dalravik.tingting.bean.FunctionBean.FunctionUrl;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.category.CategoryKeys;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.response.AdvertResponse.Advert1Pic;
import com.dalravik.tingting.response.AdvertResponse.Advert2Pic;
import com.dalravik.tingting.response.AdvertResponse.Advert3Discs;
import com.dalravik.tingting.response.AdvertResponse.Advert3Pic;
import com.dalravik.tingting.response.AdvertResponse.AdvertBase;
import com.dalravik.tingting.response.AdvertResponse.AdvertPic;
import com.dalravik.tingting.response.AdvertResponse.AdvertWhellDetail;
import com.dalravik.tingting.response.HomeItemInfo;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.TagUtils;
import com.dalravik.tingting.view.GuideGallery;
import com.dalravik.tingting.view.holder.ViewHolder1Pic;
import com.dalravik.tingting.view.holder.ViewHolder2Pic;
import com.dalravik.tingting.view.holder.ViewHolder3Dis;
import com.dalravik.tingting.view.holder.ViewHolder3Pic;
import com.dalravik.tingting.view.holder.ViewHolderFunction;
import com.dalravik.tingting.view.holder.ViewHolderWheel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public abstract class AdvertBaseAdapter extends BaseAdapter {
	/**
	 * Every count, item and type lookup in this adapter reads this list; nothing in this class
	 * adds entries to it, so a subclass or caller must fill it.
	 */
	protected ArrayList<Object> values = new ArrayList();// 所有广告数据values,可能使FunctionBean,AdertBase类型
	protected ArrayList<AdvertBase> bases = new ArrayList<AdvertBase>();
	/**
	 * Shared with updateSelectedSlide and restoreSelection. The carousel row sets it, but the
	 * two-picture, three-picture and three-disc rows also assign it.
	 */
	ArrayList<AdvertPic> pics;// 一组广告图片数据
	/**
	 * Starts as an empty bean, and setFunction ignores null, so this field is never null.
	 */
	protected FunctionBean function = new FunctionBean();

	protected Context context;

	/**
	 * These values must stay in the range 0 to viewTypeCount - 1. The list view uses them as
	 * indexes into its recycling pools, and 12 covers 0 to 11.
	 */
	final int typeDefault = 0;
	final int typeWheel = 1; // 轮播1
	final int typeOnePic = 2; // 一个广告,1张图片
	final int typeTwoPics = 3; // 一个广告,2张图片
	final int typeThreePics = 4; // 一个广告,3张图片
	final int typeThreeDiscs = 5; // 一个广告,3个图碟
	final int typeSix = 6;
	final int typeFunction = 7;
	final int typeTemplate8 = 8;
	final int typeTemplate9 = 9;
	final int typeTemplate10 = 10;
	final int typeTemplate11 = 11;
	int viewTypeCount = 12;

	/**
	 * Null input is ignored, so the previous list is kept rather than cleared.
	 */
	public void setBases(ArrayList<AdvertBase> mBases) {
		if (null != mBases) {
			this.bases = mBases;
		}
	}

	public void setFunction(FunctionBean function) {
		if (null != function) {
			this.function = function;
		}
	}
	
	/**
	 * Read only by the function row. When true, that row shows fixed strings and icons instead of
	 * the icons from its FunctionBean.
	 */
	boolean placeholderMode = false;

	public void setPlaceholderMode(boolean mode) {
		this.placeholderMode = mode;
	}

	/**
	 * One dot per carousel picture. updateSelectedSlide marks the dot at the selected index as
	 * pressed.
	 */
	private ImageView[] pointViews;
	private TextView titleView;
	private TextView slideIconView;// 滑动提示图标
	/**
	 * The last carousel index shown; restoreSelection reapplies it when the row is bound again.
	 */
	private int currentIndex;
	public GuideGallery gallery;

	public AdvertBaseAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns null when there is nothing to show. Each hand-built case either reuses convertView
	 * together with the holder in its tag, or inflates a new layout and stores a holder in it. A
	 * recycled view therefore always has the holder type of its own row kind.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (values == null || values.size() == 0)
		{
			return null;
		}

		System.out.println("mValues.size() : " + values.size());

		switch (getItemViewType(position)) {
		case typeWheel:
			ViewHolderWheel wheelHolder;
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.advert_wheel,
						null);
				wheelHolder = new ViewHolderWheel(view);
				view.setTag(wheelHolder);
			} else {
				view = convertView;
				wheelHolder = (ViewHolderWheel) view.getTag();
			}
			// A fresh gallery is built on every bind. The gallery left from an earlier bind sits
			// at child 0; it is shut down before being removed, so the container holds only the
			// new one.
			gallery = new GuideGallery(context);
			gallery.setSoundEffectsEnabled(false);
			titleView = wheelHolder.title;
			slideIconView = wheelHolder.sildeIcon;
			GuideGallery oldGallery = (GuideGallery) wheelHolder.viewContentLayout.getChildAt(0);
			if (oldGallery != null) {
				oldGallery.shutdown();
			}
			wheelHolder.viewContentLayout.removeAllViews();
			wheelHolder.viewContentLayout.addView(gallery);
			// The list must hold at least one picture: the title and icon below read pics.get(0),
			// and AdvertAdapter takes positions modulo its size.
			pics = ((AdvertWhellDetail) values.get(position)).list;
			gallery.setPageCount(pics.size());
			pointViews = new ImageView[pics.size()];
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: 13 to the left of each dot, none elsewhere.
			params.setMargins(13, 0, 0, 0);
			wheelHolder.mViewGroup.removeAllViews();
			for (int i = 0; i < pointViews.length; i++) {
				ImageView logo = new ImageView(context);
				logo.setLayoutParams(params);
				pointViews[i] = logo;
				// Only the first dot starts pressed, matching the title and icon taken from
				// picture 0 below. restoreSelection may then move the mark to another dot.
				if (i == 0) {
					pointViews[i]
							.setBackgroundResource(R.drawable.home_silde_point_pressed);
				} else {
					pointViews[i]
							.setBackgroundResource(R.drawable.home_silde_point_normal);
				}
				wheelHolder.mViewGroup.addView(pointViews[i]);
			}
			gallery.setAdapter(new AdvertAdapter(pics));
			wheelHolder.title.setText(pics.get(0).title);
			updateSlideIcon(pics.get(0));
			gallery.setOnItemClickListener(new AdvertItemClickListener(this));
			// Restoring before auto-scroll starts lets a recycled row keep its slide. For example,
			// if currentIndex was 2 with 4 pictures, the gallery reopens on picture 2 rather than
			// on picture 0.
			restoreSelection();
			gallery.startAutoScroll();
			break;
		case typeOnePic:
			ViewHolder1Pic pic1Holder;
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.advert_1pic,
						null);
				pic1Holder = new ViewHolder1Pic(view);
				view.setTag(pic1Holder);
			} else {
				view = convertView;
				pic1Holder = (ViewHolder1Pic) view.getTag();
			}
			Advert1Pic adv = ((Advert1Pic) values.get(position));
			// This local list hides the shared pics field, so a one-picture row leaves the
			// carousel state alone.
			ArrayList<AdvertPic> pics = adv.list;
			if (pics != null && pics.size() > 0) {
				AdvertPic pic = pics.get(0);
				String titlePrex = getPicTitlePrefix(pic.prod_name, pic.album_type);
				pic1Holder.title.setText(titlePrex + pic.title);
				pic1Holder.image.setBackgroundResource(R.drawable.album_default);
				ImageLoader.getInstance().displayAlbumImage(pic.img, pic1Holder.image);
				pic1Holder.unlikeCloseTv.setVisibility(View.GONE);
				pic1Holder.layout.setOnClickListener(new AdvertPicClick(this, pic));
				// 推荐语
				if (1 == pic.is_show_recommendation) {
					pic1Holder.recommendationLayout.setVisibility(View.VISIBLE);
					pic1Holder.tagsLayout.setVisibility(View.GONE);
					pic1Holder.recommendationText.setText(pic.recommendation + "");
										
					//播放 频道
					if(pic.prod_name.equals("special")){
						if(pic.first_class!=null&&!TextUtils.isEmpty(pic.first_class.name)){
							pic1Holder.channelSecTag.setText(StringTruncator.truncateToFour(pic.first_class.name));
							pic1Holder.channelSecTag.setVisibility(View.VISIBLE);
							
							TagColorManager.getInstance(context).applyTagColor(context, pic1Holder.channelSecTag, pic.first_class.id);
						}else{
							pic1Holder.channelSecTag.setVisibility(View.GONE);
						}
					}else if(pic.prod_name.equals("live")){
						if(pic.first_class!=null&&!TextUtils.isEmpty(pic.first_class.name)){
							pic1Holder.channelSecTag.setText(StringTruncator.truncateToFour(pic.first_class.name));
							pic1Holder.channelSecTag.setVisibility(View.VISIBLE);
							
							TagColorManager.getInstance(context).applyTagColor(context, pic1Holder.channelSecTag, pic.first_class.id);
						}else{
							pic1Holder.channelSecTag.setVisibility(View.GONE);
						}
					}else if(pic.second_class!=null&&!TextUtils.isEmpty(pic.second_class.name)) {
						pic1Holder.channelSecTag.setText(StringTruncator.truncateToFour(pic.second_class.name));
						pic1Holder.channelSecTag.setVisibility(View.VISIBLE);
						
						// The tag colour is applied only when first_class exists; otherwise the
						// tag keeps whatever colour it had before.
						if(pic.first_class!=null)
							TagColorManager.getInstance(context).applyTagColor(context, pic1Holder.channelSecTag, pic.first_class.id);
						
					} else {
						pic1Holder.channelSecTag.setVisibility(View.GONE);
					}
					// The listener is attached even when the tag is hidden, so it is in place if a
					// later bind shows the tag.
					pic1Holder.channelSecTag.setOnClickListener(new AdvertPlayClick(this, pic));
				}else{
					pic1Holder.recommendationLayout.setVisibility(View.GONE);
					pic1Holder.tagsLayout.setVisibility(View.VISIBLE);
					// The tag views are filled first. bindTags is then a hook that a subclass may
					// override; here it does nothing.
					TagUtils.fillTags(context, pic1Holder.tagLayout, adv.tags);
					bindTags(pic1Holder.gotoAlbum, pic1Holder.tagsLayout, pic, adv.tags);
				}
			}
			break;
		case typeTwoPics:
			ViewHolder2Pic pic2Holder;
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.advert_2pics,
						null);
				pic2Holder = new ViewHolder2Pic(view);
				view.setTag(pic2Holder);
			} else {
				view = convertView;
				pic2Holder = (ViewHolder2Pic) view.getTag();
			}
			// The block title is set before the size check. A list that does not hold exactly two
			// pictures leaves the picture slots showing whatever the recycled view held.
			pic2Holder.title.setText(((Advert2Pic) values.get(position)).un_title);
			pics = ((Advert2Pic) values.get(position)).list;
			if (pics == null || pics.size() != 2) {
				break;
			}
			AdvertPic pic1 = pics.get(0);
			AdvertPic pic2 = pics.get(1);
			pic2Holder.title1.setText(pic1.title);
			pic2Holder.title2.setText(pic2.title);
			pic2Holder.image1.setBackgroundResource(R.drawable.album_default);
			pic2Holder.image2.setBackgroundResource(R.drawable.album_default);
			ImageLoader.getInstance().displayAlbumImage(pic1.img, pic2Holder.image1);
			ImageLoader.getInstance().displayAlbumImage(pic2.img, pic2Holder.image2);
			// Each image gets its own listener class, built from the picture it shows.
			pic2Holder.image1.setOnClickListener(new AdvertClickListener(this, pic1));
			pic2Holder.image2.setOnClickListener(new AdvertSecondPicClickListener(this, pic2));
			break;
		case typeThreePics:
			ViewHolder3Pic pic3Holder;
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.advert_3pics,
						null);
				pic3Holder = new ViewHolder3Pic(view);
				view.setTag(pic3Holder);
			} else {
				view = convertView;
				pic3Holder = (ViewHolder3Pic) view.getTag();
			}
			// Placeholders and the hidden close control are reset before the size check, so they
			// apply even when the block is skipped.
			pic3Holder.image1.setBackgroundResource(R.drawable.album_default);
			pic3Holder.image2.setBackgroundResource(R.drawable.album_default);
			pic3Holder.image3.setBackgroundResource(R.drawable.album_default);
			Advert3Pic adv3 = ((Advert3Pic) values.get(position));
            pics = adv3.list;
            pic3Holder.unlikeCloseTv.setVisibility(View.GONE);
			if (pics == null || pics.size() != 3) {
				break;
			}
			AdvertPic pic31 = pics.get(0);
			AdvertPic pic32 = pics.get(1);
			AdvertPic pic33 = pics.get(2);
			// The title prefix, title text and whole-block click all come from the first picture
			// only; the other two pictures contribute images alone.
			String titlePrex = getPicTitlePrefix(pic31.prod_name, pic31.album_type);
			pic3Holder.title.setText(titlePrex + pic31.title);
			ImageLoader.getInstance().displayAlbumImage(pic31.img, pic3Holder.image1);
			ImageLoader.getInstance().displayAlbumImage(pic32.img, pic3Holder.image2);
			ImageLoader.getInstance().displayAlbumImage(pic33.img, pic3Holder.image3);
			pic3Holder.layout.setOnClickListener(new AdvertThreePicsClickListener(this, pic31));
			ArrayList<Tags> tags = ((Advert3Pic) values.get(position)).tags;
			pic3Holder.channelSecLayout.setVisibility(View.VISIBLE);
			TagUtils.fillTags(context, pic3Holder.tagLayout, tags);
			bindTags(pic3Holder.gotoAlbum, pic3Holder.channelSecLayout, pic31, tags);
			break;
		case typeThreeDiscs:
			ViewHolder3Dis discsHolder;
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.advert_3discs,
						null);
				discsHolder = new ViewHolder3Dis(view);
				view.setTag(discsHolder);
			} else {
				view = convertView;
				discsHolder = (ViewHolder3Dis) view.getTag();
			}
			pics = ((Advert3Discs) values.get(position)).list;
			// Adding to "" makes the title a string whatever the type of un_title.
			discsHolder.title.setText(""
					+ ((Advert3Discs) values.get(position)).un_title);
			// Unless there are exactly three discs, only the title is updated.
			if (pics == null || pics.size() != 3) {
				break;
			}
			AdvertPic firstDisc = pics.get(0);
			AdvertPic secondDisc = pics.get(1);
			AdvertPic thirdDisc = pics.get(2);
			discsHolder.title1.setText(firstDisc.title);
			discsHolder.title2.setText(secondDisc.title);
			discsHolder.title3.setText(thirdDisc.title);
			ImageLoader.getInstance().displayAlbumImage(firstDisc.img, discsHolder.image1);
			ImageLoader.getInstance().displayAlbumImage(secondDisc.img, discsHolder.image2);
			ImageLoader.getInstance().displayAlbumImage(thirdDisc.img, discsHolder.image3);
			discsHolder.image1.setOnClickListener(new AdvertFirstDiscClickListener(this, firstDisc));
			discsHolder.image2.setOnClickListener(new AdvertSecondDiscClickListener(this, secondDisc));
			discsHolder.image3.setOnClickListener(new AdvertThirdDiscClickListener(this, thirdDisc));

			break;
		case typeFunction:
			ViewHolderFunction functionHolder;
			if (convertView == null) {
				view = LayoutInflater.from(context).inflate(R.layout.home_function,
						null);
				functionHolder = new ViewHolderFunction(view);
				
				// Click listeners are attached only when the layout is inflated. A recycled
				// function row keeps the listeners it already has.
				bindClickListener(functionHolder.layoutOnLive);
				bindClickListener(functionHolder.layoutMusicfm);
				bindClickListener(functionHolder.layoutSubscribe);
				bindClickListener(functionHolder.layoutPodcast);
				view.setTag(functionHolder);
			} else {
				view = convertView;
				functionHolder = (ViewHolderFunction) view.getTag();
			}
			// This row kind is produced only for a FunctionBean. In placeholder mode the bean is
			// not read at all, and fixed local strings and icons are shown with the dotted
			// separators.
			if(placeholderMode) {
				functionHolder.functionRoot.setPadding(0, 0, 0, 0);
				functionHolder.txtLive.setText(context.getString(R.string.blog_city));
				functionHolder.onLive.setBackgroundResource(R.drawable.ic_location);
				functionHolder.txtMusic.setText(context.getString(R.string.blog_loc_city));
				functionHolder.musicfm.setBackgroundResource(R.drawable.ic_blog);
				functionHolder.txtSubscribe.setText(context.getString(R.string.blog_tingtingfm));
				functionHolder.subscribe.setBackgroundResource(R.drawable.ic_tingtingzz);
				functionHolder.txtblog.setText(context.getString(R.string.blog_add));
				functionHolder.podcast.setBackgroundResource(R.drawable.ic_blog_add);
				
				functionHolder.dottyLine1.setVisibility(View.VISIBLE);
				functionHolder.dottyLine2.setVisibility(View.VISIBLE);
				functionHolder.dottyLine3.setVisibility(View.VISIBLE);
			} else {
				FunctionUrl functionUrl = ((FunctionBean) values.get(position)).index;
				// A missing index leaves the four icons as they were, including any left over from
				// a recycled view.
				if (functionUrl != null) {
					ImageLoader.getInstance().displayLiveIcon(functionUrl.living, functionHolder.onLive);
					ImageLoader.getInstance().displayMusicIcon(functionUrl.music_radio,
							functionHolder.musicfm);
					ImageLoader.getInstance().displaySubscribeIcon(functionUrl.subscribe, functionHolder.subscribe);
					ImageLoader.getInstance().displayPodcastIcon(functionUrl.boke, functionHolder.podcast);
				}
			}
			break;
		// Template and default rows are built entirely by the subclass, which handles its own
		// recycling.
		case typeTemplate8:
			view = getTemplate8View(position, convertView, parent);
			break;
		case typeTemplate9:
			view = getTemplate9View(position, convertView, parent);
			break;
		case typeTemplate10:
			view = getTemplate10View(position, convertView, parent);
			break;
		case typeTemplate11:
			view = getTemplate11View(position, convertView, parent);
			break;
		case typeDefault:
			view = getBaseItemView(position, convertView, parent);
			break;
		default:
			// Any type without its own case, such as typeSix from styleToViewType, reuses
			// convertView, or an empty view when there is none.
			view = convertView != null ? convertView : new View(context);
			break;
		}

		return view;
	}

	protected abstract View getTemplate11View(int position, View convertView,
			ViewGroup parent);

	protected abstract View getTemplate8View(int position, View convertView,
			ViewGroup parent);

	protected abstract View getTemplate9View(int position, View convertView,
			ViewGroup parent);

	protected abstract View getTemplate10View(int position, View convertView,
			ViewGroup parent);

	protected abstract View getBaseItemView(int position, View convertView,
			ViewGroup parent);

	@Override
	public int getCount() {
		if (values != null && values.size() > 0)
		{
			// The list size is returned directly, so the adapter shows exactly one row per entry
			// in values.
			return values.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (values != null && values.size() > 0)
		{
			return values.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		if (values != null && values.size() > 0)
		{
			// The position serves as the id, so ids are not stable when entries move.
			return position;
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	/**
	 * The checks run in a fixed order. An AdvertBase is typed by its style name. A FunctionBean
	 * becomes the function row. A RecommendInfo is typed by tpl. For example, typeCode5 gives
	 * typeTemplate10, and typeCode1 or typeCode6 gives typeTemplate11. Anything unmatched stays
	 * typeDefault.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = typeDefault;

		Object item = values.get(position);
		if (item instanceof AdvertBase) {
			type = styleToViewType(((AdvertBase) item).style_name);

		} else if (item instanceof FunctionBean) {
			type = typeFunction;

		} else {
			if (item instanceof RecommendInfo) {
				RecommendInfo info = (RecommendInfo) item;
				int tpl = info.tpl;
				if (CategoryKeys.typeCode3 == tpl || CategoryKeys.typeCode4 == tpl) {
					type = typeTemplate8;
				} else if (CategoryKeys.typeCode2 == tpl) {
					type = typeTemplate9;
				} else if (CategoryKeys.typeCode5 == tpl) {
					type = typeTemplate10;
				} else if (CategoryKeys.typeCode1 == tpl
						|| CategoryKeys.typeCode6 == tpl) {
					type = typeTemplate11;
				}
			}
			// 未匹配到模板时再按 HomeItemInfo 判断
			if (type == typeDefault && item instanceof HomeItemInfo) {
				HomeItemInfo info = (HomeItemInfo) item;
				int tpl = info.tpl;
				if (CategoryKeys.typeCode3 == tpl || CategoryKeys.typeCode4 == tpl) {
					type = typeTemplate8;
				} else if (CategoryKeys.typeCode2 == tpl) {
					type = typeTemplate9;
				} else if (CategoryKeys.typeCode5 == tpl) {
					type = typeTemplate10;
				}
			}
		}
		return type;
	}

	/**
	 * The tag must not be null. Unknown styles map to typeDefault. downloadTag maps to typeSix,
	 * which getView has no case for, so that row falls to the reuse-or-empty branch. vsTag shares
	 * typeTemplate10 with the recommendation templates.
	 */
	public int styleToViewType(String tag) {
		int type = typeDefault;
		if (tag.equals(CategoryKeys.pic1Tag)) {
			type = typeOnePic;
		} else if (tag.equals(CategoryKeys.pics2Tag)) {
			type = typeTwoPics;
		} else if (tag.equals(CategoryKeys.pics3Tag)) {
			type = typeThreePics;
		} else if (tag.equals(CategoryKeys.discs3Tag)) {
			type = typeThreeDiscs;
		} else if (tag.equals(CategoryKeys.wheelTag)) {
			type = typeWheel;
		} else if (tag.equals(CategoryKeys.downloadTag)) {
			type = typeSix;
		} else if (tag.equals(CategoryKeys.vsTag)) {
			type = typeTemplate10;
		}
		return type;
	}

	/**
	 * Unknown names return an empty prefix. The two chains test different names, so at most one of
	 * them assigns a prefix. For example, "live" gets the frequency prefix. "album" with albumType
	 * 1 gets the program prefix, 2 or 3 get the album prefix, and any other value gets none.
	 */
	public String getPicTitlePrefix(String prodName, int albumType) {
		String prefix = "";
		if ("fm".equals(prodName) || "live".equals(prodName)
				|| "userfm".equals(prodName)) {
			prefix = context.getResources().getString(R.string.home_frequency);
		} else if ("special".equals(prodName)) {
			prefix = context.getResources().getString(R.string.home_special);
		}
		if ("url".equals(prodName)) {
			prefix = context.getResources().getString(R.string.home_url);
		} else if ("userspace".equals(prodName)) {
			prefix = context.getResources().getString(R.string.home_zhubo);
		} else if ("program".equals(prodName)) {
			prefix = context.getResources().getString(R.string.home_program);
		} else if ("album".equals(prodName)) {
			if (1 == albumType) {
				prefix = context.getResources().getString(R.string.home_program);
			} else if (2 == albumType || 3 == albumType) {
				prefix = context.getResources().getString(R.string.home_album);
			}
		}
		return prefix;
	}

	// 子类可重写以绑定标签区域，默认不处理
	protected void bindTags(TextView textView, RelativeLayout layout, AdvertPic pic, ArrayList<Tags> tags) {

	}

	/**
	 * Backs the carousel gallery with one looping sequence of banner images taken from the list
	 * passed in at construction.
	 */
	public class AdvertAdapter extends BaseAdapter {
		private ArrayList<AdvertPic> pics;

		public AdvertAdapter(ArrayList<AdvertPic> pics) {
			super();
			this.pics = pics;
		}

		// 返回极大值以实现循环轮播
		@Override
		public int getCount() {
			// A near-endless count lets the gallery scroll onward without reaching an end; real
			// pictures are picked by modulo in getView.
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			// Returns null for every position, so callers cannot fetch pictures through getItem.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			GalleryHolder holder;
			if (convertView == null) { 
				holder = new GalleryHolder();
				view = LayoutInflater.from(context).inflate(R.layout.advert_wheel_item,null);
				holder.image = (ImageView)view.findViewById(R.id.gallery_image);
				holder.image.setScaleType(ScaleType.FIT_XY);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (GalleryHolder) view.getTag();
			}
			// For example, with 3 pictures position 7 shows picture 1. An empty list would make
			// this a division by zero.
			int id = position % pics.size();
			ImageLoader.getInstance().displayBannerImage(pics.get(id).img, holder.image);
			// Each time a page is built, the dots, title and icon are brought in line with the
			// gallery's current selection.
			updateSelectedSlide();
			return view;
		}

		class GalleryHolder {
			ImageView image;
		}
	}

	public void bindClickListener(View v) {
		// Each call creates a new listener that holds this adapter.
		v.setOnClickListener(new HomeNavClickListener(this));
	}

	private int lastIndex = 0;
	
	/**
	 * Live channels never open the channel screen by intent: prodId 0 opens the section view, and
	 * any other prodId opens the channel screen through an Activity cast of context. Inside a
	 * HomeChannelActivity (exact class match only), a first id the screen already knows just
	 * selects the second id in place. Every other case starts a new HomeChannelActivity. On every
	 * route the same sub-channel event is tracked afterwards.
	 */
	protected void openChannel(String name,int firstId,String firstTitle,int secondId,String secondTitle,int prodId) {
		// name是直播（FM）的话，跳到类似原收听FM的界面
		if ("live".equals(name)) {
			if(prodId==0){
				SocialActions.openFmBySection(this.context,firstId,firstTitle);
			}else{
				SocialActions.openHomeChannel((Activity)context, firstId);
			}
			
		} else if (HomeChannelActivity.class.equals(context.getClass())) {
			// name must not be null here, unlike the live check above. Special channels pass only
			// the first-level id and title.
			if (name.equals("special")) {
				Intent intent = new Intent(context, HomeChannelActivity.class);
				intent.putExtra("id", firstId);
				intent.putExtra("title", firstTitle);
				context.startActivity(intent);
			} else {
				HomeChannelActivity channel = (HomeChannelActivity)context;
				if(channel.isChannelId(firstId)){
					channel.selectChannelById(secondId);
				}else{
					Intent intent = new Intent(context, HomeChannelActivity.class);
					intent.putExtra("secondId", secondId);
					intent.putExtra("secondTitle",secondTitle);
					intent.putExtra("id", firstId);
					intent.putExtra("title", firstTitle);
					context.startActivity(intent);
				}
				
			}
		} else {
			// 另开一个Activity显示
			Intent intent = new Intent(context, HomeChannelActivity.class);
			// Second-level extras are added only for channels other than special.
			if (!name.equals("special")) {
				intent.putExtra("secondId", secondId);
				intent.putExtra("secondTitle",secondTitle);
			}
			intent.putExtra("id", firstId);
			intent.putExtra("title", firstTitle);
			context.startActivity(intent);
		}
		EventTracker.getInstance().trackSubChannel(context, "channel_NNNN");
	}
	
	/**
	 * prod_name must not be null. Names outside this chain, and userfm, do nothing. Album, vod and
	 * live items each start playback and log a play event.
	 */
	protected void handlePicClick(AdvertPic pic) {
		if (pic.prod_name.equals("userspace")) {
			// 跳到个人空间
			ActivityLauncher.openUserForeground(context, pic.prod_id);
		} else if (pic.prod_name.equals("album")) {
			// 跳到 专辑
			PlayOperationHelper.toPlayDemand(pic.album_type, pic.prod_id,pic.program_id);
			EventTracker.getInstance().trackPlayOnline(context, "home_recommendation");	
		} else if (pic.prod_name.equals("vod")) {
			// 跳到 点播
			EventTracker.getInstance().trackPlayOnline(context, "home_recommendation");
			PlayOperationHelper.toPlayVod("", pic.prod_id);
		} else if (pic.prod_name.equals("live")) {
			// 跳到 电台
			EventTracker.getInstance().trackPlayLive(context, "home_recommendation");
			PlayOperationHelper.toPlayLive(pic.prod_id);
		} else if (pic.prod_name.equals("userfm")) {
			// userfm 不做处理
		} else if (pic.prod_name.equals("url")) {
			// 跳到 外部链接
			if (!TextUtils.isEmpty(pic.prod_url)) {
				if (CountFormatter.isPromotionUrl(pic.prod_url)) {
					MobclickAgent.onEvent(context, "promotion_area","focus");
				}
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("wv_url", pic.prod_url);
				context.startActivity(intent);
			}
		} else if (pic.prod_name.equals("special")) {
			// 跳到 专题
			ActivityLauncher.openSpecialTopic(context, pic.prod_id);
			EventTracker.getInstance().trackTopics(context,
			"home_recommendation");
		}
	}

	/**
	 * Skipped when the saved index is 0, which is where a new gallery starts anyway. Also skipped
	 * when the index no longer fits the list; for example, a saved 4 with only 3 pictures leaves
	 * the gallery on picture 0.
	 */
	private void restoreSelection() {
		if (currentIndex != 0 && currentIndex < pics.size()) {
			gallery.setSelection(currentIndex);
			updateSelectedSlide();
		}
	}

	/**
	 * The icon is made visible first, then hidden for unknown product names. An album whose type
	 * is not 1, 2 or 3 stays visible with its previous background.
	 */
	private void updateSlideIcon(AdvertPic pic) {
		String name = pic.prod_name;
		int albumType = pic.album_type;
		slideIconView.setVisibility(View.VISIBLE);
		if ("album".equals(name)) {
			if (2 == albumType) {
				slideIconView
						.setBackgroundResource(R.drawable.home_silde_icon_album);
			} else if (1 == albumType) {
				slideIconView
						.setBackgroundResource(R.drawable.home_silde_icon_program);
			} else if (3 == albumType) {
				slideIconView
						.setBackgroundResource(R.drawable.home_silde_icon_boke);
			}
		} else if ("live".equals(name)) {
			slideIconView.setBackgroundResource(R.drawable.home_silde_icon_fm);
		} else if ("userfm".equals(name)) {
			slideIconView
					.setBackgroundResource(R.drawable.home_silde_icon_userfm);
		} else if ("special".equals(name)) {
			slideIconView
					.setBackgroundResource(R.drawable.home_silde_icon_special);
		} else if ("url".equals(name)) {
			slideIconView.setBackgroundResource(R.drawable.home_silde_icon_url);
		} else if ("userspace".equals(name)) {
			slideIconView
					.setBackgroundResource(R.drawable.home_silde_icon_zhubo);
		} else {
			slideIconView.setVisibility(View.GONE);
		}
	}

	/**
	 * The gallery position is reduced modulo the picture count; for example, position 1000001 with
	 * 4 pictures gives index 1. The result is saved in currentIndex for restoreSelection. The
	 * method relies on gallery, pointViews, titleView and slideIconView having been set by a
	 * carousel bind.
	 */
	public void updateSelectedSlide() {
		int index = gallery.getSelectedItemPosition() % pics.size();
		currentIndex = index;
		for (int i = 0; i < pointViews.length; i++) {
			if (i == index) {
				pointViews[i]
						.setBackgroundResource(R.drawable.home_silde_point_pressed);
			} else {
				pointViews[i]
						.setBackgroundResource(R.drawable.home_silde_point_normal);
			}
		}
		titleView.setText(pics.get(index).title);
		updateSlideIcon(pics.get(index));
	}
	
}
