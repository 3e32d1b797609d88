/*
 * Lists the finished downloads of one album and lets the user flip their order, play an item, or
 * delete items in edit mode. Reloads go through basicHandler. Message 0 reads the list from
 * LocalCacheDao and reapplies any reversal. It sends the order to the server only when the stored
 * time string for the album differs from the current one. Message 1 builds a fresh adapter from
 * audioList. Reloads are posted from onResume, the album broadcast, edit toggling and the closing
 * of the player list window.
 */
package com.dalravik.tingting.ui.activity.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.download.DownloadUtil;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.AudioOrderRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.play.PlayerListWindow;
import com.dalravik.tingting.ui.adapter.AlbumShowAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.FileUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.CopyOnWriteArrayList;

public class AlbumShowListActivity extends BaseOtherActivity implements OnTingTingListener,PlayerListWindow.OnCloseListener{
	@Bind(R.id.download_add_more_icon)TextView mAddMore;
	@Bind(R.id.download_album_list) ListView malbum_list;
	@Bind(R.id.album_show_order)ImageView mAlbum_order;
	private AlbumShowAdapter adapter;
	CopyOnWriteArrayList<DownloadAudioListInfo> audioList;
	/**
	 * Handler message codes: 0 reloads the list and decides whether to submit the order, and 1
	 * rebuilds the adapter.
	 */
	private final int orderNone=0;
	private final int orderReverse=1;
	private boolean  editMode = false;
	@Bind(R.id.album_show_list_linearL)LinearLayout mAlbum_linearLayout;
	@Bind(R.id.album_show_Linear)LinearLayout mAlbum_show_Linear;
	@Bind(R.id.enter_album)LinearLayout mAlbum_enter_album;
	/**
	 * True while audioList is held reversed from the stored order; each reload reapplies the
	 * reversal, so the view keeps its order.
	 */
	private boolean  reversed = false;
	private AlbumReceiver receiver;
	private FullAlbumInfo albumInfo;
	private int albumType;
	/**
	 * Read from the AlbumId extra, with 0 as the default; -2 hides the header row, and the id also
	 * keys the order preference.
	 */
	int albumId;
	/**
	 * Sent back by onLeftImageClick along with the launching intent.
	 */
	private int resultCode=1;
	
	@Override
	public View initContentView() {
		return getContentView(R.layout.album_show_list);
	}
	
	@Override
	protected void onStart() {
		// A new receiver on each start pairs with the unregister call in onStop.
		receiver = new AlbumReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.Tt.receive.album.data");
		registerReceiver(receiver, filter);
		super.onStart();
	}

	@Override
	public void handleCreate() {
		miniPlayerView.attach(this);
		mAlbum_show_Linear.setOnClickListener(this);
		mAlbum_enter_album.setOnClickListener(this);
		setRightTextVisibility(View.VISIBLE);
		setRightTextContent(R.string.myfavorite_edit);
		albumId = getIntent().getIntExtra("AlbumId", 0);
		if(albumId == -2){
			mAlbum_linearLayout.setVisibility(View.GONE);
		}
		// albumInfo must be non-null here, because its title is read at once and later clicks read
		// its type.
		albumInfo = LocalCacheDao.getInstance(this).getDownloadAlbum(albumId);
		setCenterViewContent(albumInfo.title);
	}

