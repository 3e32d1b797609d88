/*
 * Feeds one list view with a user's favorites of one of four kinds: audio, albums, radio stations
 * or specials, chosen by favoriteType. Each setter stores its list and switches favoriteType to
 * match, so only the list from the most recent setter is shown. getCount, getItem and getView all
 * branch on that type. Every row uses one shared layout held in a ViewHolder, and getView shows or
 * hides its parts per type. Edit mode shows a delete icon on each row, adds a spacer under the
 * last row and disables row clicks.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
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
import com.dalravik.tingting.bean.FavoriteAlbumItem;
import com.dalravik.tingting.bean.FavoriteAudioItem;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.FavoriteSpecialInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    private Context context;
    /**
     * There is one list per kind, and only the list matching favoriteType is read. Any of them may
     * still be null.
     */
    private List<FavoriteMyRadioItem> fmItems;
    private List<FavoriteAudioItem> audioItems;
    private List<FavoriteAlbumItem> albumItems;
    private List<FavoriteSpecialInfo> specialItems;
    /**
     * When true, rows show their delete icon and row clicks are disabled through isEnabled.
     */
    private boolean editMode;
    protected CommonDialog dialog = null;
    private boolean checkable = false;
    OnTingTingListener listener;
    /**
     * Selects which list backs the adapter. The constructor sets it and each setter replaces it.
     */
    FavoriteType favoriteType;

    public FavoriteAdapter(Context context, FavoriteType favoriteType) {
        this.context = context;
        this.favoriteType = favoriteType;
    }

    @Override
    public int getCount() {
        // Returns the size of the list for the current type. A null list, or a type outside the
        // four handled, gives 0, so an adapter without data shows no rows.
        int list = 0;
        if (favoriteType == FavoriteType.FAVORITETYPE_AUDIO) {
            if (audioItems != null)
                list = audioItems.size();
        } else if (favoriteType == FavoriteType.FAVORITETYPE_ALBUM) {

            if (albumItems != null)
                list = albumItems.size();
        } else if (favoriteType == FavoriteType.FAVORITETYPE_FM) {

            if (fmItems != null)
                list = fmItems.size();
        } else if (favoriteType == FavoriteType.FAVORITETYPE_SPECIAL) {

            if (specialItems != null)
                list = specialItems.size();
        }
        return list;
    }

    @Override
    public Object getItem(int position) {
        // Stays null when the current list is null. Otherwise List.get throws for a position
        // outside the list.
        Object item = null;
        if (favoriteType == FavoriteType.FAVORITETYPE_AUDIO) {

            if (audioItems != null) {
                item = audioItems.get(position);
            }
        } else if (favoriteType == FavoriteType.FAVORITETYPE_ALBUM) {

            if (albumItems != null)
                item = albumItems.get(position);
        } else if (favoriteType == FavoriteType.FAVORITETYPE_FM) {

            if (fmItems != null)
                item = fmItems.get(position);
        } else if (favoriteType == FavoriteType.FAVORITETYPE_SPECIAL) {

            if (specialItems != null)
                item = specialItems.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes when items before it are removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;

        // These guards return no view when the current list is null. For radio and special items
        // an empty list also returns here. In those cases getCount is already 0.
        if (favoriteType == FavoriteType.FAVORITETYPE_AUDIO && audioItems == null) {
            return null;
        }

        if (favoriteType == FavoriteType.FAVORITETYPE_ALBUM && albumItems == null) {
            return null;
        }

        if (favoriteType == FavoriteType.FAVORITETYPE_FM && (fmItems == null || fmItems.size() == 0)) {
            return null;
        }

        if (favoriteType == FavoriteType.FAVORITETYPE_SPECIAL && (specialItems == null || specialItems.size() == 0)) {
            return null;
        }

        // A new row is inflated and its ViewHolder stored as the tag. A reused row gets its holder
        // back from the tag, so the views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_favorite, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Rows are reused, so each case sets the visibility of all five optional parts: message,
        // time, image, program count and detail. This keeps nothing from a row's previous use
        // showing through.
        switch (favoriteType) {
            case FAVORITETYPE_AUDIO:
                FavoriteAudioItem favoriteAudio = audioItems.get(position);
                // Audio rows show the audio name as title, the item title as message, the duration
                // and the play count, with no cover image.
                mHolder.time.setText(TimeUtils.formatTime(favoriteAudio.getDuration()));
                mHolder.play.setText(CountFormatter.formatCount(favoriteAudio.getPlay_times()));
                mHolder.message.setText(favoriteAudio.getTitle());
                mHolder.message.setVisibility(View.VISIBLE);
                mHolder.title.setText(favoriteAudio.getAudio_name());
                mHolder.time.setVisibility(View.VISIBLE);

                mHolder.image.setVisibility(View.GONE);
                mHolder.program_num.setVisibility(View.GONE);
                mHolder.detail.setVisibility(View.GONE);
                break;
            case FAVORITETYPE_ALBUM:
                FavoriteAlbumItem favoriteAlbum = albumItems.get(position);

                // Album rows show getVod_num in the program count view, the play count, and a
                // cover loaded from getCover_url. The message and time are hidden.
                mHolder.program_num.setText(CountFormatter.formatCount(favoriteAlbum.getVod_num()));
                mHolder.program_num.setVisibility(View.VISIBLE);
                mHolder.play.setText(CountFormatter.formatCount(favoriteAlbum.getPlay_times()));
                mHolder.title.setText(favoriteAlbum.getTitle());

                mHolder.message.setVisibility(View.GONE);
                mHolder.image.setVisibility(View.VISIBLE);
                mHolder.time.setVisibility(View.GONE);
                mHolder.detail.setVisibility(View.GONE);
                ImageLoader.getInstance().display(favoriteAlbum.getCover_url(),mHolder.image);
                break;
            case FAVORITETYPE_FM:
                final FavoriteMyRadioItem favoriteFm = fmItems.get(position);

                mHolder.play.setText(CountFormatter.formatCount(favoriteFm.getPlayTimes()));
                // An empty program name shows the no-info text. Otherwise the name is formatted
                // into the discover_fm_playing_value string.
                String show = TextUtils.isEmpty(favoriteFm.getProgramName()) ? context.getResources().getString(R.string.no_program_info)
                        : context.getResources().getString(R.string.discover_fm_playing_value, favoriteFm.getProgramName());
                mHolder.message.setText(show);
                mHolder.message.setVisibility(View.VISIBLE);
                mHolder.message.setTextColor(context.getResources().getColor(R.color.color_fa6567));
                // The frequency is appended after a space only when one is set. For example, name
                // "A" with frequency "97.4" gives "A 97.4", and an empty frequency gives just "A".
                String fmName = TextUtils.isEmpty(favoriteFm.getFrequency()) ? favoriteFm.getFmName() : favoriteFm.getFmName() + " "
                        + favoriteFm.getFrequency();
                mHolder.title.setText(fmName);
                mHolder.time.setVisibility(View.GONE);
                mHolder.image.setVisibility(View.GONE);
                mHolder.program_num.setVisibility(View.GONE);
                mHolder.detail.setVisibility(View.VISIBLE);

                // Only radio rows show the detail icon. Its listener receives this adapter and the
                // row position.
                mHolder.detail.setOnClickListener(new FavoriteDetailClickListener(this, position));
                break;
            case FAVORITETYPE_SPECIAL:

                FavoriteSpecialInfo favoriteSpecial = specialItems.get(position);

                // Special rows show the title, the recommendation in grey, the modified time in
                // TimeFormat1 and a cover from getCover_base_url.
                mHolder.play.setText(CountFormatter.formatCount(favoriteSpecial.getPlay_times()));
                mHolder.title.setText(favoriteSpecial.getTitle());

                mHolder.message.setVisibility(View.VISIBLE);
                mHolder.message.setTextColor(context.getResources().getColor(R.color.color_999999));
                mHolder.message.setText(favoriteSpecial.getRecommendation());

                mHolder.time.setText(TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat1, favoriteSpecial.getMtime()));

                mHolder.image.setVisibility(View.VISIBLE);
                mHolder.time.setVisibility(View.VISIBLE);
                mHolder.detail.setVisibility(View.GONE);
                mHolder.program_num.setVisibility(View.GONE);
                ImageLoader.getInstance().display(favoriteSpecial.getCover_base_url(), mHolder.image);
                break;
        }

        // This step runs after the per-type block, so all four kinds share the same edit-mode
        // behaviour.
        if (this.editMode) {
            mHolder.deletepic.setVisibility(View.VISIBLE);
        } else {
            mHolder.deletepic.setVisibility(View.GONE);
        }

        switch (favoriteType) {
            case FAVORITETYPE_AUDIO:
                // Each case passes the last valid index of the current list, not its size.
                updateSpaceVisibility(position, mHolder, audioItems.size() - 1);
                break;
            case FAVORITETYPE_ALBUM:
                updateSpaceVisibility(position, mHolder, albumItems.size() - 1);
                break;
            case FAVORITETYPE_FM:
                updateSpaceVisibility(position, mHolder, fmItems.size() - 1);
                break;
            case FAVORITETYPE_SPECIAL:
                updateSpaceVisibility(position, mHolder, specialItems.size() - 1);
                break;
        }

        // 取消收藏
        mHolder.deletepic.setOnClickListener(new FavoriteDeleteClickListener(this, position));

        return convertView;
    }

    // 设置列表中最后一条数据与删除按钮下的间隔占位物的显示或隐藏
    private void updateSpaceVisibility(int position, ViewHolder mHolder, int size) {
        // Shows the spacer on at most one row. With five items the last index is 4, so in edit
        // mode position 4 shows it and positions 0 to 3 hide it. Outside edit mode every row hides
        // it.
        if (size == position && this.editMode) {
            mHolder.sapce.setVisibility(View.VISIBLE);
        } else {
            mHolder.sapce.setVisibility(View.GONE);
        }
    }

    public void setAudioItems(List<FavoriteAudioItem> audioItems) {
        this.favoriteType = FavoriteType.FAVORITETYPE_AUDIO;
        this.audioItems = audioItems;
    }

    public void setFmItems(List<FavoriteMyRadioItem> fmItems) {
        // Switches to radio items and redraws. The list reference itself is kept, so later changes
        // to that list appear on the next redraw.
        this.favoriteType = FavoriteType.FAVORITETYPE_FM;
        this.fmItems = fmItems;
        notifyDataSetChanged();
    }

    public void setAlbumItems(List<FavoriteAlbumItem> albumItems) {
        this.favoriteType = FavoriteType.FAVORITETYPE_ALBUM;
        this.albumItems = albumItems;
        notifyDataSetChanged();
    }

    public void setSpecialItems(List<FavoriteSpecialInfo> specialItems) {
        this.favoriteType = FavoriteType.FAVORITETYPE_SPECIAL;
        this.specialItems = specialItems;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        // Redraws every row so the delete icons, the last-row spacer and isEnabled all follow the
        // new mode.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // Row clicks are ignored while editing. The icons inside a row keep their own click
        // listeners.
        return !editMode;
    }

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a row's nine views so getView can update a recycled row without searching for them
     * again. The fields are package-private so the binder can assign them.
     */
    class ViewHolder {
        @Bind(R.id.img_favorite_album)
        ImageView image;
        @Bind(R.id.img_favorite_delete)
        ImageView deletepic;
        @Bind(R.id.img_myfm_detail)
        ImageView detail;
        @Bind(R.id.txt_favorite_title)
        TextView title;
        @Bind(R.id.txt_favorite_message)
        TextView message;
        @Bind(R.id.txt_favorite_time)
        TextView time;
        @Bind(R.id.txt_favorite_play)
        TextView play;
        @Bind(R.id.txt_favorite_program_num)
        TextView program_num;
        @Bind(R.id.btn_favorite_space)
        Button sapce;

        public ViewHolder(View view) {
            // ButterKnife finds the matching ViewBinder for this holder class and fills every
            // @Bind field from the row. An id missing from the layout makes this call throw.
            ButterKnife.bind(this, view);
        }
    }
}
