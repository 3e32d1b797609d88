/*
 * Backs the player's play list, which holds either on-demand entries or downloaded audio; playType
 * decides which list every adapter method reads. Setting one list copies it and drops the other.
 * Each row shows a title and a duration, highlights the current item, sets the state of a download
 * icon, and gets listeners that carry the adapter and the row position. The list can be reversed
 * in place; reversePosition then makes the highlight mirror currentIndex so that it still marks
 * the same entry.
 */
package com.dalravik.tingting.ui.activity.play;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.PlayVodInfo;
import com.dalravik.tingting.play.listener.OnOperationListener;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;

public class FmDemandPlayListAdapter extends BaseAdapter {

    private ArrayList<PlayVodInfo> vodList;
    private ArrayList<DownloadAudioListInfo> downloadList;

    private Context context;
    private Resources resources;

    /**
     * Index of the playing entry in the unreversed order. It stays -1 until set, and
     * getCurrentPosition turns -1 into row 0.
     */
    private int currentIndex = -1;

    private EnumPlayType playType = EnumPlayType.PLAYTYPE_DEMAND;

    /**
     * -1 means not reversed; any other value only serves as a flag in getCurrentPosition.
     */
    private int reversePosition = -1;

    OnOperationListener operationListener;

    public FmDemandPlayListAdapter(Context context, EnumPlayType playType) {
        this.context = context;
        this.playType = playType;
        resources = this.context.getResources();
    }

    public void setOperationListener(OnOperationListener listener) {
        operationListener = listener;
    }

    /**
     * Reverses the list of the current playType only when the value is not -1, so that list must
     * already be set. Each such call reverses again, and two calls restore the original order.
     */
    public void setReversePosition(int reversePosition) {
        this.reversePosition = reversePosition;
        if (this.reversePosition != -1) {
            if (playType == EnumPlayType.PLAYTYPE_LOCAL) {
                Collections.reverse(downloadList);
            }else {
                Collections.reverse(vodList);
            }
        }
    }


    public void setReversePositionAndRefresh(int reversePosition) {
        this.reversePosition = reversePosition ;
        // Unlike setReversePosition, this reverses the list whatever value is passed, then redraws
        // the rows.
        if (playType == EnumPlayType.PLAYTYPE_LOCAL) {
            Collections.reverse(downloadList);
        }else {
            Collections.reverse(vodList);
        }
        notifyDataSetChanged();
    }
    /**
     * 设置列表
     * @param vodList
     */
    public void setVodList(ArrayList<PlayVodInfo> vodList) {

        // A copy is kept, so reversing never reorders the caller's list; clearing downloadList
        // means that switching to PLAYTYPE_LOCAL then shows no rows.
        this.vodList = new ArrayList<>(vodList);
        downloadList=null;
    }

    /**
     * 设置列表
     * @param downloadList
     */
    public void setDownloadList(ArrayList<DownloadAudioListInfo> downloadList) {
        this.downloadList = new ArrayList<>(downloadList);
        vodList=null;
    }

    /**
     * 设置播放类型
     * @param playType
     */
    public void setPlayType(EnumPlayType playType) {
        // Changing the type does not load the other list; getCount returns 0 for a type whose list
        // is null.
        this.playType = playType;
    }

