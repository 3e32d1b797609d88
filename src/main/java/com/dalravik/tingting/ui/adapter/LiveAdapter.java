/*
 * Builds and binds the rows of a live-radio list. The caller stores recommendations, playing-now
 * entries and coming-up entries through the setters and sets the hour window with setHours, then
 * calls buildItems. switchTab also rebuilds and refreshes the list. items always holds the
 * recommendations first, followed by the list for the selected tab. The base class maps each row
 * to a layout type and calls getLiveView or getVsView here. Those methods read the selected tab,
 * the header mode, the hour window, and the base class's listTitle, appointments and current
 * playing id.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.category.CategoryKeys;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.TagUtils;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.holder.ViewHolderLive;
import com.dalravik.tingting.view.holder.ViewHolderVS;

import java.util.ArrayList;

/**
 * Adds two-tab behaviour to the shared row binding: recommendations stay at the top, and the tab
 * decides which hour list follows them.
 */
public class LiveAdapter extends LiveBaseAdapter {

	/**
	 * The three source lists are stored as given, with no copy, and only take effect when
	 * buildItems runs.
	 */
	private ArrayList<RecommendInfo> recommendations;
	private ArrayList<LiveRecommendInfo> playingItems;
	private ArrayList<LiveRecommendInfo> willLiveItems;
	/**
	 * Starts true, so the first build appends playingItems until switchTab(false) is called.
	 */
	private boolean playingTab = true;
	/**
	 * When true, recommendation rows share one header (listTitle or the default text) and show
	 * play indicators and channel tags; when false they are grouped under "playing" and "trailer"
	 * section headers.
	 */
	private boolean showParticularTitle = false;
	/**
	 * willLiveHour is also the end of the playing slot's label, so setHours should pass
	 * consecutive hours, for example 14 and 15.
	 */
	private int willLiveHour;
	int playingHour;

	public LiveAdapter(Context context, int listId, Handler handler) {
		super(context, listId, handler);
	}

	public void setRecommendations(ArrayList<RecommendInfo> recommendations) {
		this.recommendations = recommendations;
	}

	public void setPlayingItems(ArrayList<LiveRecommendInfo> playingItems) {
		this.playingItems = playingItems;
	}

	public void setWillLiveItems(ArrayList<LiveRecommendInfo> willLiveItems) {
		this.willLiveItems = willLiveItems;
	}

	/**
	 * Ordering matters: recommendations come first because the header logic in both bind methods
	 * checks whether the previous row is a RecommendInfo. This method does not call
	 * notifyDataSetChanged; callers outside switchTab must do that themselves.
	 */
	public void buildItems() {
		items.clear();
		if (recommendations != null) {
			items.addAll(recommendations);
		}
		if (playingTab && playingItems != null) {
			items.addAll(playingItems);
		} else if (!playingTab && willLiveItems != null) {
			items.addAll(willLiveItems); 
		}
	}
	public void switchTab(boolean playingTab) {
		setPlayingTab(playingTab);
	}
	public void setShowParticularTitle(boolean showParticularTitle) {
		this.showParticularTitle = showParticularTitle;
	}
	
	public void setHours(int playingHour, int willLiveHour) {
		this.playingHour = playingHour;
		this.willLiveHour = willLiveHour;
	}

