/*
 * Binds LiveRecommendInfo items to rows of a live-program list, keeping each row's looked-up views
 * in a ViewHolderLive stored in the row's tag so recycled rows skip the lookups. getLiveView fills
 * the names, description, station, cover image and tags, and attaches click handlers. It then
 * picks the right-hand label: reservation state for slots later than currentHour when enabled is
 * set, and subscription state otherwise. updateTopTitle then chooses the time-slot header text for
 * the item's hour and whether the header is shown. The inherited items, context and enabled,
 * together with currentHour, are read on every bind, so replaceData, setShowCurrent and
 * setCurrentHour only affect rows bound after they are called.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TagUtils;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.GifView;

import java.util.ArrayList;

/**
 * 
 * 类描述：直播其他各个分类下的 adapter
 * 
 */
public class LiveOtherAdapter extends LiveBaseAdapter{
	
	/**
	 * 首页直播列表的view
	 */
	static class ViewHolderLive {
		@Bind(R.id.listview_item_layout) LinearLayout layout;// 条目布局
		@Bind(R.id.top_left_title) TextView title;//节目title
		@Bind(R.id.live_listView_item_top) LinearLayout itemTop;// 时间段title
		@Bind(R.id.live_top_title) TextView listToptitle; // 节目顶部时间段的title
		@Bind(R.id.tag_layout) LinearLayout tagLayout;//标签
		@Bind(R.id.top_right_title) TextView subscribeTv;        // 节目的订阅状态
		@Bind(R.id.image_coverUrl) ImageView image_coverUrl; // 节目的图片
		@Bind(R.id.message_title) TextView message_title;// 简介title
		@Bind(R.id.home_channel_ends) TextView radioText;//电台名
		@Bind(R.id.channel_sec_tag) TextView tagNBA;//标签
		@Bind(R.id.text_goto_ablum) TextView gotoAlbum;// 进入专辑
		@Bind(R.id.level_2) ImageView level2;      // 正在直播
		@Bind(R.id.level_1) GifView mPlayGif;     //正在直播播放动画

		/**
		 * Binds every field through ButterKnife, then hides the playing animation, the live icon
		 * and the secondary tag. No code in this class makes them visible again, so they stay
		 * hidden on new and recycled rows alike.
		 */
		public ViewHolderLive(View view) {
			ButterKnife.bind(this, view);
			mPlayGif.setVisibility(View.GONE);
			level2.setVisibility(View.GONE);
			tagNBA.setVisibility(View.GONE);
		}
	}
	/**
	 * Holds the holder of whichever row getLiveView bound last and is overwritten on each call, so
	 * it describes only that one row.
	 */
	private ViewHolderLive holder;
	/**
	 * The hour that item hours are compared against. It chooses reservation state for later slots
	 * and marks the slot one hour ahead as about to go live. It stays 0 until setCurrentHour is
	 * called.
	 */
	int currentHour;//当前的小时
	public LiveOtherAdapter(Context context, int resourceId,Handler handler) {
		super(context, resourceId,handler);
	}

	/**
	 * Empties and refills the inherited list in place, so the list object the base class holds
	 * stays the same. No change notification is sent here, and a null argument makes addAll throw.
	 */
	public void replaceData(ArrayList<LiveRecommendInfo> mListLiveOtherItem) {
		items.clear();
		items.addAll(mListLiveOtherItem);
	}
	
	/**
	 * enabled gates both the reservation branch in getLiveView and the on-live and will-live
	 * suffixes in updateTopTitle. When it is false, every row shows subscription state and plain
	 * slot titles.
	 */
	public void setShowCurrent(boolean isShowCurrent) {
		this.enabled = isShowCurrent;
	}
	
	/**
	 * Expected to use the same 0–23 scale as item hours. Rows already on screen keep their old
	 * label and header until they are bound again.
	 */
	public void setCurrentHour(int currentHour) {
		this.currentHour = currentHour;
	}
	
