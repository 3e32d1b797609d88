/*
 * Puts a page of the user's collected items into MyFavoriteVodActivity's list after CollectionTask
 * returns a response. The callback writes straight into the activity's fields. Type 1 fills
 * audioItems and vodAdapter, type 2 fills albumItems and albumAdapter, and each records the page
 * it loaded. Page 1 replaces the list and later pages append to it. An adapter is built and
 * attached to listView only when the activity has none yet. The success path and the three
 * overridden failure handlers each end the pull-to-refresh.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.request.CollectionRequest;
import com.dalravik.tingting.response.CollectionResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.CollectionTask;
import com.dalravik.tingting.ui.adapter.FavoriteAdapter;
import com.dalravik.tingting.ui.adapter.MyFavoriteVodAdapter;

import java.util.ArrayList;

class CollectionCallback extends CollectionTask {
	private final MyFavoriteVodActivity activity;
	/**
	 * Picks which list the response fills: 1 for episodes, 2 for albums. Any other value skips
	 * list handling but still ends the refresh and calls dismissDlg.
	 */
	private final int type;
	/**
	 * The request that was sent. Its page number decides between replacing the list (page 1) and
	 * appending to it (any other page).
	 */
	private final CollectionRequest request;

	CollectionCallback(MyFavoriteVodActivity activity, Context context, boolean checkLoginStatus,
			String access_token, int type, CollectionRequest request) {
		super(context, checkLoginStatus, access_token);
		this.activity = activity;
		this.type = type;
		this.request = request;
	}

	@Override
	protected void onSuccess(Object response) {
		showCollections((CollectionResponse) response);
	}

	/**
	 * Picks one of four branches from two facts: whether the adapter exists and whether this is
	 * page 1. Example: the adapter exists and page 3 returns 20 items, so they are appended to
	 * audioItems and updateData redraws the longer list with the current vodCheckedStates.
	 */
	protected void showCollections(CollectionResponse collections) {
		if (this.type == 1) { // 单集
			if (collections.data.audioList.size() > 0) {
				if (this.activity.vodAdapter == null && this.request.page == 1) {
					// The old list object is emptied first. The field is then pointed at the
					// response's own list rather than a copy, so later pages are appended into
					// that list.
					this.activity.audioItems.clear();
					this.activity.audioItems = (ArrayList) collections.data.audioList;
					// The activity is passed both as context and as favorite listener. The same
					// vodCheckedStates map is handed over, so ids marked in that map by the id
					// callbacks appear as checked.
					this.activity.vodAdapter = new MyFavoriteVodAdapter(
							this.activity,
							this.activity.audioItems,
							this.activity.vodCheckedStates);
					this.activity.vodAdapter
							.setFavoriteListener(this.activity);
					this.activity.listView
							.setAdapter(this.activity.vodAdapter);
				} else if (this.activity.vodAdapter != null
						&& this.request.page == 1) {
					this.activity.audioItems.clear();
					this.activity.audioItems = (ArrayList) collections.data.audioList;
					this.activity.vodAdapter.updateData(
							this.activity.audioItems,
							this.activity.vodCheckedStates);
				} else if (this.activity.vodAdapter == null
						&& this.request.page != 1) {
					// No adapter yet but a later page: the rows go onto whatever audioItems
					// already holds, and then the adapter is built over that list.
					this.activity.audioItems.addAll((ArrayList) collections.data.audioList);
					this.activity.vodAdapter = new MyFavoriteVodAdapter(
							this.activity,
							this.activity.audioItems,
							this.activity.vodCheckedStates);
					this.activity.vodAdapter
							.setFavoriteListener(this.activity);
					this.activity.listView
							.setAdapter(this.activity.vodAdapter);
				} else {
					// Append path: the new page is added to the current list and the adapter is
					// refreshed with it.
					this.activity.audioItems.addAll((ArrayList) collections.data.audioList);
					if (this.activity.vodAdapter != null) {
						this.activity.vodAdapter.updateData(
								this.activity.audioItems,
								this.activity.vodCheckedStates);
					} else {
						this.activity.vodAdapter = new MyFavoriteVodAdapter(
								this.activity,
								this.activity.audioItems,
								this.activity.vodCheckedStates);
						this.activity.vodAdapter
								.setFavoriteListener(this.activity);
						this.activity.listView
								.setAdapter(this.activity.vodAdapter);
					}
				}
				// Recorded only after a non-empty page, so an empty reply leaves vodPage at its
				// previous value.
				this.activity.vodPage = this.request.page;
				this.activity.listView
						.setOnItemClickListener(this.activity);
			} else {
				// An empty page always shows a toast. Only on page 1 does it also clear the list
				// or switch to the empty view.
				this.activity.showToast(R.string.discover_no_fm_value);
				if (this.request.page == 1) {
					// If an adapter exists, the list is emptied in place. Otherwise listView is
					// hidden and emptyView shows the empty-episode text.
					if (this.activity.vodAdapter != null) {
						this.activity.audioItems.clear();
						this.activity.vodAdapter.updateData(
								this.activity.audioItems,
								this.activity.vodCheckedStates);
					} else {
						this.activity.listView.setVisibility(View.GONE);
						this.activity.emptyView.setVisibility(View.VISIBLE);
						this.activity.emptyView
								.setText(R.string.my_private_radio_vod_list_empty);
					}
				}
			}
		} else if (this.type == 2) { // 专辑
			// Follows the episode branch, but uses FavoriteAdapter with setAlbumItems instead of
			// passing the list to the constructor, and keeps no checked-state map.
			if (collections.data.albumList.size() > 0) {
				if (this.activity.albumAdapter == null
						&& this.request.page == 1) {
					this.activity.albumItems.clear();
					this.activity.albumItems = (ArrayList) collections.data.albumList;
					this.activity.albumAdapter = new FavoriteAdapter(
							this.activity,
							FavoriteType.FAVORITETYPE_ALBUM);
					this.activity.albumAdapter
							.setAlbumItems(this.activity.albumItems);
					this.activity.listView
							.setAdapter(this.activity.albumAdapter);
				} else if (this.activity.albumAdapter != null
						&& this.request.page == 1) {
					this.activity.albumItems.clear();
					this.activity.albumItems = (ArrayList) collections.data.albumList;
					this.activity.albumAdapter
							.setAlbumItems(this.activity.albumItems);
				} else if (this.activity.albumAdapter == null
						&& this.request.page != 1) {
					this.activity.albumItems
							.addAll((ArrayList) collections.data.albumList);
					this.activity.albumAdapter = new FavoriteAdapter(
							this.activity,
							FavoriteType.FAVORITETYPE_ALBUM);
					this.activity.albumAdapter
							.setAlbumItems(this.activity.albumItems);
					this.activity.listView
							.setAdapter(this.activity.albumAdapter);
				} else {
					this.activity.albumItems
							.addAll((ArrayList) collections.data.albumList);
					if (this.activity.albumAdapter != null) {
						this.activity.albumAdapter
								.setAlbumItems(this.activity.albumItems);
					} else {
						this.activity.albumAdapter = new FavoriteAdapter(
								this.activity,
								FavoriteType.FAVORITETYPE_ALBUM);
						this.activity.listView
								.setAdapter(this.activity.albumAdapter);
					}
				}
				// albumPage is kept apart from vodPage, so each list keeps its own paging
				// position.
				this.activity.albumPage = this.request.page;
				this.activity.listView
						.setOnItemClickListener(this.activity);
			} else {
				this.activity.showToast(R.string.discover_no_fm_value);
				if (this.request.page == 1) {
					if (this.activity.albumAdapter != null) {
						this.activity.albumItems.clear();
						this.activity.albumAdapter
								.setAlbumItems(this.activity.albumItems);
					} else {
						this.activity.listView.setVisibility(View.GONE);
						this.activity.emptyView.setVisibility(View.VISIBLE);
						this.activity.emptyView
								.setText(R.string.my_private_radio_vod_album_list_empty);
					}
				}
			}
		}
		// Runs for every successful response, empty or not, ending the pull-to-refresh and calling
		// dismissDlg.
		this.activity.pullToRefreshList.onRefreshComplete();
		this.activity.dismissDlg();
    }
	
	/**
	 * Each failure path calls pullToRefreshList.onRefreshComplete() after the parent's handling, as the success
	 * path does.
	 */
	@Override
	protected void onNoNetWorkException(){
		super.onNoNetWorkException();
		this.activity.pullToRefreshList.onRefreshComplete();
	}
	
	@Override
	protected void onDataException(ErrorCodeResp errResp){
		super.onDataException(errResp);
		this.activity.pullToRefreshList.onRefreshComplete();
	}
	
	@Override
	protected void onServerException(){
		super.onServerException();
		this.activity.pullToRefreshList.onRefreshComplete();
	}
}
