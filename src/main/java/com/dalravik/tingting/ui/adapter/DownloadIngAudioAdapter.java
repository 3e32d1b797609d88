/*
 * Supplies rows for a list of audio downloads held in a CopyOnWriteArrayList, showing each item's
 * name, state icon, state text and byte progress. getView inflates a row only when none is
 * recycled, keeps its views in a ViewHolder stored as the row's tag, and rebinds values from the
 * item at the requested position. The item's download flag selects the styling, then either
 * bindProgress or resetProgress sets the bar and size text, and editMode decides between the
 * status block and the delete block. The setters only store values, so a new list or mode shows up
 * the next time rows are drawn.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.download.DownloadEnumFlag;
import com.dalravik.tingting.util.FileUtil;

import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadIngAudioAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so the count is 0 before setAudioList is called. setAudioList stores the
     * caller's list itself, so changes the caller makes to it are seen here, and it may also set
     * the list to null.
     */
    private CopyOnWriteArrayList<DownloadAudioListInfo> audioList = new CopyOnWriteArrayList<DownloadAudioListInfo>();
    OnTingTingListener listener;
    private boolean editMode;

    public DownloadIngAudioAdapter(Context context) {
        this.context = context;
    }

    public void setAudioList(
            CopyOnWriteArrayList<DownloadAudioListInfo> audioList) {
        this.audioList = audioList;
    }

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows; otherwise the count is the list size.
        return audioList == null ? 0 : audioList.size() > 0 ? audioList.size()
                : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list instead of indexing it. Any other position goes
        // straight to get.
        return audioList == null ? null : audioList.size() > 0 ? audioList
                .get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, or 0 when there is no data.
        return audioList == null ? 0 : audioList.size() > 0 ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getCount reports 0 in this case, so the list does not normally ask for a row here.
        if (null == audioList || audioList.size() == 0) {
            return null;
        }

        final DownloadAudioListInfo info = audioList.get(position);
        ViewHolder holder;
        // A recycled row already carries its holder as the tag, so inflating and looking up views
        // happens once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.audio_listview_item_01, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.autio_name.setText(info.getAudio_name());

        // Status icon, text and progress style depend on the download state
        if (info.getDownload_flag() == DownloadEnumFlag.LOADING) {
            holder.mDownload_flag_ImageV
                    .setImageResource(R.drawable.download_start);
            holder.mD_flag_textview.setTextColor(context.getResources()
                    .getColor(R.color.color_1fa7cb));
            holder.mD_flag_textview.setText(R.string.download_falg_downgloading);
            // Only the loading state uses myprogress_style. The suspended, failed and all other
            // states use myprogress_style_1.
            holder.mprogressBar1.setProgressDrawable(context.getResources()
                    .getDrawable(R.drawable.myprogress_style));
        } else if (info.getDownload_flag() == DownloadEnumFlag.SUSPEND) {
            holder.mDownload_flag_ImageV
                    .setImageResource(R.drawable.download_suspend);
            holder.mD_flag_textview.setTextColor(context.getResources()
                    .getColor(R.color.color_999999));
            holder.mD_flag_textview.setText(R.string.download_falg_suspend);
            holder.mprogressBar1.setProgressDrawable(context.getResources()
                    .getDrawable(R.drawable.myprogress_style_1));
        } else if (info.getDownload_flag() == DownloadEnumFlag.FAIL) {
            holder.mDownload_flag_ImageV
                    .setImageResource(R.drawable.download_fail);
            holder.mD_flag_textview.setTextColor(context.getResources()
                    .getColor(R.color.color_fa6567));
            holder.mD_flag_textview.setText(R.string.download_fail);
            holder.mprogressBar1.setProgressDrawable(context.getResources()
                    .getDrawable(R.drawable.myprogress_style_1));
        } else {
            // Any flag that is not LOADING, SUSPEND or FAIL lands here and gets the download icon,
            // grey text and the wait string.
            holder.mDownload_flag_ImageV
                    .setImageResource(R.drawable.download_download);
            holder.mD_flag_textview.setTextColor(context.getResources()
                    .getColor(R.color.color_999999));
            holder.mD_flag_textview.setText(R.string.download_falg_wait);
            holder.mprogressBar1.setProgressDrawable(context.getResources()
                    .getDrawable(R.drawable.myprogress_style_1));
        }

        // Hide the progress when no length is known and nothing is loading
        if (info.getContent_length() <= 0
                && info.getDownload_flag() != DownloadEnumFlag.LOADING) {
            resetProgress(holder);
        } else {
            // A loading row always takes this branch, even when its length is 0. For example, a
            // loading item with a content length of 0 gets a visible bar with a max of 0 and a
            // text of two formatted zero sizes.
            bindProgress(info, holder);
        }

        // Both branches set both views, because a recycled row may still have the visibility left
        // by the other mode.
        if (editMode) {
            holder.download_flag.setVisibility(View.GONE);
            holder.mDownload_elete.setVisibility(View.VISIBLE);
        } else {
            holder.mDownload_elete.setVisibility(View.GONE);
            holder.download_flag.setVisibility(View.VISIBLE);
        }

        // A new touch listener is attached on every bind, so a recycled row reports its current
        // position rather than the one it was first built for.
        holder.mDownload_elete.setOnTouchListener(new DownloadIngTouchListener(
                this, position));
        return convertView;
    }

    private void bindProgress(DownloadAudioListInfo info, ViewHolder holder) {
        holder.mprogressBar1.setVisibility(View.VISIBLE);
        // The bar's max is the content length and its progress is the downloaded length, so
        // 2,500,000 of 5,000,000 fills half the bar. The text shows both values through
        // FileUtil.formatFileSize, joined by a slash.
        holder.mprogressBar1.setMax(info.getContent_length());
        holder.mprogressBar1.setProgress(info.getDownload_length());

        holder.mD_progress.setText(FileUtil.formatFileSize(info
                .getDownload_length())
                + "/"
                + FileUtil.formatFileSize(info.getContent_length()));
    }

    /**
     * Setting the max to 0 and clearing the text keeps a recycled row from holding the previous
     * item's progress while the bar is hidden.
     */
    private void resetProgress(ViewHolder holder) {
        holder.mprogressBar1.setMax(0);
        holder.mprogressBar1.setVisibility(View.INVISIBLE);
        holder.mD_progress.setText("");
    }

    static public class ViewHolder {
        @Bind(R.id.download_flag_ImageView)
        ImageView mDownload_flag_ImageV;
        @Bind(R.id.download_elete_LinearLayout)
        LinearLayout mDownload_elete;
        @Bind(R.id.download_flag_textview)
        TextView mD_flag_textview;
        @Bind(R.id.download_show_progress)
        public TextView mD_progress;
        @Bind(R.id.audio_listview_item_name)
        TextView autio_name;
        @Bind(R.id.download_progressBar1)
        public ProgressBar mprogressBar1;
        @Bind(R.id.download_flag)
        LinearLayout download_flag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes effect only when rows are next drawn; this method does not ask the list to refresh.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
