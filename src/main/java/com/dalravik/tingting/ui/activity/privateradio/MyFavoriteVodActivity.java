/*
 * Lets the user add sounds from their favorites to a private radio or to one of its programs, or
 * remove them, with tabs for favorite sounds and favorite albums. handleCreate reads the entry
 * type and the ids already in the target, then marks those ids as selected on a worker thread
 * before any list is shown. Tapping a sound's favorite control sends an add or remove request
 * through IntentExtras with basicHandler. processMessage then uses selectedPosition to update the
 * matching item. Ids coming back from search and batch-add are merged into the same maps.
 * onBackPressed returns the collected added and removed ids to the caller.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.FavoriteAlbumItem;
import com.dalravik.tingting.bean.FavoriteAudioItem;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.request.AddVodIntoMyRadioRequest;
import com.dalravik.tingting.request.CollectionRequest;
import com.dalravik.tingting.request.DeleteVodFromMyRadioRequest;
import com.dalravik.tingting.request.MyPrivateRadioVodIdRequest;
import com.dalravik.tingting.request.PrivateFmVodRequest;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.activity.my.BatchAddPrivateFMActivity;
import com.dalravik.tingting.ui.activity.search.SearchHomePageActivity;
import com.dalravik.tingting.ui.adapter.FavoriteAdapter;
import com.dalravik.tingting.ui.adapter.MyFavoriteVodAdapter;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 私人电台 - 添加我的收藏音频页面
 */
