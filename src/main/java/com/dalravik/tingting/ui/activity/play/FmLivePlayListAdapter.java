/*
 * Supplies rows for a live radio program list, each showing the program's time range and name plus
 * a status flag or action button. The host passes in the program list, the playing row, the
 * selected position and the keyword through setters. None of the setters redraws anything; getView
 * reads their values the next time rows are drawn. Each row's status comes from the current clock
 * (1 upcoming, 0 live, -1 replay), and updateItemView uses it to pick the button, the flag and the
 * click listener.
 */
package com.dalravik.tingting.ui.activity.play;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.play.listener.OnOperationListener;
import com.dalravik.tingting.response.PlayLiveResponse.PlayLiveList;
import com.dalravik.tingting.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FmLivePlayListAdapter extends BaseAdapter {
    private Context context;
    private Resources resources;
    OnOperationListener operationListener;
    /**
     * Passed as the first key to the appointment lookup in isAppointed.
     */
    private int selectedPosition;

    private int position;


    /**
     * -1 matches no row, so no background is highlighted until a position is set.
     */
    private int playingPosition = -1;

    private ArrayList<PlayLiveList> programList;

    private boolean isFiltering = false;
    private String keyword;
    public FmLivePlayListAdapter(Context context) {
        this.context = context;
        resources = context.getResources();
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    /**
     * Prefixes a clock time with today's date so it can be parsed as a full instant; for "08:30"
     * it returns today's date in yyyy:MM:dd followed by ":08:30:00". The time key is expected as
     * hours and minutes.
     */
    private static String getDateKey(String timeKey) {
        String dataStr = new SimpleDateFormat("yyyy:MM:dd").format(new Date());
        return dataStr + ":" + timeKey + ":00";
    }

    /**
     * 设置操作监听
     *
     * @param listener
     */
    public void setOperationListener(OnOperationListener
                                             listener) {
        this.operationListener = listener;
    }


    /**
     * 更新播放列表信息
     *
     * @param programList
     */
    public void setProgramList(ArrayList<PlayLiveList> programList) {
        this.programList = programList;
    }


    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }



    public void setFiltering(boolean filtering) {
        isFiltering = filtering;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return programList != null ? programList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return programList != null ? programList.get
                (position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as its id, so ids shift when the list changes.
        return programList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no list, getCount returns 0, so normal list drawing does not reach this path.
        if (programList == null) {
            return null;
        }

        ViewHolder holder = null;

        // Rows are recycled: a new row gets a holder stored in its tag, and a reused row gets its
        // holder back, so every visual property below must be set for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from
                    (context).inflate(R.layout.item_list_live_playlist, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PlayLiveList item = programList.get(position);
        String time = joinTimeRange(item.start_time, item.end_time);
        holder.playerListLiveTime.setText(time);
        holder.playerListLiveTitle.setText(item.program_name);

        // Set in both branches because a recycled row may still carry the highlight of the row it
        // showed before.
        if (position == playingPosition) {
            holder.playerListLiveLayout.setBackgroundResource(R.color
                    .player_list_item_bg);
        } else {
            holder.playerListLiveLayout.setBackgroundResource(R.color
                    .transparent);
        }

        int liveStatus;
        // When a keyword is set and TimeUtils.isMatchingDate says it does not match the server
        // time, every row is treated as replay whatever the clock time; otherwise the status comes
        // from today's clock.
        if (!TextUtils.isEmpty(keyword) && !TimeUtils.isMatchingDate(AppPrefs.getServerTime(), keyword)) {
            liveStatus = -1;
            updateItemView(position, holder, item, liveStatus);
        } else {
            liveStatus = getLiveStatus(item.start_time, item.end_time);
            updateItemView(position, holder, item, liveStatus);
        }

        return convertView;
    }

    /**
     * @param position 在列表中的位置
     * @param holder   控件模板列表
     * @param item     该列表内容数据
     * @param liveStatus
     */
    void updateItemView(int position, ViewHolder holder, PlayLiveList item, int liveStatus) {
        // Resets the button and the flag first so a recycled row never keeps the previous row's
        // state; each case then shows only what it needs and sets or clears the click listener.
        holder.playerListLiveOperation.setVisibility(liveStatus == 1 ?
                View.VISIBLE : View.GONE);
        holder.playerListLiveFlag.setVisibility(View.GONE);

        switch (liveStatus) {
            // 预约
            case 1:
                // Upcoming programs without a positive album id cannot be subscribed, so the
                // button stays hidden and the row ignores taps.
                if (item.album_id <= 0) {
                    holder.playerListLiveOperation.setVisibility(View.GONE);
                    holder.playerListLiveLayout.setOnClickListener(null);
                } else {

                    holder.playerListLiveOperation.setVisibility(View
                            .VISIBLE);


                    // The label toggles: if a local appointment exists the button shows the cancel
                    // text, otherwise the order text.
                    holder.playerListLiveOperation
                            .setText(
                                    isAppointed(item) ?
                                            resources.getString(R.string.detail_cancel_order_success) : resources
                                            .getString(R.string.detail_order));

                    holder.playerListLiveLayout
                            .setOnClickListener(new FmLiveSubscribeClickListener(this, position));
                }

                break;

            // 直播
            case 0:
                setFlagStyle(holder.playerListLiveFlag, liveStatus);

                holder.playerListLiveLayout.setOnClickListener(new
                        FmLivePlayClickListener(this, position));
                break;

            // 回听
            case -1:
                // 如果回听地址为空，则不作反应
                if (item.fm_program_vod_info == null || item.fm_program_vod_info.play_url == null) {
                    holder.playerListLiveFlag.setVisibility(View
                            .GONE);
                    holder.playerListLiveLayout.setOnClickListener(null);
                } else {
                    setFlagStyle(holder.playerListLiveFlag, liveStatus);
                    holder.playerListLiveLayout.setOnClickListener(new
                            FmLiveReloadClickListener(this, position));
                }

                break;

        }
    }

    /**
     * 设置Flag的样式
     *
     * @param status
     * @param textView
     */
    void setFlagStyle(TextView textView, int status) {
        // Status -1 gives the replay text, white text and the replay background; any other value
        // gives the on-air text, colour and background, so only -1 and 0 are passed in here.
        textView.setVisibility(View.VISIBLE);
        textView.setText(status == -1 ? R.string
                .radio_frequency_huiting : R.string
                .radio_institu_onplay);
        textView.setTextColor(status == -1 ?
                resources.getColor(R
                        .color.white) : resources.getColor(R
                .color.color_fa5f6f));
        textView.setBackgroundResource(status == -1 ?
                R.drawable.player_list_rectangle_reload_selector :
                R.drawable.player_list_rectangle_live_selector);
    }

    /**
     * 拼接时间段
     *
     * @param startTime
     * @param endTime
     * @return
     */
    String joinTimeRange(String startTime, String endTime) {
        return startTime + "-" + endTime;
    }

    /**
     * 获取直播的状态
     *
     * @param start_time
     * @param end_time
     * @return
     */
    private int getLiveStatus(String start_time, String end_time) {

        // Replay is the default, so both a program that is already over and an unparseable time
        // give -1.
        int status = -1;// 现在时间大于直播结束时间，代表回听
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy:MM:dd:HH:mm:ss");
        try {
            long start = simpleDateFormat.parse(getDateKey(start_time)).getTime();
            long end = simpleDateFormat.parse
                    (getDateKey(end_time)).getTime();
            // Example: start 23:00 and end 01:00 parse to the same day with end earlier, so one
            // day is added to end and the range spans midnight.
            if (end < start) { // 结束时间早于开始时间，表示节目跨过午夜，结束于次日
                end += 24L * 60 * 60 * 1000;
            }
            long nowTime = System.currentTimeMillis();
            // Both bounds are inclusive; a current time before start marks the program upcoming,
            // and a time after end leaves it as replay.
            if (nowTime >= start && nowTime <= end) { // 大于直播开始时间，且小于直播结束时间，则表示直播
                status = 0;
            } else if (start > nowTime) { // 现在时间小于直播开始时间，代表即将直播，可以预约
                status = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * 查询是否添加了预约
     *
     * @param item
     * @return
     */
    private boolean isAppointed(PlayLiveList item) {
        // Matches on selectedPosition, the program id, the start time with seconds appended, the
        // current time in TimeFormat2 and the APPOINTMENT_2 type value; the database is queried on
        // every row bind.
        return LocalCacheDao.getInstance(TTApplication.getContext())
                .hasAppointment(selectedPosition, item.program_id,
                        item.start_time + ":00",
                        TimeUtils.formatCurrentTime(TimeUtils.TimeFormat.TimeFormat2),
                        AppointmentInfo.AppointmentType
                                .APPOINTMENT_2.getValue());
    }

    /**
     * Holds one row's child views, filled by the generated binder in its constructor.
     */
    static class ViewHolder {
        @Bind(R.id.player_list_live_time)
        TextView playerListLiveTime;
        @Bind(R.id.player_list_live_operation)
        TextView playerListLiveOperation;
        @Bind(R.id.player_list_live_title)
        TextView playerListLiveTitle;
        @Bind(R.id.player_list_live_flag)
        TextView playerListLiveFlag;
        @Bind(R.id.player_list_live_layout)
        RelativeLayout playerListLiveLayout;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
