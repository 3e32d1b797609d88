/*
 * Binds the user's subscribed albums to rows through CommonAdapter, which supplies the holder, the
 * position and the count used here. Each row shows a cover, a title, an optional station name, the
 * joined anchor names and a new-episode dot. The last row's divider is hidden. The editing flag
 * switches rows between a delete icon with an edit image and a plain right arrow, and it also
 * disables row clicks through isEnabled. showDeleteDialog builds the confirmation dialog; its
 * buttons are handled by separate listener classes.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.response.SubscribeGetResponse;
import com.dalravik.tingting.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订阅专辑列表
 */
public class SubscribeAlubmAdapter extends CommonAdapter<SubscribeGetResponse.SubscribedAlbum> {

    Handler handler;

    public SubscribeAlubmAdapter(Context context, List<SubscribeGetResponse.SubscribedAlbum> mDatas, Handler handler) {
        super(context, R.layout.item_list_subscribe, mDatas);
        this.handler = handler;
    }

    /**
     * Changing the flag affects rows only as they are rebound, so the list has to be refreshed
     * after setEditing.
     */
    private boolean editing = false;

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    @Override
    public void bindView(CommonViewHolder holder, SubscribeGetResponse.SubscribedAlbum info) {
        ImageView deleteImageView = (ImageView) holder.getView(R.id.img_subscribe_delete);
        ImageView coverImageView = (ImageView) holder.getView(R.id.img_subscribe_icon);
        TextView degreeTextView = (TextView) holder.getView(R.id.txt_subscribe_center);
        TextView subIntrTextView = (TextView) holder.getView(R.id.txt_subscribe_bottom);
        ImageView newVodImageView = (ImageView) holder.getView(R.id.img_subscribe_point);
        ImageView rightImageView = (ImageView) holder.getView(R.id.img_subscribe_selected);
        rightImageView.setVisibility(View.VISIBLE);
        View view = holder.getView(R.id.view_download_line);
        ImageLoader.getInstance().displayImage(info.cover_url, coverImageView);
        holder.setText(R.id.txt_subscribe_title, info.title);
        degreeTextView.setText(info.fm_name);
        // An empty or null station name hides the view with GONE, so it takes no space.
        if (TextUtils.isEmpty(info.fm_name)) {
            degreeTextView.setVisibility(View.GONE);
        } else {
            degreeTextView.setVisibility(View.VISIBLE);
        }

        ArrayList<SubscribeGetResponse.AnchorInfo> anchors = info.speakers_name_list;
        // Names are joined with two spaces and the trailing gap is trimmed: anchors A and B give
        // "A  B" after the label.
        StringBuffer sbs = new StringBuffer();
        for (SubscribeGetResponse.AnchorInfo anchor : anchors) {
            sbs.append(anchor.name);
            sbs.append("  ");
        }

        // With no anchors the line is hidden rather than showing the label alone.
        if (anchors.size() <= 0) {
            subIntrTextView.setVisibility(View.GONE);
        } else {
            subIntrTextView.setVisibility(View.VISIBLE);
            subIntrTextView.setText(getString(R.string.subscribe_anchors) + sbs.toString().trim());
        }

        // Any positive count of new episodes shows the dot.
        if (info.new_vod_num > 0) {
            newVodImageView.setVisibility(View.VISIBLE);
        } else {
            newVodImageView.setVisibility(View.GONE);
        }

        if (editing) {
            deleteImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(R.drawable.subscribe_edit);
        } else {
            deleteImageView.setVisibility(View.GONE);
            rightImageView.setImageResource(R.drawable.right_arrow);
        }

        // The bind-time position goes to the delete listener and is also used to hide the last
        // row's divider.
        int position = holder.getPosition();
        deleteImageView.setOnClickListener(new SubscribeAlbumItemClickListener(SubscribeAlubmAdapter.this, info, position));
        if (getCount() - 1 == position) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancel and confirm use separate listener objects; the confirm one receives the album,
     * context, position and handler it needs.
     */
    public void showDeleteDialog(final Context context, final Handler handler, final SubscribeGetResponse.SubscribedAlbum info, int position) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setMessage(R.string.des_delete_msg);
        builder.setNegativeButton(R.string.cancel, new SubscribeAlbumDialogCancelListener(SubscribeAlubmAdapter.this));
        builder.setPositiveButton(R.string.ok, new SubscribeAlbumDialogConfirmListener(SubscribeAlubmAdapter.this, info, context, position, handler));
        builder.create().show();
    }

    /**
     * While editing, every row is disabled, so row taps are ignored and only the delete icons
     * respond.
     */
    @Override
    public boolean isEnabled(int position) {
        return !editing;
    }
}
