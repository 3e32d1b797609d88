/*
 * Adapter for the player's list of similar content, fed by the guess list of a SimilarResponse.
 * Each row is matched by its type string to one of four binders: FM station, live program, album
 * or VOD. Each binder fills title, subtitle and cover, and sets the action button's icon and
 * enabled state through setOperationState. Each also attaches a click listener holding this
 * adapter and the row position. refreshItem re-runs the same binding on a row view already on
 * screen.
 */
package com.dalravik.tingting.ui.activity.play;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.playentity.SimilarAlbumInfo;
import com.dalravik.tingting.bean.playentity.SimilarBaseInfo;
import com.dalravik.tingting.bean.playentity.SimilarFmInfo;
import com.dalravik.tingting.bean.playentity.SimilarProgramInfo;
import com.dalravik.tingting.bean.playentity.SimilarVodInfo;
import com.dalravik.tingting.play.listener.OnOperationListener;
import com.dalravik.tingting.response.SimilarResponse;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.SocialActions;

import java.util.ArrayList;

public class PlayerSimilarAdapter extends BaseAdapter {

	/**
	 * Null until a non-null response is set; in that case getCount gives 0, getItem null,
	 * getItemId 0 and getView null.
	 */
	private ArrayList<SimilarBaseInfo> similarList;
	private Context context;
	private Resources resources;

	OnOperationListener operationListener;

	public PlayerSimilarAdapter(Context context) {
		this.context = context;
		this.resources = this.context.getResources();
	}

	public void setOperationListener(OnOperationListener operationListener) {
		this.operationListener = operationListener;
	}

	/**
	 * A null response leaves the previous list in place. The response's list is referenced rather
	 * than copied, and no notifyDataSetChanged is issued here.
	 */
	public void setSimilarResponse(SimilarResponse response) {
		if (response != null) {
			similarList = response.guessList;
		}
	}

	@Override
	public int getCount() {
		return similarList != null ? similarList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return similarList != null ? similarList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return similarList != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (similarList == null) {
			return null;
		}

		ViewHolder holder = null;

		// New rows are inflated with the parent's layout params but not attached; recycled rows
		// reuse the holder stored as the view's tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list_player_similar, parent, false);

			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Recycled rows still show the previous item's image, icon, live flag and subtitle, so
		// these are reset first. The per-type binders only set what applies to them; for example,
		// album rows without speakers never set a subtitle.
		holder.imageView.setImageResource(R.drawable.album_default);
		holder.operation.setImageDrawable(null);
		holder.liveFlag.setVisibility(View.GONE);
		holder.subMessage.setText("");
		
		bindByType(position, holder);

		return convertView;
	}

	/**
	 * Dispatches on the type string. Any other type binds nothing beyond getView's defaults, and a
	 * null type throws on equals.
	 */
	private void bindByType(int position, ViewHolder holder) {
		SimilarBaseInfo similarInfo = similarList.get(position);
		if (similarInfo.type.equals("fm")) {
			bindFmItem(holder, similarInfo, position);
		} else if (similarInfo.type.equals("fm_live")) {
			bindProgramItem(holder, similarInfo, position);
		} else if (similarInfo.type.equals("album")) {
			bindAlbumItem(holder, similarInfo, position);
		} else if (similarInfo.type.equals("vod")) {
			bindVodItem(holder, similarInfo, position);
		}
	}

	// status: 0 订阅, 1 收藏, 2 下载
	private void setOperationState(ImageView operation, int status, int stateResult) {
		// Enabling first matters because buttons are recycled: one disabled by an earlier download
		// row would otherwise stay disabled. An unknown status changes only the enabled flag. For
		// status 0 and 1, a stateResult of 0 shows the normal icon and any other value the pressed
		// one.
		operation.setEnabled(true);
		switch (status) {
		case 0:
			if (stateResult == 0) {
				// 订阅
				setOperationImage(operation, R.drawable.player_similar_subscriber_normal);
			} else {
				// 取消订阅
				setOperationImage(operation, R.drawable.player_similar_subscriber_pressed);
			}
			break;
		case 1:
			if (stateResult == 0) {
				// 收藏
				setOperationImage(operation, R.drawable.player_similar_favorite_normal);
			} else {
				// 取消收藏
				setOperationImage(operation, R.drawable.player_similar_favorite_pressed);
			}
			break;
		// For download, any stateResult other than 0 disables the button: 1 shows the downloaded
		// icon, and every other value the unable icon.
		case 2:
			if (stateResult == 0) {
				// 下载
				setOperationImage(operation, R.drawable.player_similar_download_normal);
			} else if (stateResult == 1) {
				// 已下载
				operation.setEnabled(false);
				setOperationImage(operation, R.drawable.player_similar_download_pressed);
			} else {
				// 不能下载
				operation.setEnabled(false);
				setOperationImage(operation, R.drawable.player_similar_download_unable);
			}
			break;
		default:
			break;
		}
	}

	private void setOperationImage(ImageView operation, int resId) {
		operation.setImageResource(resId);
	}

