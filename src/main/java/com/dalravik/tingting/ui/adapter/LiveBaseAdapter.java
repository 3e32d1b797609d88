/*
 * A ListView adapter over a mixed list, items, that holds RecommendInfo and LiveRecommendInfo
 * objects. getItemViewType maps each recommendation's tpl code to one of four layouts, and getView
 * sends each row to the matching bind method. Subclasses must supply the live and VS layouts; the
 * single-picture and three-picture layouts are bound here. Shared helpers set subscribe and
 * reservation labels, the play indicator and click listeners, each built with this adapter. They
 * rely on state set from outside: playingItemId and isPlaying via setPlaying, appointments via
 * setAppointments, and listTitle for headers.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.category.CategoryKeys;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.response.SecondClass;
import com.dalravik.tingting.ui.activity.live.LiveActivity;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.StringTruncator;
import com.dalravik.tingting.util.TagColorManager;
import com.dalravik.tingting.util.TagUtils;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.GifView;
import com.dalravik.tingting.view.holder.ViewHolder1Pic;
import com.dalravik.tingting.view.holder.ViewHolder3Pic;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveBaseAdapter extends BaseAdapter {

	int type;

	/**
	 * Starts at -1, so no row shows the play indicator until setPlaying passes a real id.
	 */
	private int playingItemId = -1;
	private boolean isPlaying;
	protected Context context;
	protected Handler handler;

	/**
	 * Public and filled by subclasses; every method indexes it directly, so it must only change on
	 * the UI thread before notifyDataSetChanged.
	 */
	public ArrayList<Object> items = new ArrayList<>();
	protected String listTitle;
	protected boolean enabled = true;
	/**
	 * isAppointed reads this list, so setAppointments must be called before any reservation row is
	 * bound.
	 */
	protected List<AppointmentInfo> appointments;

	public LiveBaseAdapter(Context context, int type, Handler handler) {
		this.context = context;
		this.type = type;
		this.handler = handler;
	}

	public void setListTitle(String listTitle) {
		this.listTitle = listTitle;

	}

	public void setPlaying(int playingItemId, boolean isPlaying) {
		this.playingItemId = playingItemId;
		this.isPlaying = isPlaying;
	}

	public void setAppointments(List<AppointmentInfo> appointments) {
		this.appointments = appointments;
	}

	/**
	 * Returns 0 for an empty list; this is the only count ListView uses to decide which positions
	 * it will request.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (items != null && items.size() > 0) {
			count = items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		Object object = null;
		if (items != null && items.size() > 0) {
			object = items.get(position);
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * View types must stay in 0 to viewTypeCount - 1, because ListView keeps one recycle pool per
	 * type and a convertView is only reused for rows of the same type.
	 */
	final int typeLive = 0;
	final int typeVs = 1;
	final int typeOnePic = 2;
	final int typeThreePics = 3;
	final int viewTypeCount = 4;

	protected abstract View getLiveView(int position, View convertView, ViewGroup parent);

	/**
	 * Returns null on an empty list; ListView does not request rows then, because getCount returns
	 * 0.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (items == null || items.size() == 0) {
			return null;
		}
		switch (getItemViewType(position)) {
		case typeLive:
			view = getLiveView(position, convertView, parent);
			break;
		case typeVs:
			view = (getVsView(position, convertView, parent));
			break;
		case typeOnePic:
			
			view = getOnePicView(position, convertView, parent);
			break;
		case typeThreePics:
			view = getThreePicsView(position, convertView, parent);
			break;
		default:
			break;
		}

		return view;
	}

	/**
	 * Example: a RecommendInfo with tpl typeCode2 gets typeThreePics. LiveRecommendInfo objects
	 * and unknown tpl codes fall through to typeLive, so they are bound by getLiveView.
	 */
	@Override
	public int getItemViewType(int position) {
		Object obj = items.get(position);
		if (obj instanceof RecommendInfo) {
			int tpl = ((RecommendInfo) obj).tpl;
			if (tpl == CategoryKeys.typeCode1 || tpl == CategoryKeys.typeCode6) {// 直播和预告同一个布局
				return typeLive;
			} else if (tpl == CategoryKeys.typeCode2) {
				return typeThreePics;
			} else if (tpl == CategoryKeys.typeCode3 || tpl == CategoryKeys.typeCode4) {
				return typeOnePic;
			} else if (tpl == CategoryKeys.typeCode5 || tpl == CategoryKeys.typeCode7) {
				return typeVs;
			}
		}
		return typeLive;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	protected abstract View getVsView(int position, View convertView, ViewGroup parent);

	/**
	 * The cast is valid because only RecommendInfo objects are mapped to typeOnePic.
	 */
	protected View getOnePicView(int position, View convertView, ViewGroup parent) {
		ViewHolder1Pic holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.advert_1pic, null);
			holder = new ViewHolder1Pic(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1Pic) convertView.getTag();
		}

		RecommendInfo item = (RecommendInfo) items.get(position);
		if (item != null) {
			holder.title.setText(item.title);
			holder.image.setBackgroundResource(R.drawable.album_default);
			ImageLoader.getInstance().load(item.img1_url, holder.image);

			holder.unlikeCloseTv.setVisibility(View.GONE);
			holder.favSubTv.setVisibility(View.VISIBLE);
			holder.favSubTv.setTag(false);
			setSubscribeState(holder.favSubTv, item.getSubscribeStatu());

			bindSubscribeListener(holder.favSubTv, position, item);

			// typeCode4 rows show the recommendation text and the channel tag. Other rows show the
			// tag list and bind the album link instead.
			if (CategoryKeys.typeCode4 == item.tpl) {// 推荐
				holder.recommendationLayout.setVisibility(View.VISIBLE);
				holder.tagsLayout.setVisibility(View.GONE);
				holder.recommendationText.setText("" + item.recommendation);
				TagUtils.showTagList(context, holder.tagLayout, item.tag_list);
				bindChannelTag(item.first_class, holder.channelSecTag);
			} else {
				holder.recommendationLayout.setVisibility(View.GONE);
				holder.tagsLayout.setVisibility(View.VISIBLE);
				TagUtils.showTagList(context, holder.tagLayout, item.tag_list);
				setSubscribeListener(holder.gotoAlbum, item.belong_program_id);
			}
			setRecommendClickListener(holder.layout, item);

			// Single-picture and three-picture rows always use the single header (listTitle or the
			// default text), shown only at row 0.
			if (TextUtils.isEmpty(listTitle)) {
				holder.listToptitle.setText(context.getString(R.string.particularly));
			} else {
				holder.listToptitle.setText(listTitle);
			}
			if (position == 0) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
		
			if (TimeUtils.isLiveNow(item.show_times)) {
				holder.liveIcon.setVisibility(View.VISIBLE);
			} else {
				holder.liveIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Binds the same subscribe button, tags, header and live icon as the single-picture row, plus
	 * three images.
	 */
	protected View getThreePicsView(int position, View convertView, ViewGroup parent) {
		ViewHolder3Pic holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.advert_3pics, null);
			holder = new ViewHolder3Pic(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder3Pic) convertView.getTag();
		}

		RecommendInfo item = (RecommendInfo) items.get(position);
		if (item != null) {
			holder.unlikeCloseTv.setVisibility(View.GONE);
			holder.favSubTv.setVisibility(View.VISIBLE);
			holder.favSubTv.setTag(false);// 状态
			setSubscribeState(holder.favSubTv, item.getSubscribeStatu());
			bindSubscribeListener(holder.favSubTv, position, item);

			holder.title.setText(item.title);
			ImageLoader.getInstance().load(item.img1_url, holder.image1);
			ImageLoader.getInstance().load(item.img2_url, holder.image2);
			ImageLoader.getInstance().load(item.img3_url, holder.image3);

			setRecommendClickListener(holder.layout, item);
			TagUtils.showTagList(context, holder.tagLayout, item.tag_list);
			setSubscribeListener(holder.gotoAlbum, item.belong_program_id);

			if (TextUtils.isEmpty(listTitle)) {
				holder.listToptitle.setText(context.getString(R.string.particularly));
			} else {
				holder.listToptitle.setText(listTitle);
			}

			if (position == 0) {
				holder.itemTop.setVisibility(View.VISIBLE);
			} else {
				holder.itemTop.setVisibility(View.GONE);
			}
			
			if (TimeUtils.isLiveNow(item.show_times)) {
				holder.liveIcon.setVisibility(View.VISIBLE);
			} else {
				holder.liveIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	protected void setSubscribeListener(TextView gotoAlbum, int program_id) {

		// The click listener receives the adapter and the program id; it is attached to the album
		// link view passed in.
		gotoAlbum.setOnClickListener(new LiveItemClickListener(LiveBaseAdapter.this, program_id));
	}

	/**
	 * The tag shows only when a class with a non-empty name exists. Its text goes through
	 * truncateToFour, and its colour comes from the class id.
	 */
	protected void bindChannelTag(SecondClass first_class, TextView channelSecTag) {
		if (first_class != null && !TextUtils.isEmpty(first_class.name)) {
			channelSecTag.setText(StringTruncator.truncateToFour(first_class.name));
			channelSecTag.setVisibility(View.VISIBLE);
			TagColorManager.getInstance(context).applyTagColor(context, channelSecTag, first_class.id);
			channelSecTag.setOnClickListener(new SecondClassClickListener(LiveBaseAdapter.this, first_class));
		} else {
			channelSecTag.setVisibility(View.GONE);
		}
	}

	protected void setLiveClickListener(LinearLayout layout, LiveRecommendInfo event, int playingHour) {
		layout.setOnClickListener(new LiveBaseClickListener(LiveBaseAdapter.this, event, playingHour));
	}

	/**
	 * Linear scan that stops at the first match on station id, program id and start text.
	 * startTime must be non-null because it is trimmed. The appointment key is "date time"
	 * trimmed, so an empty time leaves only the date.
	 */
	protected boolean isAppointed(int fmId, int programId, String startTime) {
		boolean isAppointed = false;
		for (int i = 0; i < appointments.size(); i++) {
			AppointmentInfo info = appointments.get(i);
			String temTime = (info.getStartData() + " " + info.getStartTime()).trim();
			if (fmId == info.getFmId() && programId == info.getProgramId() && startTime.trim().equals(temTime)) {
				isAppointed = true;
				break;
			}
		}
		return isAppointed;
	}

	/**
	 * The dialog can only close through its buttons. Play passes the row position to
	 * LivePlayDialogClickListener; cancel has no listener.
	 */
	protected void showReservationDialog(int position) {
		CommonDialog dialog = new CommonDialog.Builder(context).setMessage(R.string.live_reservation_isplay).setNegativeButton(context.getResources().getString(R.string.cancel), null).setPositiveButton(context.getResources().getString(R.string.play), new LivePlayDialogClickListener(LiveBaseAdapter.this, position)).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	protected void setRecommendClickListener(LinearLayout layout, RecommendInfo select) {
		layout.setOnClickListener(new RecommendPlayClickListener(LiveBaseAdapter.this, select));
	}

	/**
	 * The tag ends up holding the Integer position, replacing any earlier tag on the view.
	 */
	protected void bindSubscribeListener(TextView favSubTv, int position, RecommendInfo item) {
		favSubTv.setTag(Integer.valueOf(position));
		favSubTv.setOnClickListener(
		new RecommendSubscribeClickListener(LiveBaseAdapter.this, item, position));
	}

	/**
	 * Subscribed shows text with no icon. Unsubscribed adds an icon whose bounds are set first,
	 * because setCompoundDrawables draws using the bounds already on the drawable.
	 */
	protected void setSubscribeState(TextView favSubTv, boolean isSubscribe) {
		if (isSubscribe) {
			favSubTv.setCompoundDrawables(null, null, null, null);
			favSubTv.setText(context.getString(R.string.subscribed));
			favSubTv.setBackgroundResource(R.drawable.favorited_background);
		} else {
			Drawable drawable = context.getResources().getDrawable(R.drawable.subscribe_icon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			favSubTv.setCompoundDrawables(drawable, null, null, null);
			favSubTv.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.dip_3_3));
			favSubTv.setText(context.getString(R.string.common_subscribe));
			favSubTv.setBackgroundResource(R.drawable.favorite_background);
		}
	}

	/**
	 * 预约状态
	 */
	protected void setReservationState(TextView favSubTv, int fmId, int programId, String startTime) {
		// Reservation buttons always use the filled background with no icon; only the text
		// switches between reserve and cancel.
		favSubTv.setCompoundDrawables(null, null, null, null);
		favSubTv.setBackgroundResource(R.drawable.favorited_background);
		if (isAppointed(fmId, programId, startTime)) {
			favSubTv.setText(context.getString(R.string.live_reservation_cancel));
		} else {
			favSubTv.setText(context.getString(R.string.live_reservation));
		}
	}

	/**
	 * Does nothing unless the context is a LiveActivity.
	 */
	protected void notifyLiveActivity(int position) {
		if (context instanceof LiveActivity) {
			((LiveActivity) context).selectCategory(position);
		}
	}

	/**
	 * The gif and level indicator are visible only for the current playing id, and the gif is
	 * paused while playback is stopped.
	 */
	protected void setPlayingIcon(GifView mPlayGif, ImageView level2, int id) {
		if (id == playingItemId) {
			mPlayGif.setPaused(!isPlaying);
			mPlayGif.setVisibility(View.VISIBLE);
			level2.setVisibility(View.VISIBLE);
		} else {
			mPlayGif.setVisibility(View.GONE);
			level2.setVisibility(View.GONE);
		}
	}
}
