/*
 * Feeds a list with one of three row kinds, chosen adapter-wide by the int passed to setData or
 * setDataWithDate: 0 schedule entries (RadioFrequency), 1 anchors (AnchorBean), 2 introduction
 * (FrequencyBean). getView dispatches on that mode to a builder that inflates or reuses the row,
 * fills its holder and, for schedule rows, attaches click listeners. Schedule rows read shared
 * state: the date given with the data, compared to today, and the appointments list, which decides
 * whether an upcoming program shows order or cancel. Each setter calls notifyDataSetChanged so the
 * list redraws with the new state.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AnchorBean;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.FrequencyBean;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.RadioFrequency;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailAudioFrequencyAdapter extends BaseAdapter {

	/**
	 * Rows of the current mode; the element class must match viewType, since getView casts each
	 * element to the class its mode expects.
	 */
	private ArrayList<?> items;
	Context context;
	/**
	 * Callback set through setOnTingTingListener; it is public, so the click listeners built with
	 * this adapter can reach it.
	 */
	public OnTingTingListener listener;
	/**
	 * Day of the shown schedule, compared with today formatted as yyyy-MM-dd; only setDataWithDate
	 * sets it and schedule rows call equals on it, so mode 0 data must come through that setter.
	 */
	private String date;

	public DetailAudioFrequencyAdapter(Context ctx) {
		this.context = ctx;
	}

	public void setOnTingTingListener(OnTingTingListener listener) {
		this.listener = listener;
	}

	/**
	 * Use for schedule data: stores the rows, the day and the mode together, then asks the list to
	 * redraw.
	 */
	public void setDataWithDate(ArrayList<?> items, String date, int type) {
		this.items = items;
		this.date = date;
		this.viewType = type;
		notifyDataSetChanged();
	}

	/**
	 * Keeps the previous date, which anchor and intro rows never read.
	 */
	public void setData(ArrayList<?> items, int type) {
		this.items = items;
		this.viewType = type;
		notifyDataSetChanged();
	}

	/**
	 * Programs already ordered; starts as an empty list so schedule rows can call contains before
	 * setAppointments runs, and a match depends on AppointmentInfo's equals.
	 */
	private List<AppointmentInfo> appointments = new ArrayList<AppointmentInfo>();

	public void setAppointments(List<AppointmentInfo> appointments) {
		this.appointments = appointments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list, so getView is not asked for rows before data
		// arrives.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	// 0: program list, 1: anchors, 2: introduction
	private int viewType;

	/**
	 * Every row reports the adapter-wide mode, not anything per position; other mode values fall
	 * back to BaseAdapter's default.
	 */
	@Override
	public int getItemViewType(int position) {
		switch (viewType) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return super.getItemViewType(position);
		}

	}

	@Override
	public boolean isEnabled(int position) {
		// Intro rows (mode 2) are never enabled, so they cannot be clicked or selected; the other
		// modes keep the BaseAdapter default.
		boolean enabled = true;
		switch (viewType) {
		case 0:
			enabled = super.isEnabled(position);
			break;
		case 1:
			enabled = super.isEnabled(position);
			break;
		case 2:
			enabled = false;
			break;
		default:
			enabled = super.isEnabled(position);
			break;
		}
		return enabled;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow an item when the list changes.
		return items != null ? position : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each case casts the element to its mode's class; a list of another type throws
		// ClassCastException here.
		View view = null;
		switch (viewType) {
		case 0:
			view = getRadioFrequencyView(convertView,
					(RadioFrequency) items.get(position), position);
			break;
		case 2:
			view = getFrequencyIntroView(convertView,
					(FrequencyBean) items.get(position), position);
			break;
		case 1:
			view = getAnchorView(convertView, (AnchorBean) items.get(position),
					position);
			break;
		}
		return view;

	}

	/**
	 * 获取电台节目单
	 */
	private View getRadioFrequencyView(View convertView,
			RadioFrequency radioFrequency, final int position) {
		RadioFrequencyViewHolder holder = null;
		if (convertView == null) {
			convertView = inflateView(convertView, R.layout.item_list_frequency);
			holder = new RadioFrequencyViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			if (convertView.getTag() instanceof ProgramAudioAdapter.AudioViewHolder) {
				holder = (RadioFrequencyViewHolder) convertView.getTag();
			} else {
				convertView = inflateView(convertView,
						R.layout.item_list_frequency);
				holder = new RadioFrequencyViewHolder(convertView);
				convertView.setTag(holder);
			}

		}
		if (items == null) {
			return null;
		}
		// Times are cut to their first five characters, e.g. 08:30:00 becomes 08:30, so start_time
		// and end_time must each hold at least five; a name over ten characters is cut to ten plus
		// an ellipsis, e.g. a 12-character name shows its first 10 and "...".
		RadioFrequency frequc = radioFrequency;
		// 开始时间
		holder.mStartTime.setText(context.getString(R.string.radio_institu_time, frequc.start_time.substring(0, 5),
						frequc.end_time.substring(0, 5)));
		if (frequc.name.length() > 10) {
			holder.mTitle.setText(frequc.name.substring(0, 10).toString()
					+ "...");
		} else {
			holder.mTitle.setText(frequc.name);
		}

		// Only when the given date equals today's yyyy-MM-dd string does the row show play state
		// and actions; on any other day it shows at most the detail icon.
		SimpleDateFormat df = new SimpleDateFormat(
				"yyyy-MM-dd");
		String nowDate = df.format(new Date());
		if (date.equals(nowDate)) {
			holder.detail.setVisibility(View.GONE);
			holder.rightLayout.setVisibility(View.VISIBLE);
			// The three results handled are -1, 0 and 1, as the case comments mark; any other
			// result leaves the right-hand views as they were.
			switch (TimeUtils.getPlayState(frequc.start_time, frequc.end_time)) {
			// Only a nonzero vod_id gets the replay button; with zero the right-hand views are
			// left untouched.
			case -1:
				// 已播
				if (frequc.vod_id != 0) {
					holder.rightOnPlayIcon.setVisibility(View.GONE);
					holder.rightOperLayout.setVisibility(View.VISIBLE);
					// The drawable gets bounds from its minimum size because setCompoundDrawables,
					// unlike setCompoundDrawablesWithIntrinsicBounds, draws nothing without
					// bounds.
					Drawable drawableHuiting = context.getResources().getDrawable(R.drawable.back_ting);
					drawableHuiting.setBounds(0, 0,
							drawableHuiting.getMinimumWidth(),
							drawableHuiting.getMinimumHeight());
					holder.rightOperLayout.setBackgroundResource(R.drawable.back_ting_selector);
					holder.mBackTing.setCompoundDrawablePadding(10);
					holder.mBackTing.setText(R.string.radio_frequency_huiting);
					holder.mBackTing.setCompoundDrawables(drawableHuiting, null,
							null, null);
					holder.mBackTing.setText(R.string.radio_frequency_huiting);
				}
				break;
			case 0:
				// 在播
				holder.rightOnPlayIcon.setVisibility(View.VISIBLE);
				holder.rightOnPlayIcon.setText(context.getString(R.string.radio_institu_onplay));
				holder.rightOperLayout.setVisibility(View.GONE);
				break;
			// An upcoming program offers ordering only when album_id is positive.
			case 1:
				// 预播
				if (frequc.album_id > 0) {
					holder.rightOnPlayIcon.setVisibility(View.GONE);
					holder.rightOperLayout.setVisibility(View.VISIBLE);
					// The key uses today's date as start date and the APPOINTMENT_2 type, so an
					// entry stored under another day or type does not match.
					AppointmentInfo apInfo = buildAppointment(frequc, nowDate);
					// An ordered program shows the cancel label with no icon; otherwise the order
					// label with the blue order icon.
					if (appointments.contains(apInfo)) {
						Drawable drawableYuding = context.getResources().getDrawable(R.drawable.ic_order_blue);
						drawableYuding.setBounds(0, 0, drawableYuding.getMinimumWidth(),
								drawableYuding.getMinimumHeight());
						holder.rightOperLayout.setBackgroundResource(R.drawable.back_ting_selector);
						holder.mBackTing.setCompoundDrawablePadding(10);
						holder.mBackTing.setText(R.string.detail_cancel_order);
						holder.mBackTing.setCompoundDrawables(null,
								null, null, null);
					} else {
						Drawable drawableYuding = context.getResources().getDrawable(R.drawable.ic_order_blue);
						drawableYuding.setBounds(0, 0, drawableYuding.getMinimumWidth(),
								drawableYuding.getMinimumHeight());
						holder.rightOperLayout.setBackgroundResource(R.drawable.back_ting_selector);
						holder.mBackTing.setCompoundDrawablePadding(10);
						holder.mBackTing.setText(R.string.detail_order);
						holder.mBackTing.setCompoundDrawables(drawableYuding, null,
								null, null);
					}
				}
				break;
			}
		} else {
			// On other days only programs with a positive album_id show the detail icon.
			if (frequc.album_id > 0) {
				holder.detail.setVisibility(View.VISIBLE);
			} else {
				holder.detail.setVisibility(View.GONE);
			}
		}

		// The label is read after the branches above set it, and the row's click listener receives
		// it together with the row's position.
		final String state = holder.mBackTing.getText().toString();

		// A fresh listener is attached on each bind so it carries this row's position, not that of
		// the row the view showed before.
		holder.relativeLayout.setOnClickListener(new DetailAudioFrequencyClickListener(this, position, state));
		holder.detail.setOnClickListener(new ProgramDetailClickListener(this, radioFrequency));
		return convertView;
	}

	/**
	 * Builds the lookup key for appointments from program_id, fm_id, start time and the given day.
	 */
	private AppointmentInfo buildAppointment(RadioFrequency frequc,
			String nowDate) {
		AppointmentInfo apInfo = new AppointmentInfo();
		apInfo.setProgramId(frequc.program_id);
		apInfo.setFmId(frequc.fm_id);
		apInfo.setStartTime(frequc.start_time);
		apInfo.setStartData(nowDate);
		apInfo.setType(AppointmentInfo.AppointmentType.APPOINTMENT_2);
		return apInfo;
	}

	/**
	 * 获取电台节目介绍
	 */
	private View getFrequencyIntroView(View convertView,
			FrequencyBean resultData, int position) {
		IntroViewHolder holder = null;
		if (convertView == null) {
			convertView = inflateView(convertView,
					R.layout.item_list_frequency_intro);
			holder = new IntroViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			if (convertView.getTag() instanceof IntroViewHolder) {
				holder = (IntroViewHolder) convertView.getTag();
			} else {
				convertView = inflateView(convertView,
						R.layout.item_list_frequency_intro);
				holder = new IntroViewHolder(convertView);
				convertView.setTag(holder);
			}
		}
		// All three intro lines are filled from a format string, then passed to
		// CountFormatter.setColoredText with color_999999 and the same 0, 3, 0 arguments.
		String categoyStr = context.getString(R.string.detail_category, resultData.getContent_class_name());
		CountFormatter.setColoredText(holder.mCategory,
				context.getResources().getColor(R.color.color_999999),
				categoyStr, 0, 3, 0);

		// The total play count goes through CountFormatter.formatCount before it is placed in the
		// string.
		String playFormat = context.getString(R.string.detail_institu_play, CountFormatter.formatCount(resultData.getTotal_play_times()));
		CountFormatter.setColoredText(holder.mPlay,
				context.getResources().getColor(R.color.color_999999), playFormat, 0,
				3, 0);

		String intro = context.getString(R.string.detail_intro, resultData.getIntro());
		CountFormatter.setColoredText(holder.mIntro,
				context.getResources().getColor(R.color.color_999999), intro, 0,
				3, 0);

		return convertView;
	}

	/**
	 * 加载主播布局
	 */
	private View getAnchorView(View convertView, AnchorBean anchor,
			int position) {
		AnchorViewHolder holder = null;
		if (convertView == null) {
			convertView = inflateView(convertView, R.layout.item_list_anchor);
			holder = new AnchorViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			if (convertView.getTag() instanceof AnchorViewHolder) {
				holder = (AnchorViewHolder) convertView.getTag();
			} else {
				convertView = inflateView(convertView,
						R.layout.item_list_anchor);
				holder = new AnchorViewHolder(convertView);
				convertView.setTag(holder);
			}
		}
		// The anchor's cover URL goes through ImageLoader's avatar display into the row's image
		// view.
		ImageLoader.getInstance().displayAvatar(anchor.getCovers_url(),
				holder.anchorImage);
		holder.anchorName.setText(anchor.getAnchor_name());
		holder.content.setText(anchor.getAnchor_programs());
		// Concatenation turns the fan count into text, so setText cannot treat it as a string
		// resource id.
		holder.num.setText(anchor.getUser_fans_num() + "");
		return convertView;
	}

	/**
	 * Inflates with no parent, so the root's layout_ attributes are not resolved against a parent.
	 */
	public View inflateView(View convertView, int resource) {
		LayoutInflater viewInflator = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return viewInflator.inflate(resource, null);
	}

	class AnchorViewHolder {

		@Bind(R.id.txt_anchor_name) TextView anchorName;

		@Bind(R.id.txt_anchor_play) TextView content;

		@Bind(R.id.txt_anchor_fansnum) TextView num;

		@Bind(R.id.img_anchor) ImageView anchorImage;

		public AnchorViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holds the eight views of a schedule row, filled by ButterKnife.bind from the row given to
	 * the constructor.
	 */
	public class RadioFrequencyViewHolder {

        @Bind(R.id.llayout_frequency_operation) LinearLayout rightOperLayout;

        @Bind(R.id.llayout_frequency) LinearLayout rightLayout;

        @Bind(R.id.txt_frequency_start) TextView mStartTime;

        @Bind(R.id.txt_frequency_title) TextView mTitle;

        @Bind(R.id.txt_frequency_operation_icon) TextView mBackTing;

        @Bind(R.id.txt_frequency_onplay) TextView rightOnPlayIcon;

        @Bind(R.id.img_frequency_detail) ImageView detail;

        @Bind(R.id.rlayout_frequency) RelativeLayout relativeLayout;

        public RadioFrequencyViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holds the three text views of the intro row, filled by ButterKnife.bind from the row given
	 * to the constructor.
	 */
	public class IntroViewHolder {

		@Bind(R.id.txt_frequency_intro_category) public TextView mCategory;

		@Bind(R.id.txt_frequency_intro_content) public TextView mIntro;

		@Bind(R.id.txt_frequency_intro_num) public TextView mPlay;

		public IntroViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
