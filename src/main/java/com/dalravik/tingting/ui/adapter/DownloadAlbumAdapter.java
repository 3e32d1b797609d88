/*
 * Shows downloaded albums, one row per FullAlbumInfo, with title, download count, cover, a badge
 * count and a delete button that appears only in edit mode. bindView fills each row, choosing the
 * cover by album_id and album_type, and reads the badge from SharedPreferences; deletion goes
 * through DownloadAlbumDeleteClickListener with the row's position.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.util.ImageLoader;

public class DownloadAlbumAdapter extends CommonAdapter<FullAlbumInfo> {
	OnTingTingListener listener;
	private boolean editMode;

	public DownloadAlbumAdapter(Context ctx) {
		super(ctx, R.layout.download_album_item);
	}

	/**
	 * Only flips the flag; rows pick it up when they are next bound, since no redraw is requested
	 * here.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void setOnTingTingListener(OnTingTingListener listener) {
		this.listener = listener;
	}

	@Override
	public void bindView(CommonViewHolder viewHolder, final FullAlbumInfo item) {
		ImageView itemPic = (ImageView) viewHolder.getView(R.id.img_item_album_name);
		ImageView showDeleteBtn = (ImageView) viewHolder.getView(R.id.img_foreground_deldete);
		TextView audioNum = (TextView) viewHolder.getView(R.id.txt_download_album_audioNum);
		viewHolder.setText(R.id.txt_item_album_title, item.title);
		// String.valueOf keeps the number from being read as a string resource id by setText.
		viewHolder.setText(R.id.txt_item_album_num, String.valueOf(item.download_num));
		// An album_id of -2 always gets the no_album_audio image; album_type -1 falls back to
		// private_fm_bg when cover_url is empty; types -1 and -2 use displayCover, every other
		// type displayImage.
		if (item.album_id != -2) {
			if (item.album_type == -1) {
				if (!TextUtils.isEmpty(item.cover_url)) {
					ImageLoader.getInstance().displayCover(item.cover_url, itemPic, true);
				} else {
					itemPic.setImageResource(R.drawable.private_fm_bg);
				}
			} else if (item.album_type == -2) {
				ImageLoader.getInstance().displayCover(item.cover_url, itemPic, true);
			} else {
				ImageLoader.getInstance().displayImage(item.cover_url, itemPic);
			}
		} else {
			itemPic.setImageResource(R.drawable.no_album_audio);
		}
		// The listener is rebuilt on each bind so it carries the position of the row now shown.
		showDeleteBtn.setOnClickListener(new DownloadAlbumDeleteClickListener(this, viewHolder.getPosition()));
		showDeleteBtn.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// per-album badge count, keyed by album id
		int count = context.getSharedPreferences("downloadAlbumFlag_int", Context.MODE_PRIVATE).getInt("" + item.album_id, 0);
		// A missing key reads as 0 and hides the badge; a stored 3 shows "3", turned into text by
		// the concatenation so setText does not take it as a resource id.
		if (count > 0) {
			audioNum.setText(count + "");
			audioNum.setVisibility(View.VISIBLE);
		} else {
			audioNum.setVisibility(View.GONE);
		}
	}

}