public class MyFavoriteVodActivity extends BaseOtherActivity implements
		AdapterView.OnItemClickListener, MyFavoriteVodAdapter.FavoriteClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * Last page loaded for each tab; onPullUpToRefresh asks for the page after these. currentTab
	 * is 1 for favorite sounds and 2 for favorite albums.
	 */
	int vodPage = 1;
	int albumPage = 1;
	private int currentTab = 1;

	RadioButton vodRadio;
	private RadioButton albumRadio;
	private RelativeLayout titleBarLayout;

	PullToRefreshListView pullToRefreshList;
	ListView listView;
	TextView emptyView;

	/**
	 * Only records add or remove results confirmed in processMessage. getAddedIds and
	 * getRemovedIds read it when the page closes.
	 */
	HashMap<Integer, Boolean> vodCheckedStates = new HashMap<Integer, Boolean>(); // 标签选中
																					// ，用来标识已经添加的和未添加的节目
																					// 与selectedVods相对应
	ArrayList<FavoriteAudioItem> audioItems = new ArrayList<FavoriteAudioItem>();// 声音类型数据
	ArrayList<FavoriteAlbumItem> albumItems = new ArrayList<FavoriteAlbumItem>();

	/**
	 * Comes from the VOD_IDS extra and seeds selectedVods in InitSelectionThread.
	 */
	private ArrayList<Integer> vodIds = new ArrayList<Integer>(); // 电台下或栏目下的所有节目id
	MyFavoriteVodAdapter vodAdapter;
	FavoriteAdapter albumAdapter;
	/**
	 * Full selection state the sound adapter draws from. true means the sound is in the target,
	 * false means it was removed. A missing key means it was never in the target.
	 */
	@SuppressLint("UseSparseArrays")
	Map<Integer, Boolean> selectedVods = new HashMap<Integer, Boolean>(); // 当前节目是否被选中
																			// ,
																			// 用来标识当前选中
																			// 与vodCheckedStates相对应
	private final int vodType = 1; // 收藏声音类型
	private final int searchRequestCode = 16;// 打开搜索页
	private final int batchAddRequestCode = 21;// 打开批量添加页面

	/**
	 * Row whose add or remove is pending; processMessage reads it to find the item when the result
	 * message arrives.
	 */
	int selectedPosition = -1;
	/**
	 * 0x500 adds to a radio and 0x501 adds to a program. handleCreate overwrites this with the
	 * intent extra.
	 */
	private int entryType = 0x500; // 进入类型，从电台中添加加入声音、从栏目中添加声音

	private int radioId = -1; // 电台 Id
	private int programId = -1; // 栏目 Id

	/**
	 * Once true, back navigation returns a result with the id lists instead of closing plainly.
	 */
	private boolean dataChanged = false; // 声音数据是否已经改变

	private ArrayList<Integer> addedIds = new ArrayList<Integer>();// 新增的vod_id列表
	private ArrayList<Integer> removedIds = new ArrayList<Integer>();// 移除的vod_id列表

	@SuppressLint("InflateParams")
	@Override
	public View initContentView() {
		View fragView = getContentView(R.layout.activity_favorite_vod);

		pullToRefreshList = (PullToRefreshListView) fragView
				.findViewById(R.id.my_favorite_vod_list);
		pullToRefreshList.setOnRefreshListener(this);

		listView = pullToRefreshList.getRefreshableView();
		listView.setOnItemClickListener(this);

		emptyView = (TextView) fragView
				.findViewById(R.id.my_favorite_vod_list_empty);

		titleBarLayout = (RelativeLayout) fragView
				.findViewById(R.id.my_favorite_vod_select_titlebar_layout);
		titleBarLayout.setOnClickListener(this);

		vodRadio = (RadioButton) fragView.findViewById(R.id.my_favorite_vod_tv);
		vodRadio.setOnClickListener(this);
		albumRadio = (RadioButton) fragView
				.findViewById(R.id.my_favorite_vod_album_tv);
		albumRadio.setOnClickListener(this);

		return fragView;
	}

	@Override
	public void handleCreate() {
		setRightLayoutHide();
		setCenterViewContent(R.string.my_private_radio_vod_list_title_value);
		// A missing extra gives -1, which closes the page at once. Both valid types show a
		// progress dialog while InitSelectionThread seeds the selection.
		entryType = getIntent().getIntExtra(
				"key_to_add_vod_to_radio_or_program", -1);
		switch (entryType) {
		case -1:
			finish();
			break;

		case 0x500:// 从电台中添加
			radioId = getIntent().getIntExtra(IntentExtras.RADIO_ID, -1);
			vodIds = getIntent().getIntegerArrayListExtra(IntentExtras.VOD_IDS);
			new InitSelectionThread().start();
			showProgressDlg(R.string.loading_message);
			break;
		case 0x501:// 从栏目中添加
			radioId = getIntent().getIntExtra(IntentExtras.RADIO_ID, -1);
			programId = getIntent().getIntExtra(IntentExtras.PROGRAM_ID, -1);
			vodIds = getIntent().getIntegerArrayListExtra(IntentExtras.VOD_IDS);
			new InitSelectionThread().start();
			showProgressDlg(R.string.loading_message);
			break;
		default:
			break;
		}

	}

	/**
	 * A Thread to perform initialize the selection state for user
	 */
	public class InitSelectionThread extends Thread {
		final MyFavoriteVodActivity activity = MyFavoriteVodActivity.this;

		@Override
		public void run() {
			super.run();
			int vodSize = vodIds.size();
			if (vodSize > 0) {
				for (int i = 0; i < vodSize; i++) {
					selectedVods.put(vodIds.get(i), true);
				}
			}
			basicHandler.post(new PerformClickRunnable(this));
		}
	}

	/**
	 * 请求电台下的全部声音
	 * 
	 * @param radioId
	 */
	private void loadAllVodIds(int radioId) {
		// Asks for page 1 with a page size of 1000 and the "return_all_ids" argument, and hands
		// the result to FavoriteIdsCallback.
		MyPrivateRadioVodIdRequest request = new MyPrivateRadioVodIdRequest(
				radioId, 1, 1000, "return_all_ids");
		new FavoriteIdsCallback(this, this).execute(request);
	}

	/**
	 * 请求栏目下的全部声音Id列表
	 * 
	 * @param programId
	 */
	private void loadAllProgramVodIds(int programId) {
		PrivateFmVodRequest request = new PrivateFmVodRequest(programId, 1,
				"return_all_ids");
		new FavoriteFmVodCallback(this, this).execute(request);
	}

	private void loadCollection(int type, int offset, boolean showLoading) {
		// The second argument is a page number rather than a row offset. For example, offset 2
		// with pageSize 20 asks for the second page of 20.
		CollectionRequest request = new CollectionRequest(type, offset, pageSize);
		new CollectionCallback(this, this, showLoading,ApiUrls.COLLECTION_LIST,type,request).execute(request);
	}

	/**
	 * 电台列表页分页大小
	 */
	protected static final int pageSize = 20;

	@Override
	protected void onCustomClick(View v) {
		switch (v.getId()) {
		// Opens search with search type 4355. A radio target sends ADD_TARGET_TYPE 1 with the
		// radio id, and a program target sends 0 with both the radio and program ids.
		case R.id.my_favorite_vod_select_titlebar_layout:
			Intent intentSearch = new Intent(this, SearchHomePageActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt(IntentExtras.SEARCH_TYPE,
					4355);
			if (entryType == 0x500) {
				bundle.putInt(IntentExtras.RADIO_ID, radioId);
				bundle.putInt(IntentExtras.ADD_TARGET_TYPE, 1);
			} else {
				bundle.putInt(IntentExtras.RADIO_ID, radioId);
				bundle.putInt(IntentExtras.PROGRAM_ID, programId);
				bundle.putInt(IntentExtras.ADD_TARGET_TYPE, 0);
			}
			intentSearch.putExtras(bundle);
			startActivityForResult(intentSearch, searchRequestCode);
			EventTracker.getInstance().trackSearchClick(this,"privateRadio");
			break;
		case R.id.my_favorite_vod_tv:
			// If the sound adapter already exists, it is refilled from the cached list and
			// selection, and the empty text is shown when there are no sounds. Otherwise the first
			// page is loaded without a loading dialog.
			currentTab = 1;
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			if (vodAdapter != null) {
				if (audioItems.size() > 0) {
					emptyView.setVisibility(View.GONE);
					pullToRefreshList.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText(R.string.my_private_radio_vod_list_empty);
					pullToRefreshList.setVisibility(View.GONE);
				}
				vodAdapter.updateData(audioItems, selectedVods);
				listView.setAdapter(vodAdapter);
			} else {
				loadCollection(currentTab, 1, false);
			}
			break;
		case R.id.my_favorite_vod_album_tv:
			// Same as the sound tab, but for albums; the album adapter gets no selection map.
			currentTab = 2;
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			if (albumAdapter != null) {
				if (albumItems.size() > 0) {
					emptyView.setVisibility(View.GONE);
					pullToRefreshList.setVisibility(View.VISIBLE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
					emptyView
							.setText(R.string.my_private_radio_vod_album_list_empty);
					pullToRefreshList.setVisibility(View.GONE);
				}
				albumAdapter.setAlbumItems(albumItems);
				listView.setAdapter(albumAdapter);
			} else {
				loadCollection(currentTab, 1, false);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 从搜索页点击添加返回
		case searchRequestCode:
			// The returned add and remove lists are merged into the result lists and applied to
			// selectedVods. Removals are applied after additions, so an id that appears in both
			// lists ends up unselected.
			if (resultCode == IntentExtras.RESULT_VOD_CHANGED) {
				dataChanged = true;
				ArrayList<Integer> addIds = data.getIntegerArrayListExtra("addlist");
				ArrayList<Integer> deleteList = data.getIntegerArrayListExtra("removelist");
				addedIds.addAll(addIds);
				removedIds.addAll(deleteList);
				for (Integer id : addIds) {
					selectedVods.put(id, true);
				}
				for (Integer id : deleteList) {
					selectedVods.put(id, false);
				}
				if (vodAdapter != null) {
					vodAdapter.updateData(audioItems, selectedVods);
				}
			}
			break;
		// 从专辑列表点击进入批量添加返回
		case batchAddRequestCode:
			// Batch-add only returns additions, which are marked selected and recorded as changes.
			if (resultCode == RESULT_OK) {
				ArrayList<Integer> addList = data.getIntegerArrayListExtra("addAlbumlist");
				addedIds.addAll(addList);
				for (Integer id : addList) {
					selectedVods.put(id, true);
				}
				if (vodAdapter != null) {
					vodAdapter.updateData(audioItems, selectedVods);
				}
				dataChanged = true;
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void processMessage(Message msg) {
		switch (msg.what) {
		// The two groups of message codes are handled the same way. On success, vodCheckedStates
		// and selectedVods both change for the item at selectedPosition, and the adapter is
		// refreshed. On failure, only a toast is shown.
		case 285212672: // 添加至我的电台成功
			showToast(R.string.my_private_radio_detail_add_vod_success);
			vodCheckedStates.put(audioItems.get(selectedPosition).getVod_id(),true);//移入已添加ID列表
			selectedVods.put(audioItems.get(selectedPosition).getVod_id(), true);// 选中当前项
			vodAdapter.updateData(audioItems, selectedVods);
			break;
		case 285212673: // 添加至我的电台失败
			showToast(R.string.my_private_radio_detail_add_vod_failed);
			break;
		case 285212674: // 删除已收藏声音成功
			showToast(R.string.my_private_radio_detail_delete_vod_success);
			vodCheckedStates.put(audioItems.get(selectedPosition).getVod_id(),false);//移出已添加ID列表
			selectedVods.put(audioItems.get(selectedPosition).getVod_id(), false);// 取消选中当前项
			vodAdapter.updateData(audioItems, selectedVods);
			break;
		case 285212675: // 删除已收藏声音失败
			showToast(R.string.my_private_radio_detail_delete_vod_failed);
			break;
		case 301989888: // 添加至我的电台成功
			vodCheckedStates.put(audioItems.get(selectedPosition).getVod_id(),true);//移入已添加ID列表
			showToast(R.string.my_private_radio_detail_add_vod_success);
			selectedVods.put(audioItems.get(selectedPosition).getVod_id(), true);// 选中当前项
			vodAdapter.updateData(audioItems, selectedVods);
			break;
		case 301989889: // 添加至我的电台失败
			showToast(R.string.my_private_radio_detail_add_vod_failed);
			break;
		case 301989890: // 删除已收藏声音成功
			vodCheckedStates.put(audioItems.get(selectedPosition).getVod_id(),false);//移出已添加ID列表
			showToast(R.string.my_private_radio_detail_delete_vod_success);
			selectedVods.put(audioItems.get(selectedPosition).getVod_id(), false);// 取消选中当前项
			vodAdapter.updateData(audioItems, selectedVods);
			break;
		case 301989891: // 删除已收藏声音失败
			showToast(R.string.my_private_radio_detail_delete_vod_failed);
			break;

		default:
			break;
		}
		super.processMessage(msg);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are read at position - 1, so the first list position that reaches here, 1, maps to
		// item 0. On the sound tab a tap plays the sound; on the album tab it opens batch-add for
		// that album.
		if (currentTab == 1) {
			PlayOperationHelper.toPlayVod("", audioItems.get(position - 1)
					.getVod_id());
		} else if (currentTab == 2) {
			openBatchAdd(albumItems.get(position - 1).getAlbum_id(),albumItems.get(position - 1).getProgram_id(), albumItems.get(position - 1).getAlbum_type());
		}
	}
	
	/**
	 * 打开批量添加页面
	 * @param albumId
	 * @param programId
	 * @param albumType
	 */
	private void openBatchAdd(int albumId, int programId,int albumType) {
		Intent intent = new Intent(this, BatchAddPrivateFMActivity.class);
		// Album type 1 is identified by its program id, and any other type by its album id. The
		// add target is the radio for entry type 0x500 and the program otherwise.
		if(albumType == 1){
			intent.putExtra(IntentExtras.ALBUM_PROGRAM_ID, programId);
		}else{
			intent.putExtra(IntentExtras.ALBUM_ID, albumId);
		}
		intent.putExtra(IntentExtras.BATCH_ADD_FROM, 1);
		intent.putExtra(IntentExtras.ALBUM_TYPE, albumType);
		if (entryType == 0x500) {
			intent.putExtra(IntentExtras.ADD_TO_RADIO, true);
			intent.putExtra(IntentExtras.TARGET_ID, radioId);
		} else {
			intent.putExtra(IntentExtras.ADD_TO_RADIO, false);
			intent.putExtra(IntentExtras.TARGET_ID, this.programId);
		}	
		startActivityForResult(intent, batchAddRequestCode);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> base) {
		// 下拉刷新不做处理
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> base) {
		// Requests the page after the last one counted for the current tab. For example, with
		// vodPage at 1 it asks for page 2.
		if (currentTab == 1) {
			loadCollection(currentTab , vodPage + 1, false);
		} else if (currentTab == 2) {
			loadCollection(currentTab , albumPage + 1, false);
		}
	}

	@Override
	public void onFavoriteClick(int position) {
		if (!dataChanged) {
			dataChanged = true;
		}
		// Saved before the request is sent so that the result handled in processMessage updates
		// this row.
		selectedPosition = position;
		FavoriteAudioItem item = audioItems.get(position);
		// A sound mapped to true is removed from the target. A sound mapped to false, or not in
		// the map at all, is added. The call goes to the program or the radio depending on
		// entryType.
		if (selectedVods.containsKey(item.getVod_id())) {
			if (selectedVods.get(item.getVod_id())) {
				// 如果是已选中的声音，再次点击则标识取消选中，需要删除已有的声音
				switch (entryType) {
				case 0x501:
					IntentExtras.removeVodsFromProgram(MyFavoriteVodActivity.this, programId, item.getVod_id() + "", true,basicHandler);
					break;
				case 0x500:
					IntentExtras.removeVodFromRadio(MyFavoriteVodActivity.this, radioId,item.getVod_id(), true, basicHandler);
					break;
				default:
					break;
				}
			} else {
				// 没有选中的声音，则表示添加当前声音至电台或栏目
				switch (entryType) {
				case 0x501:
					IntentExtras.addVodsToProgram(MyFavoriteVodActivity.this, programId, item.getVod_id() + "", true,basicHandler);
					break;
				case 0x500:
					IntentExtras.addVodsToRadio(MyFavoriteVodActivity.this, radioId,item.getVod_id() + "", true, basicHandler);
					break;
				default:
					break;
				}
			}
		} else {
			// 选中的声音Map对象中没有这个数据，表示新添加的项目
			switch (entryType) {
			case 0x501:
				IntentExtras.addVodsToProgram(MyFavoriteVodActivity.this, programId, item.getVod_id() + "", true,basicHandler);
				break;
			case 0x500:
				IntentExtras.addVodsToRadio(MyFavoriteVodActivity.this, radioId,item.getVod_id() + "", true, basicHandler);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 从电台删除已添加的声音
	 * 
	 * @param radioId
	 * @param vodId
	 * @param showLoading
	 */
	private void removeVodFromMyRadio(int radioId, int vodId,
			boolean showLoading) {
		// Sends the single vod id as a string and handles the reply in DeleteVodFromRadioCallback.
		DeleteVodFromMyRadioRequest request = new DeleteVodFromMyRadioRequest(
				radioId, String.valueOf(vodId));
		new DeleteVodFromRadioCallback(this, this, showLoading)
				.execute(request);
	}

	/**
	 * 从服务器添加当前vodId至电台
	 * 
	 * @param radioId
	 * @param vodId
	 * @param showLoading
	 */
	private void addVodToMyRadio(int radioId, int vodId, boolean showLoading) {
		// Sends the single vod id as a string and handles the reply in
		// FavoriteVodAddToRadioCallback.
		AddVodIntoMyRadioRequest request = new AddVodIntoMyRadioRequest(
				radioId, String.valueOf(vodId));
		new FavoriteVodAddToRadioCallback(this, this, showLoading).execute(request);
	}

	@Override
	protected void onLeftImageClick() {
		 onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		// Returns RESULT_VOD_CHANGED with "addList" and "removeList" to the page that opened this
		// one. Without changes, normal back handling closes the page.
		if (dataChanged) { // 有过新增 、减少动作
			switch (entryType) {
			case 0x500: // 新增至电台
				Intent intentRadio = new Intent(this, PrivateRadioDetailActivity.class);
				intentRadio.putExtra("addList", getAddedIds());
				intentRadio.putExtra("removeList", getRemovedIds());
				setResult(IntentExtras.RESULT_VOD_CHANGED, intentRadio);
				finish();
				break;
			case 0x501: // 新增至栏目
				Intent intentProgram = new Intent(this,ProgramByRadioDetailActivity.class);
				intentProgram.putExtra("addList", getAddedIds());
				intentProgram.putExtra("removeList", getRemovedIds());
				setResult(IntentExtras.RESULT_VOD_CHANGED, intentProgram);
				finish();
				break;
			default:
				break;
			}
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * 获取新增的vod项ID列表,ID对应的boolean值为TRUE
	 * 
	 * @return
	 */
	private ArrayList<Integer> getAddedIds() {
		// Appends every id marked true in vodCheckedStates to addedIds, which may already hold ids
		// from search or batch-add, and returns that list. For example, with {5=true, 7=false}, id
		// 5 is appended.
		ArrayList<Integer> addIds = new ArrayList<Integer>();
		for (Map.Entry<Integer, Boolean> entry : vodCheckedStates.entrySet()) {
			if (entry.getValue()) {
				addIds.add(entry.getKey());
			}
		}
		addedIds.addAll(addIds);
		return addedIds;
	}

	/**
	 * 获取移除的vod项ID列表，ID对应boolean值为FALSE
	 * 
	 * @return
	 */
	private ArrayList<Integer> getRemovedIds() {
		// Mirrors getAddedIds for entries marked false. With {5=true, 7=false}, id 7 is appended
		// to removedIds.
		ArrayList<Integer> removeIds = new ArrayList<Integer>();
		for (Map.Entry<Integer, Boolean> entry : vodCheckedStates.entrySet()) {
			if (!entry.getValue()) {
				removeIds.add(entry.getKey());
			}
		}
		removedIds.addAll(removeIds);
		return removedIds;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page name and activity are reported to Umeng analytics, paired with the calls in
		// onPause.
		MobclickAgent.onPageStart("MyFavoriteVodActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyFavoriteVodActivity");
		MobclickAgent.onPause(this);
	}

}