	/**
	 * Recycled views keep their old visibility and text, so every branch below sets each section
	 * it uses explicitly.
	 */
	@Override
	public View getLiveView(int position, View convertView, ViewGroup parent) {
		ViewHolderLive holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_live_list_home, null, false);
			holder = new ViewHolderLive(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolderLive) convertView.getTag();
		}
		
		// Hidden up front because only the first hour entry shows the tab header; rows recycled
		// from that entry would otherwise keep it visible.
		holder.playingLayout.setVisibility(View.GONE);
			
		Resources resources = context.getResources();
		Object obj = items.get(position);
		
		if (obj instanceof RecommendInfo) {
			RecommendInfo recommend = (RecommendInfo)obj;
			holder.title.setText(recommend.title);
			// A null begin_time keeps the value 1, so such a recommendation is treated as already
			// live and never as a trailer.
			int compareTime = 1;//默认正在直播
			String beginTime = recommend.begin_time;
			if (beginTime != null) {
				// A negative result means the start is still in the future; the trailer checks
				// below depend on that sign.
				compareTime = TimeUtils.compare(TimeUtils.now(), beginTime);
			}
			boolean isLive = TimeUtils.isLiveNow(recommend.show_times);//是否正在直播
			// A row counts as a trailer only when both tpl is typeCode6 and the start is in the
			// future; a future typeCode1 row still shows plain recommendation text.
			if (recommend.tpl == CategoryKeys.typeCode6 && compareTime < 0) {// 预告
				
				String trailerTime;
				// A start today is shown with a day label, and any other day with its date; the
				// clock time is appended in both cases.
				if (TimeUtils.isToday(beginTime))
					trailerTime = TimeUtils.getDayLabel(context, beginTime);
				else
					trailerTime = TimeUtils.getDate(beginTime);
				String trailerTimeAndRecommend = context.getResources().getString(R.string.live_playing_trailer_start_time, trailerTime + " " + TimeUtils.getTime(beginTime));//预告时间
				holder.message_title.setText(trailerTimeAndRecommend + recommend.recommendation);
			}else {
				holder.message_title.setText(recommend.recommendation);
			}
			holder.radioText.setText(recommend.fm_name);
			ImageLoader.getInstance().display(recommend.img_url, holder.image_coverUrl);
			// In this mode only row 0 shows the header, so the whole list appears as one section.
			if (showParticularTitle) {
				if (TextUtils.isEmpty(listTitle)) {
					holder.listToptitle.setText(context.getString(R.string.particularly));
				}else {
					holder.listToptitle.setText(listTitle);
				}
				if (position ==0 ) {
					holder.itemTop.setVisibility(View.VISIBLE);
				}else {
					holder.itemTop.setVisibility(View.GONE);
				}
				
				// Trailer rows hide the play indicator and show the reservation state. Other rows
				// pick the id to compare with the current playing id: the station id
				// (belong_fm_id) while isLive, otherwise the program id.
				if (recommend.tpl == CategoryKeys.typeCode6 && compareTime < 0) {// 预告
					holder.mPlayGif.setVisibility(View.GONE);
					holder.level2.setVisibility(View.GONE);
					holder.liveIcon.setVisibility(View.GONE);
					setReservationState(holder.subscribeTv, recommend.belong_fm_id, recommend.belong_program_id, beginTime);
				}else {
					int playId = 0;
					if (isLive) {
						holder.liveIcon.setVisibility(View.VISIBLE);
						playId = recommend.belong_fm_id;
					} else {
						playId = recommend.belong_program_id;
						holder.liveIcon.setVisibility(View.GONE);
					}
					setPlayingIcon(holder.mPlayGif, holder.level2, playId);
					setSubscribeState(holder.subscribeTv, recommend.getSubscribeStatu());
				}
				bindChannelTag(recommend.first_class, holder.tagNBA);
			} else {
				// All indicators and the channel tag are hidden in section mode, whatever the row
				// state.
				holder.mPlayGif.setVisibility(View.GONE);
				holder.level2.setVisibility(View.GONE);
				holder.liveIcon.setVisibility(View.GONE);
				holder.tagNBA.setVisibility(View.GONE);
				if (recommend.tpl == CategoryKeys.typeCode6 && compareTime < 0) {// 预告
					
					setReservationState(holder.subscribeTv, recommend.belong_fm_id, recommend.belong_program_id, beginTime);
				}else {
					setSubscribeState(holder.subscribeTv, recommend.getSubscribeStatu());
				}
				// A result of exactly 0 falls to the else branch, so a row starting now is grouped
				// under the trailer header.
				if (compareTime > 0) {
					holder.listToptitle.setText(context.getString(R.string.live_sec_playing));
					if (position ==0 ) {
						holder.itemTop.setVisibility(View.VISIBLE);
					}else {
						holder.itemTop.setVisibility(View.GONE);
					}
				} else {
					// The trailer header appears at row 0 or where the previous recommendation is
					// live. Example: for rows [live A, trailer B, trailer C], B shows the header
					// because A's start has passed, while C hides it because B's start is still
					// ahead.
					holder.listToptitle.setText(context.getString(R.string.live_sec_trailer));
					if (position ==0 ) {
						holder.itemTop.setVisibility(View.VISIBLE);
					} else if (position - 1 >= 0&& items.get(position - 1) instanceof RecommendInfo) {
						RecommendInfo preInfo = (RecommendInfo) items.get(position - 1);
						String currentTime = TimeUtils.now();
						String preTime = preInfo.begin_time;
						int currentToPre = preTime!=null?TimeUtils.compare(currentTime, preTime):1;
						if (currentToPre > 0) {//前一个是正在直播
							holder.itemTop.setVisibility(View.VISIBLE);
						}else {
							holder.itemTop.setVisibility(View.GONE);
						}
					}else {
						holder.itemTop.setVisibility(View.GONE);
					}
				}
			}
			// The listener is bound last, so its tag holds this row's position even when the view
			// is recycled.
			bindSubscribeListener(holder.subscribeTv, position, recommend);
			//标签
			TagUtils.showTagList(context, holder.tagLayout, recommend.tag_list);
			setSubscribeListener(holder.gotoAlbum, recommend.belong_program_id);
			setRecommendClickListener(holder.layout, recommend);
		}
		else if (obj instanceof LiveRecommendInfo) {
			// Hour entries never use the section header; instead, the tab bar in playingLayout
			// marks the first hour entry.
			holder.itemTop.setVisibility(View.GONE);
			holder.liveIcon.setVisibility(View.GONE);
			LiveRecommendInfo recommend = (LiveRecommendInfo)obj;
			// The tab bar shows at row 0 when there are no recommendations, or directly after the
			// last recommendation.
			if (position == 0 ) {
				holder.playingLayout.setVisibility(View.VISIBLE);
			} else if (position - 1 >= 0 && items.get(position - 1) instanceof RecommendInfo) {//前面有个热门推荐
				holder.playingLayout.setVisibility(View.VISIBLE);
			}else {
				holder.playingLayout.setVisibility(View.GONE);
			}
			// Example: setHours(23, 24) labels the playing tab "23:00 - 24:00", and the branch
			// below wraps the coming-up tab to "0:00 - 1:00" instead of "24:00 - 25:00".
			holder.topTimePlaying.setText(playingHour+":00 - "+willLiveHour+":00");//正在直播
			if (willLiveHour >= 24) {
				holder.topTimeWillLive.setText("0:00 - " + "1:00");
			}else {
				holder.topTimeWillLive.setText(willLiveHour+":00" + " - " + (willLiveHour+1)+":00");//预告
			}
			holder.title.setText(recommend.program_name);
			holder.message_title.setText(recommend.recommendation);
			holder.radioText.setText(recommend.fm_name);
			ImageLoader.getInstance().display(recommend.cover, holder.image_coverUrl);
			// An entry in the current hour gets the subscribe button; any other hour gets the
			// reservation button.
			if (recommend.hours == playingHour) {//正在直播
				setSubscribeState(holder.subscribeTv, recommend.getSubscribeStatu());
			}else {//预告
				// The start key is today's date in TimeFormat2 followed by st. isAppointed
				// compares it as text with "date time" from each appointment, so both formats must
				// agree.
				String temp = TimeUtils.format(TimeUtils.TimeFormat.TimeFormat2);
				String startTime = temp + " " + recommend.st;
				setReservationState(holder.subscribeTv, recommend.fm_id, recommend.program_id, startTime);
			}
			// The position tag is reset on each bind so the click listener and any code reading
			// the tag see the current row.
			holder.subscribeTv.setTag(position);
			holder.subscribeTv.setOnClickListener(new LiveRecommendSubscribeClickListener(LiveAdapter.this, recommend, position));
			//NBA标签如果后台不传数据 不显示 如果传数据 显示并有点击事件
			if (!TextUtils.isEmpty(recommend.class_name)) {
				// The class tag is only shown when class_name is non-empty; its label is truncated
				// by truncateToFour and coloured by class_id.
				holder.tagNBA.setText(StringTruncator.truncateToFour(recommend.class_name));
				holder.tagNBA.setVisibility(View.VISIBLE);
				TagColorManager.getInstance(context).applyTagColor(context, holder.tagNBA, recommend.class_id);
				holder.tagNBA.setOnClickListener(new LiveClassClickListener(LiveAdapter.this, recommend));
			} else {
				holder.tagNBA.setVisibility(View.GONE);
			}
			// Entries in later hours never show the play indicator. The current hour compares the
			// station id (fm_id) and earlier hours compare program_id with the current playing id.
			if (recommend.hours <= playingHour) {
				int playId = 0;
				if (recommend.hours == playingHour) {// 正在播放的
					playId = recommend.fm_id;
				}else {
					playId = recommend.program_id;
				}
				setPlayingIcon(holder.mPlayGif, holder.level2, playId);
			}else {
				holder.mPlayGif.setVisibility(View.GONE);
				holder.level2.setVisibility(View.GONE);
			}
			setSubscribeListener(holder.gotoAlbum, recommend.program_id);
			TagUtils.showTags(context, holder.tagLayout, recommend.tags);
			setLiveClickListener(holder.layout, recommend, playingHour);
			setOnTopClick(holder.topPlayingLayout, true);// 正在播放
			setOnTopClick(holder.topWillLiveLayout, false);// 即将直播
			// The selected tab gets the highlight colour and selector background, and the other
			// tab gets the grey colour and plain background.
			if (playingTab) {
				holder.topTxtPlaying.setTextColor(resources.getColor(R.color.color_1fa7cb));
				holder.topTimePlaying.setTextColor(resources.getColor(R.color.color_1fa7cb));
				holder.topPlayingLayout.setBackgroundResource(R.drawable.live_play_selector);
				holder.topTxtWillLive.setTextColor(resources.getColor(R.color.color_6a6a6a));
				holder.topTimeWillLive.setTextColor(resources.getColor(R.color.color_6a6a6a));
				holder.topWillLiveLayout.setBackgroundResource(R.drawable.live_play_buttong_bg);
			} else {
				holder.topTxtPlaying.setTextColor(resources.getColor(R.color.color_6a6a6a));
				holder.topTimePlaying.setTextColor(resources.getColor(R.color.color_6a6a6a));
				holder.topPlayingLayout.setBackgroundResource(R.drawable.live_play_buttong_bg);
				holder.topTxtWillLive.setTextColor(resources.getColor(R.color.color_1fa7cb));
				holder.topTimeWillLive.setTextColor(resources.getColor(R.color.color_1fa7cb));
				holder.topWillLiveLayout.setBackgroundResource(R.drawable.live_play_selector);
			}
			// Padding is set again after the background changes, because setting a background
			// drawable can replace the view's padding with the drawable's own.
			holder.topPlayingLayout.setPadding(0, (int) resources.getDimension(R.dimen.dip_30), 0, (int) resources.getDimension(R.dimen.dip_10));
			holder.topWillLiveLayout.setPadding(0, (int) resources.getDimension(R.dimen.dip_30), 0, (int) resources.getDimension(R.dimen.dip_10));
				
		}
		return convertView;
	}


	/**
	 * Binds only RecommendInfo rows; any other object returns the view unchanged. Unlike
	 * getLiveView, any future start counts as a trailer here, whatever the tpl.
	 */
	@Override
	protected View getVsView(int position, View convertView, ViewGroup parent) {
		ViewHolderVS holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_common_advert_vs, null,false);
			holder = new ViewHolderVS(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolderVS) convertView.getTag();
		}
		Object obj = items.get(position);
		if (obj instanceof RecommendInfo) {
			holder.tuijianLayout.setVisibility(View.GONE);
			holder.title.setText(((RecommendInfo) obj).title);
			holder.unlikeCloseTv.setVisibility(View.GONE);
			holder.favSubTv.setVisibility(View.VISIBLE);
			// This Boolean tag is replaced by the position in bindSubscribeListener below.
			holder.favSubTv.setTag(false);
			String beginTime = ((RecommendInfo) obj).begin_time;
			int compareTime = 1;//默认正在直播
			if (beginTime != null) {
				compareTime = TimeUtils.compare(TimeUtils.now(), beginTime);
			}
			// Trailer rows swap the VS image for a day/date and time block and show the
			// reservation button.
			if (compareTime < 0) {// 预告
				setReservationState(holder.favSubTv, ((RecommendInfo) obj).belong_fm_id, ((RecommendInfo) obj).belong_program_id, ((RecommendInfo) obj).begin_time);
				holder.imageVs.setVisibility(View.GONE);
				holder.vsTimeLayout.setVisibility(View.VISIBLE);
				String trailerTime;
				if (TimeUtils.isToday(beginTime))
					trailerTime = TimeUtils.getDayLabel(context, beginTime);
				else
					trailerTime = TimeUtils.getDate(beginTime);
				holder.txtWeek.setText(trailerTime);
				holder.txtTime.setText(TimeUtils.getTime(beginTime));

			}else {
				setSubscribeState(holder.favSubTv, ((RecommendInfo) obj).getSubscribeStatu());
				holder.imageVs.setVisibility(View.VISIBLE);
				holder.vsTimeLayout.setVisibility(View.GONE);
			}
			bindSubscribeListener(holder.favSubTv, position, (RecommendInfo)obj);
			holder.name1.setText(((RecommendInfo) obj).name_1);
			holder.name2.setText(((RecommendInfo) obj).name_2);
			ImageLoader.getInstance().load(((RecommendInfo) obj).img1_url, holder.image1);
			ImageLoader.getInstance().load(((RecommendInfo) obj).img2_url, holder.image2);
			setRecommendClickListener(holder.vsLayout, (RecommendInfo)obj);
			
			// The header rules mirror getLiveView, so rows bound with either layout group into the
			// same sections.
			if (showParticularTitle) {
				if (TextUtils.isEmpty(listTitle)) {
					holder.listToptitle.setText(context.getString(R.string.particularly));
				}else {
					holder.listToptitle.setText(listTitle);
				}
				if (position ==0 ) {
					holder.itemTop.setVisibility(View.VISIBLE);
				}else {
					holder.itemTop.setVisibility(View.GONE);
				}
			}else {
				if (compareTime > 0) {
					holder.listToptitle.setText(context.getString(R.string.live_sec_playing));
					if (position ==0 ) {
						holder.itemTop.setVisibility(View.VISIBLE);
					}else {
						holder.itemTop.setVisibility(View.GONE);
					}
				} else {
					holder.listToptitle.setText(context.getString(R.string.live_sec_trailer));
					if (position ==0 ) {
						holder.itemTop.setVisibility(View.VISIBLE);
					}else if (position - 1 >= 0&& items.get(position - 1) instanceof RecommendInfo) {
						RecommendInfo preInfo = (RecommendInfo) items.get(position - 1);
						String currentTime = TimeUtils.now();
						String preTime = preInfo.begin_time;
						int currentToPre = preTime!=null?TimeUtils.compare(currentTime, preTime):1;
						if (currentToPre > 0) {//前一个是正在直播
							holder.itemTop.setVisibility(View.VISIBLE);
						}else {
							holder.itemTop.setVisibility(View.GONE);
						}
					}else {
						holder.itemTop.setVisibility(View.GONE);
					}
				}
			}
		}
		return convertView;
	}

	/**
	 * listView上的正在播放和即将播放的点击事件
	 */
	private void setOnTopClick(View view, boolean playing) {
		// The listener gets the adapter and the tab flag, where true means the playing tab.
		view.setOnClickListener(new LiveFavoriteClickListener(LiveAdapter.this, playing));
	}

	/**
	 * Rebuilds items and refreshes the list in one step, so the rows always match the tab.
	 */
	private void setPlayingTab(boolean playingTab) {
		this.playingTab = playingTab;
		// fill the universal list
		buildItems();
		notifyDataSetChanged();
	}
}
