/*
 * Lists play-history entries in two row layouts, chosen by item type: on-demand rows and live rows
 * (FM or "today" items). getItemViewType picks the layout, getView inflates it or reuses it
 * through its holder, and then fills it from the PlayHistoryBean at that position. editMode shows
 * the delete buttons and a trailing spacer on the last row. deleteAt removes an entry from local
 * storage and from the list, and when the list becomes empty it tells emptyListener.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.bean.PlayHistoryBean.EHItemType;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.listener.OnRefreshListener;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

public class PlayHistoryAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList<PlayHistoryBean> historyList;

	/**
	 * getItemViewType returns only 0 or 1, so the default branches in getView never run for this
	 * value.
	 */
	final int defaultViewType = 2;
	final int demandViewType = 0;// 看已点播
	final int liveViewType = 1;// 频道等
	// 删除模式开关
	private boolean editMode = false;
	/**
	 * Called once deleteAt empties the list.
	 */
	private OnRefreshListener emptyListener;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public PlayHistoryAdapter(Context context, ArrayList<PlayHistoryBean> historyList, OnRefreshListener emptyListener) {
		super();
		this.historyList = historyList;
		this.context = context;
		this.emptyListener = emptyListener;
	}

	public int getCount() {
		return historyList.size();
	}

	public Object getItem(int position) {
		return historyList.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell items apart.
		return 0;
	}

	public void setEditMode(boolean editMode) {
		// Does not redraw, so callers must call notifyDataSetChanged themselves.
		this.editMode = editMode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder1 demandHolder = null;
		ViewHolder2 liveHolder = null;
		int type = getItemViewType(position);
		// A new row gets a holder stored as its tag. A reused row already carries the holder for
		// its own view type, because getViewTypeCount lets the list recycle views per type.
		if (convertView == null) {
			inflater = LayoutInflater.from(context);
			switch (type) {
			case demandViewType:
				convertView = inflater.inflate(R.layout.item_list_play_history_demand, parent, false);
				demandHolder = new ViewHolder1(convertView);
				convertView.setTag(demandHolder);
				break;
			case liveViewType:
				convertView = inflater.inflate(R.layout.item_list_play_history_live, parent, false);
				liveHolder = new ViewHolder2(convertView);
				convertView.setTag(liveHolder);
				break;
			default:
				break;
			}
		} else {
			switch (type) {
			case demandViewType:
				demandHolder = (ViewHolder1) convertView.getTag();
				break;
			case liveViewType:
				liveHolder = (ViewHolder2) convertView.getTag();
				break;
			default:
				break;
			}
		}

		PlayHistoryBean bean = historyList.get(position);

		switch (type) {
		case demandViewType:
			if (editMode) {
				demandHolder.delete.setVisibility(View.VISIBLE);
			} else {
				demandHolder.delete.setVisibility(View.GONE);
			}
			demandHolder.title.setText(bean.getVod_name());
			demandHolder.message.setVisibility(View.VISIBLE);
			// The album line is hidden when empty but still set, so the text stays current if the
			// line is shown again.
			if (TextUtils.isEmpty(bean.getAlbum_name())) {
				demandHolder.message.setVisibility(View.GONE);
			}
			demandHolder.message.setText(bean.getAlbum_name());
			// The album play time is cast to long before formatting as a duration.
			demandHolder.message1.setText(TimeUtils.formatDuration((long) bean.getAlbum_play_time()));

			ImageLoader.getInstance().displayHistoryImage(bean.getAlbum_url(), demandHolder.icon, bean.getEHItemType());

			// 删除
			demandHolder.delete.setOnClickListener(new PlayHistoryDemandDeleteClick(this, position));

			// The spacer appears only under the last row in edit mode. For example, with 3 entries
			// only position 2 shows it.
			if (historyList.size() - 1 == position && editMode) {
				demandHolder.space.setVisibility(View.VISIBLE);
			} else {
				demandHolder.space.setVisibility(View.GONE);
			}
			break;
		case liveViewType:
			if (editMode) {
				liveHolder.delete.setVisibility(View.VISIBLE);
			} else {
				liveHolder.delete.setVisibility(View.GONE);
			}

			applyTypeDrawable(liveHolder.message, bean.getEHItemType());

			// "Today" items show the album name as the title, the vod name as the message, and a
			// fixed icon. Every other live item is FM.
			if ((EHItemType.HI_TYPE_VOD_TODAY == bean.getEHItemType())) {
				liveHolder.title.setText(bean.getAlbum_name());
				liveHolder.message.setText(bean.getVod_name());
				liveHolder.icon.setImageResource(R.drawable.today_default);
			} else {// HI_TYPE_NORMAL_FM
				// FM rows show the frequency as the title, and the program name formatted by
				// online_play, or a no-info string when it is empty.
				liveHolder.title.setText(bean.getFm_frequency());
				liveHolder.message.setTextColor(context.getResources().getColor(R.color.color_999999));
				if (TextUtils.isEmpty(bean.getFm_program_name())) {
					liveHolder.message.setText(R.string.no_program_info);
				} else {
					String currentMsg = context.getString(R.string.online_play, bean.getFm_program_name());
					liveHolder.message.setText(currentMsg);
				}

				ImageLoader.getInstance().displayHistoryImage(bean.getAlbum_url(), liveHolder.icon, bean.getEHItemType());
			}

			// 删除
			liveHolder.delete.setOnClickListener(new PlayHistoryLiveDeleteClick(this,  position));

			if (historyList.size() - 1 == position && editMode) {
				liveHolder.space.setVisibility(View.VISIBLE);
			} else {
				liveHolder.space.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}

		return convertView;
	}

	/**
	 * 
	 * @ClassName: ViewHolder1
	 * @Description: TODO(看已点播 播放历史记录)
	 */
	static public class ViewHolder1 {
		@Bind(R.id.play_history_item1_space)
		Button space;
		@Bind(R.id.play_history_item1_delete)
		ImageView delete;

		@Bind(R.id.play_history_item1_icon)
		ImageView icon;

		@Bind(R.id.play_history_item1_title)
		TextView title;
		@Bind(R.id.play_history_item1_message1)
		TextView message;
		@Bind(R.id.play_history_item1_message2)
		TextView message1;

		ViewHolder1(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * 
	 * @ClassName: ViewHolder2
	 * @Description: TODO(频道等 播放历史记录)
	 */
	static public class ViewHolder2 {
		@Bind(R.id.play_history_item2_space)
		Button space;
		@Bind(R.id.play_history_item2_delete)
		ImageView delete;

		@Bind(R.id.play_history_item2_icon)
		ImageView icon;

		@Bind(R.id.play_history_item2_title)
		TextView title;
		@Bind(R.id.play_history_item2_message1)
		TextView message;

		ViewHolder2(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public int getViewTypeCount() {
		// The two types match demandViewType (0) and liveViewType (1).
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		PlayHistoryBean bean = historyList.get(position);
		// Only HI_TYPE_NORMAL_FM and HI_TYPE_VOD_TODAY use the live layout; every other type uses
		// the demand layout.
		if (bean.getEHItemType() == EHItemType.HI_TYPE_NORMAL_FM || bean.getEHItemType() == EHItemType.HI_TYPE_VOD_TODAY) {
			return liveViewType;
		} else {
			return demandViewType;
		}
	}

	// 删除
	void deleteAt(int position) {
		// The storage key depends on the type: FM uses fm_id, NORMAL_VOD uses vod_id, and anything
		// else uses album_id.
		PlayHistoryBean bean = historyList.get(position);
		int id = 0;
		switch (bean.getEHItemType()) {
		case HI_TYPE_NORMAL_FM:
			id = bean.getFm_id();
			break;
		case HI_TYPE_NORMAL_VOD:
			id = bean.getVod_id();
			break;
		default:
			id = bean.getAlbum_id();
			break;
		}

		boolean success = LocalCacheDao.getInstance(context).deletePlayHistory(id, bean.getEHItemType());

		// The list changes only if the storage delete reports success, which keeps the screen and
		// storage in agreement.
		if (success) {
			historyList.remove(position);
			notifyDataSetChanged();

			// When the list is empty, the listener is notified and edit mode is switched off, so
			// rows added later start without delete buttons.
			if (historyList.size() == 0) {
				// 列表为空，通知变为默认态
				emptyListener.onRefresh();
				editMode = false;
			}
		}
	}

	/**
	 * 设置电台小图标
	 */
	private void applyTypeDrawable(TextView textView, EHItemType element) {
		// "Today" items get no left icon. All other types get the FM icon, sized to its minimum
		// bounds as setCompoundDrawables requires, with dip_10 padding.
		if (EHItemType.HI_TYPE_VOD_TODAY == element) {
			textView.setCompoundDrawables(null, null, null, null);
		} else {
			int padding = 0;
			Drawable drawable;
			drawable = context.getResources().getDrawable(R.drawable.mini_player_pop_item_fm);

			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			textView.setCompoundDrawables(drawable, null, null, null);
			padding = (int) context.getResources().getDimension(R.dimen.dip_10);
			textView.setCompoundDrawablePadding(padding);
		}
	}

}