	private void bindVodItem(ViewHolder holder, SimilarBaseInfo info, int position) {
		SimilarVodInfo similarInfo = (SimilarVodInfo) info;
		holder.title.setText(similarInfo.name);
		holder.subMessage.setText(similarInfo.duration_fmt);

		// 更新下载状态
		int downloadState = 0;
		// Download state is 2 when the item cannot be downloaded, 1 when it is cached for its
		// album and vod id, and 0 otherwise. For example, if_can_download 1 with nothing cached
		// gives 0, the normal download icon.
		if (similarInfo.if_can_download == 0) {
			// 不能下载
			downloadState = 2;
		} else {
			if (SocialActions.isInCache(similarInfo.album_id, similarInfo.vod_id)) {
				downloadState = 1;
			}
		}
		ImageLoader.getInstance().displayImage(similarInfo.cover_base_url, holder.imageView);

		setOperationState(holder.operation, 2, downloadState);

		holder.operation.setOnClickListener(new PlayerSimilarDownloadClickListener(this, position));
	}

	private void bindAlbumItem(ViewHolder holder, SimilarBaseInfo info, int position) {
		SimilarAlbumInfo similarInfo = (SimilarAlbumInfo) info;
		holder.title.setText(similarInfo.name);

		// Each speaker name is followed by a space, so names x and y give "x y ". With no speakers
		// the subtitle stays as getView cleared it.
		if (similarInfo.speaker_list != null && similarInfo.speaker_list.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < similarInfo.speaker_list.size(); i++) {
				sb.append(similarInfo.speaker_list.get(i).anchor_name).append(" ");
			}
			holder.subMessage.setText(context.getString(R.string.label_similar_anchor,
					similarInfo.speaker_status_name, sb.toString()));
		}

		//判断是否完结
		if (similarInfo.is_end == 1) {
			// is_end is passed as the status code: 1 selects the favourite icon driven by is_fav,
			// and 0 the subscribe icon driven by is_subscribe.
			setOperationState(holder.operation, similarInfo.is_end, similarInfo.is_fav);
		} else {
			setOperationState(holder.operation, similarInfo.is_end, similarInfo.is_subscribe);
		}
		
		ImageLoader.getInstance().displayImage(similarInfo.cover_base_url, holder.imageView);

		holder.operation.setOnClickListener(new PlayerSimilarSubscribeClickListener(this, position));
	}

	private void bindProgramItem(ViewHolder holder, SimilarBaseInfo info, int position) {
		SimilarProgramInfo similarInfo = (SimilarProgramInfo) info;
		holder.title.setText(similarInfo.program_name);
		holder.liveFlag.setVisibility(View.VISIBLE);

		StringBuilder sb = new StringBuilder();
		// A null or empty speaker array still sets the subtitle, with an empty name list.
		if (similarInfo.speaker_list != null && similarInfo.speaker_list.length > 0) {
			for (int i = 0; i < similarInfo.speaker_list.length; i++) {
				sb.append(similarInfo.speaker_list[i]).append(" ");
			}
		}
		holder.subMessage.setText(context.getString(R.string.label_similar_anchor2, sb.toString()));
		ImageLoader.getInstance().displayImage(similarInfo.cover_base_url, holder.imageView);

		setOperationState(holder.operation, 0, similarInfo.is_subscribe);

		holder.operation.setOnClickListener(new PlayerSimilarSubscribeRetryClickListener(this,
				position));
	}

	private void bindFmItem(ViewHolder holder, SimilarBaseInfo info, int position) {
		SimilarFmInfo similarInfo = (SimilarFmInfo) info;
		holder.title.setText(similarInfo.name + " " + similarInfo.frequency); // 名称+频率
		holder.subMessage.setText(context.getString(R.string.label_similar_genre,
				similarInfo.genre_name)); // 类型
		setOperationState(holder.operation, 1, similarInfo.is_fav);
		ImageLoader.getInstance().displayImage(similarInfo.cover_base_url, holder.imageView);
		holder.operation.setOnClickListener(new PlayerSimilarFmSubscribeClickListener(this,
				position));
	}

	/**
	 * Rebinds one row in place from its current data. itemView must be a row view returned by
	 * getView, because its tag holds the holder. Unlike getView, this does not reset the defaults
	 * first.
	 */
	public void refreshItem(View itemView, int position) {
		ViewHolder holder = (ViewHolder) itemView.getTag();
		bindByType(position, holder);
	}

	/**
	 * Holds one row's views, injected by ButterKnife from the ids below, and is stored as the row
	 * view's tag.
	 */
	static class ViewHolder {
		@Bind(R.id.item_similar_image)
		ImageView imageView;
		@Bind(R.id.item_similar_title)
		TextView title;
		@Bind(R.id.item_similar_sub_message)
		TextView subMessage;
		@Bind(R.id.item_similar_operation)
		ImageView operation;
		@Bind(R.id.item_similar_live_flag)
		TextView liveFlag;

		public ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}

}
