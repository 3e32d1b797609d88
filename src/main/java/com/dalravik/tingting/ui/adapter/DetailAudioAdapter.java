/*
 * A single list adapter shows one of three kinds of album-detail content, chosen by the
 * contentType passed to setItems: 0 renders audio programs, 1 renders related albums, 2 renders
 * the album introduction. getView dispatches on that type to a bind method that inflates or reuses
 * a row, keeps a view holder in the row's tag and fills it from the item. setItems also sets the
 * download state that governs each program row's download icon, and the albumId given at
 * construction is used to check whether a program is already cached.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AlbumAudioInfo;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.response.AlbumAudioDetailResponse;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

public class DetailAudioAdapter extends BaseAdapter {

    private Context context;

    /**
     * 正在进入的那个专辑id
     */
    private int albumId;

    OnTingTingListener listener;

    /**
     * 这里缓存的类型为
     * 1.专辑列表 AlbumAudioInfo
     * 2.专辑相关专辑 FullAlbumInfo
     * 3.专辑i简介 AlbumDetailInfo
     */
    private ArrayList<?> items;

    /**
     * 0 means downloads are unavailable for the whole album, which greys out every program row's
     * download icon regardless of the per-item flag.
     */
    private int downloadState;

    /**
     * Selects both the item class expected in items and the row layout: 0 AlbumAudioInfo, 1
     * FullAlbumInfo, 2 AlbumAudioDetailResponse.AlbumDetailInfo; any other value makes getView
     * return the convertView unchanged.
     */
    private int contentType = 0;

    /**
     * Replaces the data set in one call, so the list type and download state change together with
     * the items; notifyDataSetChanged makes the list request its rows again.
     */
    public void setItems(ArrayList<?> items, int downloadState, int contentType) {
        this.items = items;
        this.downloadState = downloadState;
        this.contentType = contentType;
        notifyDataSetChanged();
    }

    public DetailAudioAdapter(Context context, int albumId) {
        this.context = context;
        this.albumId = albumId;
    }

    /**
     * A null list counts as empty, so the list can be shown before setItems is called.
     */
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    /**
     * Reports the content type itself as the view type, so all rows of the current data set share
     * one type; for a contentType outside 0 to 2 the inherited default is kept.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        switch (this.contentType) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
        }

        return type;
    }

    /**
     * The position serves as the id, so ids follow list order rather than item identity.
     */
    public long getItemId(int position) {
        return items != null ? position : 0;
    }

    /**
     * Introduction rows (contentType 2) are never clickable; program and album rows keep the
     * default enabled state.
     */
    @Override
    public boolean isEnabled(int position) {
        boolean isEnabled = super.isEnabled(position);
        switch (this.contentType) {
            case 0:
                isEnabled = super.isEnabled(position);
                break;
            case 1:
                isEnabled = super.isEnabled(position);
                break;
            case 2:
                isEnabled = false;
                break;
        }

        return isEnabled;
    }

    /**
     * Each item is cast to the class implied by contentType, so items must hold that class or a
     * ClassCastException follows; e.g. setItems(albums, 1, 0) with FullAlbumInfo entries fails on
     * the first row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        switch (this.contentType) {
            case 0:
                view = bindProgramItem(convertView, (AlbumAudioInfo) items.get(position), position);
                break;
            case 1:
                view = bindAlbumItem(convertView, (FullAlbumInfo) items.get(position), position);
                break;
            case 2:
                view = bindIntroItem(convertView, (AlbumAudioDetailResponse.AlbumDetailInfo) items.get(position), position);
                break;
        }

        return view;
    }

    /**
     * Builds a program row: the trimmed title, play count, formatted duration, date from mtime,
     * and a download icon whose image and enabled state follow downloadState, the item's download
     * flag and the cache.
     */
    private View bindProgramItem(View convertView, AlbumAudioInfo info, int position) {
        ProgramListViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            view = inflateView(convertView, R.layout.item_list_album_audio);
            holder = new ProgramListViewHolder(view);// 新建
            view.setTag(holder);
        } else {
            if (convertView.getTag() instanceof InstituteFrequencyAdapter.InstituteViewHolder) {
                holder = (ProgramListViewHolder) convertView.getTag();
                view = convertView;
            } else {
                view = inflateView(convertView, R.layout.item_list_album_audio);
                holder = new ProgramListViewHolder(view);
                view.setTag(holder);
            }
        }
        if (items == null) {
            return null;
        }

        if (!TextUtils.isEmpty(info.audio_name)) {
            // For example a 30-character trimmed name shows its first 21 characters followed by
            // "...", 24 characters in all; a name of exactly 21 characters is shown whole.
            if (info.audio_name.trim().length() > 21) {
                String title = info.audio_name.trim().substring(0, 21) + "...";
                holder.title.setText(title);
            } else {
                holder.title.setText(info.audio_name.trim());
            }
        } else {
            holder.title.setText("");
        }
        holder.playNum.setText(CountFormatter.format(info.play_times));
        holder.times.setText(TimeUtils.formatDuration(info.duration));
        holder.date.setText(TimeUtils.format(TimeUtils.TimeFormat.TimeFormat1, info.mtime));

        // Checks run in priority order: album-wide state first, then the item's own
        // if_can_download flag, then whether the audio is already cached under albumId and vod_id;
        // only an item passing all three gets the enabled ic_down_nomal icon.
        if (downloadState == 0) {
            holder.icon.setImageResource(R.drawable.ic_no_down_pressed);
            holder.icon.setEnabled(false);
        } else if (info.if_can_download == 0) {
            holder.icon.setImageResource(R.drawable.ic_no_down_pressed);
            holder.icon.setEnabled(false);
        } else if (SocialActions.isInCache(albumId, info.vod_id)) {
            holder.icon.setImageResource(R.drawable.ic_downed_pressed);
            holder.icon.setEnabled(false);
        } else {
            holder.icon.setImageResource(R.drawable.ic_down_nomal);
            holder.icon.setEnabled(true);
        }
        // A new listener is attached on every bind so a recycled row's icon acts on the item it
        // currently shows, not the one it was first built for.
        holder.icon.setOnClickListener(new AlbumAudioClickListener(this, info));

        return view;
    }

    /**
     * Each of the four lines is built from a string resource with the item's value inserted, then
     * passed to CountFormatter.setColoredText with color_999999 and the range 0 to 3.
     */
    private View bindIntroItem(View convertView, AlbumAudioDetailResponse.AlbumDetailInfo info, int position) {
        IntroViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            view = inflateView(convertView, R.layout.item_list_detail_album_intro);
            holder = new IntroViewHolder(view);// 新建
            view.setTag(holder);
        } else {
            if (convertView.getTag() instanceof IntroViewHolder) {// 若tag已是IntroViewHolder则直接复用，否则重新创建
                holder = (IntroViewHolder) convertView.getTag();
                view = convertView;
            } else {
                view = inflateView(convertView, R.layout.item_list_detail_album_intro);
                holder = new IntroViewHolder(view);
                view.setTag(holder);
            }

        }

        String category = context.getString(R.string.detail_category, info.content_class_name);
        CountFormatter.setColoredText(holder.mIntroCategory, context.getResources().getColor(R.color.color_999999), category, 0, 3, 0);

        String orderNum = context.getString(R.string.detail_order_num,
                CountFormatter.format(info.subscribe_times));
        CountFormatter.setColoredText(holder.mIntroOrder, context.getResources().getColor(R.color.color_999999), orderNum, 0, 3, 0);

        String introContent = context.getString(R.string.detail_intro, info.intro);
        CountFormatter.setColoredText(holder.mIntroContent, context.getResources().getColor(R.color.color_999999), introContent, 0, 3, 0);

        // Tags are joined with a space after each name, e.g. tags "a" and "b" give "a b "; a null
        // tag list inserts an empty string into the template.
        ArrayList<Tags> tags = info.tags;
        StringBuffer sb = new StringBuffer();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                sb.append(tags.get(i).tag_name);
                sb.append(" ");
            }
        }
        String tagText = context.getString(R.string.detail_tag, sb.toString());
        CountFormatter.setColoredText(holder.mIntrotag, context.getResources().getColor(R.color.color_999999), tagText, 0, 3, 0);

        return view;
    }

    /**
     * Builds a related-album row: title, play count, cover image, a performer or speaker line
     * depending on album_type, and a date line that switches to an episode count for finished
     * albums.
     */
    private View bindAlbumItem(View convertView, FullAlbumInfo info, int position) {
        AblumListViewHoder holder = null;
        View view = null;
        if (convertView == null) {
            view = inflateView(convertView, R.layout.item_list_album);
            holder = new AblumListViewHoder(view);// 新建
            view.setTag(holder);
        } else {
            if (convertView.getTag() instanceof InstituteFrequencyAdapter.AnchorViewHolder) {
                holder = (AblumListViewHoder) convertView.getTag();
                view = convertView;
            } else {
                view = inflateView(convertView, R.layout.item_list_album);
                holder = new AblumListViewHoder(view);
                view.setTag(holder);
            }
        }

        holder.title.setText(info.title);
        holder.playNum.setText(CountFormatter.format(info.play_times));
        holder.date.setText(TimeUtils.format(TimeUtils.TimeFormat.TimeFormat1, info.update_vod_time));
        ImageLoader.getInstance().display(info.cover_url, holder.icon);

        // album_type 2 shows the performer; every other type goes through bindSpeakers, which sets
        // no text when the speaker list is null or empty.
        switch (info.album_type) {
            case 2:
                holder.content.setText(info.performer);
                break;
            default:
                bindSpeakers(holder.content, info);
                break;
        }

        // This overrides the date set above: a finished album (is_end 1) shows vod_num and a space
        // beside ic_common_program_num, otherwise the update time beside ic_common_time. setBounds
        // to the drawable's minimum size is needed because setCompoundDrawables draws nothing
        // without bounds.
        if (info.is_end == 1) {
            holder.date.setText(info.vod_num + " ");
            Drawable icon = context.getResources().getDrawable(R.drawable.ic_common_program_num);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            holder.date.setCompoundDrawables(icon, null, null, null);
        } else {
            holder.date.setText(TimeUtils.format(TimeUtils.TimeFormat.TimeFormat1, info.update_vod_time));
            Drawable icon = context.getResources().getDrawable(R.drawable.ic_common_time);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            holder.date.setCompoundDrawables(icon, null, null, null);
        }
        return view;
    }

    /**
     * The passed convertView is ignored and a new view is always inflated; with a null parent the
     * layout root's LayoutParams are not applied.
     */
    public View inflateView(View convertView, int layout) {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = factory.inflate(layout, null);
        return convertView;
    }

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    /**
     * Builds "status:name1 name2 " from speaker_status_name and each speaker's name; e.g. status
     * "Host" with speakers A and B gives "Host:A B ", and the status prefix is dropped when empty.
     */
    private void bindSpeakers(TextView txt, FullAlbumInfo item) {
        if (item.speaker_name_list == null || item.speaker_name_list.size() == 0) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        ArrayList<FullAlbumInfo.SpeakerInfo> list = item.speaker_name_list;
        if (!TextUtils.isEmpty(item.speaker_status_name)) {
            sb.append(item.speaker_status_name);
            sb.append(":");
        }
        for (FullAlbumInfo.SpeakerInfo s : list) {
            sb.append(s.name + " ");
        }
        txt.setText(sb.toString());

    }

    /**
     * Holder for a program row; ButterKnife.bind fills the annotated fields from the row view in
     * the constructor.
     */
    public class ProgramListViewHolder {

        @Bind(R.id.txt_ablum_audio_title)
        public TextView title;

        /**
         * 时长
         */
        @Bind(R.id.txt_album_audio_time)
        public TextView times;

        @Bind(R.id.txt_ablum_audio_play)
        public TextView playNum;

        /**
         * 发布时间
         */
        @Bind(R.id.txt_album_audio_time2)
        public TextView date;

        @Bind(R.id.img_ablum_audio_down)
        public ImageView icon;

        public ProgramListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for a related-album row; its fields are only set once the constructor's bind call has
     * run.
     */
    public class AblumListViewHoder {

        @Bind(R.id.txt_item_album_title)
        public TextView title;

        @Bind(R.id.txt_item_ablum_message)
        public TextView content;

        @Bind(R.id.txt_item_album_num)
        public TextView playNum;

        @Bind(R.id.txt_item_ablum_time)
        public TextView date;

        @Bind(R.id.img_item_album_name)
        public ImageView icon;

        public AblumListViewHoder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the introduction row, holding the category, subscription count, intro text and
     * tag lines.
     */
    public class IntroViewHolder {

        @Bind(R.id.txt_ablum_intro_category)
        public TextView mIntroCategory;

        @Bind(R.id.txt_album_intro_num)
        public TextView mIntroOrder;

        @Bind(R.id.txt_album_intro_content)
        public TextView mIntroContent;

        @Bind(R.id.txt_album_intro_tags)
        public TextView mIntrotag;

        public IntroViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
