/*
 * Shows favorite radio stations as rows of item_list_myfm through CommonAdapter, which calls
 * bindView once per row. Edit mode swaps each row's detail icon for delete and sort icons,
 * disables row clicks, and redraws all rows when toggled.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.util.CountFormatter;

public class FavoriteMyRadioAdapter extends CommonAdapter<FavoriteMyRadioItem> {

    OnTingTingListener listener;
    private boolean editMode = false;

    public FavoriteMyRadioAdapter(Context context) {
        super(context, R.layout.item_list_myfm);
    }

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return !editMode;
    }

    @Override
    public void bindView(CommonViewHolder holder, final FavoriteMyRadioItem data) {
        ImageView deleteImg = (ImageView) holder.getView(R.id.img_myfm_delete);
        ImageView detailImg = (ImageView) holder.getView(R.id.img_myfm_detail);
        ImageView sortImg = (ImageView) holder.getView(R.id.img_myfm_sort);

        holder.setText(R.id.txt_myfm_play, CountFormatter.formatCount(data.getPlayTimes()));
        // An empty program name gives the no-info text. Otherwise the name is formatted into
        // discover_fm_playing_value. The title that follows adds a space and the frequency only
        // when a frequency is set.
        String show = TextUtils.isEmpty(data.getProgramName()) ? getString(R.string.no_program_info, new Object[]{})
                : getString(R.string.discover_fm_playing_value, new Object[]{data.getProgramName()});
        holder.setText(R.id.txt_myfm_name, show);
        String fmName = TextUtils.isEmpty(data.getFrequency()) ? data.getFmName() : data.getFmName() + " " + data.getFrequency();
        holder.setText(R.id.txt_myfm_title, fmName);

        // The image view in this layout is hidden on every row.
        holder.setVisibility(R.id.img_myfm_img, View.GONE);
        deleteImg.setVisibility(editMode ? View.VISIBLE : View.GONE);
        sortImg.setVisibility(editMode ? View.VISIBLE : View.GONE);
        detailImg.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // The position is read at bind time and handed to the delete listener together with the
        // item bound to this row.
        final int position = holder.getPosition();

        detailImg.setOnClickListener(new FavoriteRadioOpenListener(this, data));
        deleteImg.setOnClickListener(new FavoriteRadioDeleteListener(this, position, data));
    }
}