	@Override
	protected void onCustomClick(final View view) {

		switch (view.getId()) {
		default:
			break;
		case R.id.enter_album:
			// Type 1 opens the program detail by program_id, and types 2 and 3 open the album
			// detail by albumId, both with request code 4; other types do nothing.
			albumType = albumInfo.album_type;
			if(albumType == 1){
				ActivityLauncher.openProgramDetailForResult(this, albumInfo.program_id,4);
				EventTracker.getInstance().trackProgramInformation(this, "download");
			}else if(albumType == 2 || albumType == 3){
				ActivityLauncher.openAlbumDetailForResult(this, albumId,4);
				EventTracker.getInstance().trackAlbumInformation(this, "download");
			}
			break;
		case R.id.album_show_Linear:
			// The list is reversed first. The icon is picked from the old flag, which then flips,
			// so the flag changes only when an adapter exists.
			reverseAudioList();
			if(adapter != null){
				adapter.setData(audioList);
				adapter.notifyDataSetChanged();
				if (reversed) {
					mAlbum_order.setImageResource(R.drawable.bottom_show);
				} else {
					mAlbum_order.setImageResource(R.drawable.top_show);
				}
				reversed = !reversed;
			}
			break;
		}
	}
	/**
	 * reverse audio list when click "order".
	 */
	public void reverseAudioList() {
		// Copies from the last index down, then clears the old list and swaps in the copy; [a,b,c]
		// becomes [c,b,a], and an empty list stays empty.
		CopyOnWriteArrayList<DownloadAudioListInfo> arr = new CopyOnWriteArrayList<DownloadAudioListInfo>();
		for (int i = audioList.size() - 1; i >= 0; i--) {
			arr.add(audioList.get(i));
		}
		audioList.clear();
		audioList = arr;
	}
	
	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case orderNone:
			// Fresh data arrives in stored order, so a reversed view is restored by reversing it
			// again.
			audioList = LocalCacheDao.getInstance(getApplicationContext()).getFinishedAlbumDownloads(albumId);
			if (reversed) {
				reverseAudioList();
			}
			// The audioOrder preference maps the album id to the time string of the last
			// submission; an empty or different value triggers a new submission, and an equal one
			// only shows the list.
			SharedPreferences sp=getSharedPreferences("audioOrder", MODE_PRIVATE);
			if(sp.getString(""+albumId, "").equals("")){
				submitAudioOrder();
			}else if(sp.getString(""+albumId, "").equals(TimeUtils.getCurrentTime(TimeUtils.TimeFormat.TimeFormat1))){
				showList();
			}else{
				submitAudioOrder();
			}
			break;
		case orderReverse:
			adapter = new AlbumShowAdapter(this);
			adapter.setEditable(editMode);
			adapter.setListener(this);
			adapter.setData(audioList);
			malbum_list.setAdapter(adapter);
			break;}
	}
	/**
	 * submit the audiolist sequence to the server
	 *
	 */
	private void submitAudioOrder(){
		// With zero or one row, nothing is sent or recorded, so the next reload checks again.
		if(audioList.size() > 1){
			DownloadUtil.writeSharedPreference(this, "audioOrder", "" + albumId, TimeUtils.getCurrentTime(TimeUtils.TimeFormat.TimeFormat1));	
			StringBuffer order = new StringBuffer();
			for(int i = 0; i<audioList.size(); i++){
				// Reading from the end undoes the display reversal, so voi ids 11, 12 and 13 in
				// stored order give "11,12,13" whether or not reversed is set.
				order.append(audioList.get(reversed ? audioList.size() - 1 - i : i).getVoi_id());
				if(i != audioList.size() -1){
					order.append(",");
				}
			}
			AudioOrderRequest audioOrder=null;
			// album_type 1 sends code 2 with program_id; types 2 and 3 send 1, -1 sends 3, and -2
			// sends 4, each with albumId; any other type leaves the request null.
			albumType = albumInfo.album_type;
			if(albumType == 1){
				audioOrder = new AudioOrderRequest(order.toString(), 2, albumInfo.program_id);
			}else if(albumType == 2 || albumType == 3){
				audioOrder = new AudioOrderRequest(order.toString(), 1, albumId);
			}else if(albumType == -1){
				audioOrder = new AudioOrderRequest(order.toString(), 3, albumId);
			}else if(albumType == -2){
				audioOrder = new AudioOrderRequest(order.toString(), 4, albumId);
			}
			AlbumOrderCallback callback = new AlbumOrderCallback(this, this, true);
			callback.execute(audioOrder);
		}else{
			showList();
		}
	}
	
	
	private int getAlbumType() {
		return albumInfo.album_type;
	}
	public class AlbumReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast with the album data action triggers a full reload through
			// basicHandler.
			basicHandler.sendEmptyMessage(orderNone);
		}
	}
	
	@Override
	protected void onStop() {
		if(receiver != null){
			unregisterReceiver(receiver);
		}
		super.onStop();
	}
	
	/**
	 * handles item callbacks from the adapter: plays the audio on "toPlayer",
	 * otherwise deletes the downloaded item
	 */
	@Override
	public void listenerMethod(int position, String clickType, int voi_id) {
		// Plays only outside edit mode; every other click type deletes the row at position,
		// guarded by a bounds check.
		if(clickType.equals("toPlayer")){
			if(!editMode){
				PlayOperationHelper.toPlayLocal(audioList.get(position).getAlbum_id(), audioList.get(position).getVoi_id());
				EventTracker.getInstance().trackPlayOnline(this, "download");
			}
		}else if(audioList != null && position < audioList.size()){
			// The database row is removed by the voi_id argument, but the file, cache entry and
			// list row come from position, so callers must pass a matching pair.
			LocalCacheDao.getInstance(this).deleteDownloadByVod(voi_id);
			DownloadAudioListInfo temp =  audioList.get(position);
			FileUtil.deleteFile(temp.getFile_path());
			SocialActions.removeFromCache(temp.getAlbum_id(), temp.getVoi_id());
			audioList.remove(position);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AlbumShowListActivity");
		MobclickAgent.onResume(this);
		basicHandler.sendEmptyMessage(orderNone);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AlbumShowListActivity");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * sets the result when the back key is pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// The back key returns result 1 without data, whereas onLeftImageClick returns
			// resultCode with the launching intent.
			setResult(1);
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * posts a message that builds the list adapter
	 */
	final void showList() {
		basicHandler.sendEmptyMessage(orderReverse);
	}
	
	private void setAddMoreIcon(int res) {
		Drawable top = getResources().getDrawable(res);
		// setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
		// first; the icon goes on the left side.
		top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
		mAddMore.setCompoundDrawables(top, null, null, null);
	}
	
	@Override
	protected void onLeftImageClick() {
		setResult(resultCode,getIntent());
		super.onLeftImageClick();
	}
	
	@Override
	protected void onRightTextClick() {
		super.onRightTextClick();
		// While editing, the enter and order controls are disabled; the reload posted below
		// carries the new editable flag into the adapter when it reaches message 1.
		editMode = !editMode;
		if (editMode) {
			setRightTextContent(R.string.edit_finish);
			setAddMoreIcon(R.drawable.add_dingyue_checked);
			mAlbum_enter_album.setEnabled(false);
			mAlbum_show_Linear.setEnabled(false);
		} else {
			setRightTextContent(R.string.myfavorite_edit);
			setAddMoreIcon(R.drawable.download_add_more);
			mAlbum_enter_album.setEnabled(true);
			mAlbum_show_Linear.setEnabled(true);
		}

		basicHandler.sendEmptyMessage(orderNone);
	}

	@Override
	public void onClose() {
		// 0 is the orderNone code, so closing the player list window reloads the list.
		basicHandler.sendEmptyMessage(0);
	}
}