	/**
	 * @description 直播里面的listView的Adapter
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	@Override
	public View getLiveView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated with no parent and not attached, and its holder goes into the
		// view's tag. A recycled convertView instead reuses the holder from its tag, which keeps
		// the three views hidden by the holder constructor.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_live_list_home, null, false);
			holder = new ViewHolderLive(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderLive) convertView.getTag();
		}
		// Items that are not LiveRecommendInfo skip all binding, so a recycled row would keep
		// showing the previous item's text, image and listeners.
		Object item = items.get(position);
		if (item instanceof LiveRecommendInfo){
			LiveRecommendInfo informations = (LiveRecommendInfo) item;
			holder.title.setText(informations.program_name);//节目名称
			holder.message_title.setText(informations.recommendation);//简介
			holder.radioText.setText(informations.fm_name);//电台
			ImageLoader.getInstance().loadImage(informations.cover, holder.image_coverUrl); 
			// Example with currentHour 14 and enabled true: an item with hours 16 takes the
			// reservation branch, while hours 14 or 13 falls through to subscription state.
			if(enabled && informations.hours >currentHour){
				int fmId = informations.fm_id;//电台的id
				// The date is taken at bind time, so a row rebound after midnight builds its key
				// from the new day even if the item list was loaded earlier.
				String date = TimeUtils.getCurrentDate(TimeUtils.TimeFormat.TimeFormat2);
				String startTime = informations.st;
				// The reservation key is the current date in TimeFormat2, one space, then the
				// item's st start time; setReservationState receives it with the station id and
				// program id.
				String time = date +" "+startTime;
				setReservationState(holder.subscribeTv,fmId,informations.program_id,time);
			}else{
				// This branch covers both enabled being false and slots at or before the current
				// hour. For example, currentHour 14 and hours 14 shows subscription state even
				// though that slot is the current one.
				setSubscribeState(holder.subscribeTv,informations.getSubscribeStatu());//订阅状态
			}
			// The position tag and a new listener are set on every bind, so a recycled label never
			// acts on the item or position of the row it showed before.
			holder.subscribeTv.setTag(position);//设置tag
			holder.subscribeTv.setOnClickListener(new LiveOtherClickListener(this,informations,position));
			setSubscribeListener(holder.gotoAlbum,informations.program_id);
			// tag
			TagUtils.showTags(context,holder.tagLayout, informations.tags);
			// Runs after the label state is set; it only touches the header views, so the order
			// relative to the listener setup does not change the result.
			updateTopTitle(informations,holder);
			// The row click handler receives currentHour as it is at bind time, not at click time.
			setLiveClickListener(holder.layout,informations,currentHour);
		}
		return convertView;
	}
	
	/**
	 * Returns null for every position; this adapter builds its rows only through getLiveView.
	 */
	@Override
	protected View getVsView(int position, View convertView, ViewGroup parent) {
		return null;
	}
	/**
	 * @description 根据时间段来加载title
	 * @param info
	 * @param holder
	 */
	private void updateTopTitle(LiveRecommendInfo info,ViewHolderLive holder) {
		// Looks up the header string live_time_interval_N for N equal to the item's hours, 0
		// through 23. If the item is playing and enabled is set, the on-live suffix is appended.
		// Otherwise the will-live suffix is appended when the slot starts one hour after
		// currentHour. The header row is visible only for items flagged isFirst. Hours outside
		// 0–23 match no branch and leave the recycled row's header text and visibility unchanged.
		// The on-live string is read once here for all branches.
		String onliveTitle = context.getResources().getString(R.string.home_function_title_onlive);
		// Hour 0 offers only the on-live suffix; there is no will-live check, so a slot at hour 0
		// is never marked as upcoming.
		if (info.hours == 0) {
			String title = context.getResources().getString(R.string.live_time_interval_0);
			if (info.isCurrentPlaying && enabled) {
				holder.listToptitle.setText(title+onliveTitle);
			} else {
				holder.listToptitle.setText(title);
			}
			// Only the first item of each time slot shows the header row, which groups consecutive
			// items under one slot title. The explicit GONE is needed because a recycled row may
			// have shown a header before.
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 1) {
			String title = context.getResources().getString(R.string.live_time_interval_1);
			if (info.isCurrentPlaying && enabled) {
				holder.listToptitle.setText(title+onliveTitle);
			} else {
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				// hours - 1 equal to currentHour means the slot begins in the next hour. Example:
				// currentHour 0 with hours 1 gives 0 == 0, so the header reads the interval_1 text
				// followed by the will-live text.
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 2) {
			String title = context.getResources().getString(R.string.live_time_interval_2);
			// On-live is tested first, so a playing item never shows the will-live suffix even
			// when its hour also matches currentHour + 1.
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				// The will-live string is looked up only when the item is not playing, so no
				// lookup happens for the current slot.
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 3) {
			String title = context.getResources().getString(R.string.live_time_interval_3);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour&& enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 4) {
			String title = context.getResources().getString(R.string.live_time_interval_4);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 5) {
			String title = context.getResources().getString(R.string.live_time_interval_5);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 6) {
			String title = context.getResources().getString(R.string.live_time_interval_6);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  else if (info.hours == 7) {
			String title = context.getResources().getString(R.string.live_time_interval_7);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 8) {
			String title = context.getResources().getString(R.string.live_time_interval_8);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 9) {
			String title = context.getResources().getString(R.string.live_time_interval_9);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}   
		// The chain restarts here with a plain if. Hours 0–9 never equal 10–23, so each hour still
		// reaches at most one branch.
		if (info.hours == 10) {
			String title = context.getResources().getString(R.string.live_time_interval_10);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				// Example: currentHour 9 with hours 10 gives 9 == 9, so the header reads the
				// interval_10 text plus the will-live text, provided enabled is true.
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  else if (info.hours == 11) {
			String title = context.getResources().getString(R.string.live_time_interval_11);
			if(info.isCurrentPlaying && enabled ){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 12) {
			String title = context.getResources().getString(R.string.live_time_interval_12);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  else if (info.hours == 13) {
			String title = context.getResources().getString(R.string.live_time_interval_13);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 14) {
			String title = context.getResources().getString(R.string.live_time_interval_14);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 15) {
			String title = context.getResources().getString(R.string.live_time_interval_15);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 16) {
			String title = context.getResources().getString(R.string.live_time_interval_16);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  else if (info.hours == 17) {
			String title = context.getResources().getString(R.string.live_time_interval_17);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 18) {
			String title = context.getResources().getString(R.string.live_time_interval_18);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		} else if (info.hours == 19) {
			String title = context.getResources().getString(R.string.live_time_interval_19);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  else if (info.hours == 20) {
			String title = context.getResources().getString(R.string.live_time_interval_20);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  else if (info.hours == 21) {
			String title = context.getResources().getString(R.string.live_time_interval_21);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  else if (info.hours == 22) {
			String title = context.getResources().getString(R.string.live_time_interval_22);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  else if (info.hours == 23) {
			// Hour 23 ends the chain. Upcoming marking here needs currentHour 22, and hours 24 or
			// more set neither the text nor the visibility.
			String title = context.getResources().getString(R.string.live_time_interval_23);
			if(info.isCurrentPlaying && enabled){//正在直播
				holder.listToptitle.setText(title+onliveTitle);
			} else{
				String willLive = context.getResources().getString(R.string.live_item_top_will_live);
				if((info.hours -1)==currentHour && enabled){//即将直播
					holder.listToptitle.setText(title+willLive);
				}else{
					holder.listToptitle.setText(title);
				}
			}
			if (info.isFirst) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		}  
	}

}