    /**
     * 设置当前播放索引
     * @param currentIndex
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public int getCount() {

        if(playType == EnumPlayType.PLAYTYPE_LOCAL) {
            // A null list counts as empty, so the ListView asks for no rows.
            return downloadList != null ? downloadList.size() : 0;
        } else {
            return vodList != null ? vodList.size() : 0;
        }
    }

    @Override
    public Object getItem(int position) {

        if(playType == EnumPlayType.PLAYTYPE_LOCAL) {
            return downloadList != null ? downloadList.get(position) : null;
        } else {
            return vodList != null ? vodList.get(position) : null;
        }
    }

    @Override
    public long getItemId(int position) {

        if(playType == EnumPlayType.PLAYTYPE_LOCAL) {
            // Ids are just positions, so they change when the list is reversed.
            return downloadList != null ? position : 0;
        } else {
            return vodList != null ? position : 0;
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if(playType == EnumPlayType.PLAYTYPE_LOCAL) {
            if (downloadList == null) {
                convertView = null;
                return convertView;
            }
        } else {
            if (vodList == null) {
                convertView = null;
                return convertView;
            }
        }

        ViewHolder holder = null;

        // Rows are recycled: a row is inflated and its holder stored as the tag only when
        // convertView is null.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_demand_playlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewHolder finalHolder = holder;

        // The highlight uses the mirrored index from getCurrentPosition, not currentIndex
        // directly.
        if(position == getCurrentPosition()) {
            finalHolder.layout.setBackgroundResource(R.color.player_list_item_bg);
        }else {
            finalHolder.layout.setBackgroundResource(R.color.transparent);
        }
        if(playType == EnumPlayType.PLAYTYPE_LOCAL) {
            DownloadAudioListInfo downloadAudioListInfo = downloadList.get(position);
            String title = downloadAudioListInfo.getAudio_name();
            finalHolder.title.setText(title);

            // Downloaded entries pass their duration through Integer.valueOf before formatting,
            // while on-demand entries already carry duration_fmt.
            finalHolder.time.setText(TimeUtils.formatDuration(Integer.valueOf(downloadAudioListInfo.getDuration())));

            // Downloaded rows pass 1 as ifCanDownload, so their icon depends only on the cache
            // check.
            updateDownloadIcon(holder.icon, downloadAudioListInfo.getAlbum_id(), downloadAudioListInfo.getVoi_id(), 1);
            // New listeners are attached on every bind because a recycled row can show a different
            // position.
            finalHolder.icon.setOnClickListener(new DownloadClickListener(this,position));
            finalHolder.layout.setOnClickListener(new FmDemandPlayClickListener(this,position));
        }else {
            PlayVodInfo vodInfo = vodList.get(position);
            String title = vodInfo.audio_name;
            String time = vodInfo.duration_fmt;
            finalHolder.title.setText(title);
            finalHolder.time.setText(time);
            updateDownloadIcon(holder.icon, vodInfo.belong_album_id, vodInfo.vod_id, vodInfo.if_can_download);
            finalHolder.icon.setOnClickListener(new FmDemandDownloadClickListener(this,position));
            finalHolder.layout.setOnClickListener(new FmDemandVodPlayClickListener(this,position));

        }

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.player_list_demand_layout)
        RelativeLayout layout;

        @Bind(R.id.player_list_demand_title)
        TextView title;

        @Bind(R.id.player_list_demand_time)
        TextView time;

        @Bind(R.id.player_list_demand_operation)
        ImageView icon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Three states: a value of 0 gives a disabled "unable" icon; otherwise a cached album and vod
     * pair gives a disabled pressed icon, and an uncached pair gives an enabled normal icon.
     */
    private void updateDownloadIcon(ImageView download, int albumId, int vodId, int ifCanDownload) {
        if (ifCanDownload == 0) {
            download.setImageResource(R.drawable.player_similar_download_unable);
            download.setEnabled(false);
        }else {
            if (SocialActions.isInCache(albumId, vodId)) {
                download.setImageResource(R.drawable.player_similar_download_pressed);
                download.setEnabled(false);
            }else {
                download.setImageResource(R.drawable.player_similar_download_normal);
                download.setEnabled(true);
            }
        }
    }


    private int getCurrentPosition() {

        int realcurrentIndex = currentIndex;

        int count = getCount();

        // A reversed list mirrors the index: with count 10 and currentIndex 2, the highlighted row
        // is 7.
        if(reversePosition!= -1) {
            realcurrentIndex = (count - 1) - currentIndex;
        }

        // Any index outside 0 to count-1 falls back to row 0. For example, currentIndex -1 on a
        // reversed list of 10 gives 10, which becomes 0.
        if(realcurrentIndex < 0 || realcurrentIndex > (count - 1)) {
            realcurrentIndex = 0;
        }
        return realcurrentIndex;
    }
}
