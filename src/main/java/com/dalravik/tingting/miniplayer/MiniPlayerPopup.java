/*
 * Shows a bottom dialog with two tabs, favorite radios on the left and play history on the right.
 * Each tab has its own list, adapter, page counter and more-to-load flag. Favorites load in two
 * stages: the presenter first returns all ids, which are split into batches of pageSize, and each
 * batch's details are then requested in turn. History is requested by page number. Results arrive
 * through the MyRadioView and PlayHistoryView callbacks, and list, pull-mode and dialog changes
 * are funnelled through handler. Deletes go from onIndexChanged through a confirmation dialog to
 * handler messages, and dismissing the dialog releases both lists.
 */
package com.dalravik.tingting.miniplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.common.config.MessageCodes;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.util.ScreenUtil;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.common.dialog.LoadingDialog;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.listener.OnIndexChangedListener;
import com.dalravik.tingting.listener.OnLoadListener;
import com.dalravik.tingting.presenter.MyRadioPresenter;
import com.dalravik.tingting.presenter.PlayHistoryPresenter;
import com.dalravik.tingting.ui.view.PlayHistoryView;
import com.dalravik.tingting.ui.view.MyRadioView;
import com.dalravik.tingting.ui.adapter.MiniPopFMAdapter;
import com.dalravik.tingting.ui.adapter.MiniPopHistoryAdapter;
import com.dalravik.tingting.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MiniPlayerPopup implements View.OnClickListener, OnIndexChangedListener, MyRadioView, PlayHistoryView{
	/**
	 * Called on dismiss only when dataChanged is set, that is, after a favorite was removed.
	 */
	OnLoadListener dismissListener;
	private Dialog dialog;
	public static interface PopupCallback{
		public abstract void onChanged();
	}
	Context context;
	PopupCallback popupCallback;
	private ImageView selectIcon;
	
	/**
	 * Serves as the favorite batch size, the history page size and the threshold: a result shorter
	 * than this is the last page.
	 */
	final private int pageSize = 20;
	
	PullToRefreshListView listView;
	private View emptyView;
	private TextView emptyMainText, emptySubText, emptyGoButton;
	private TextView rightTab, leftTab;
	/**
	 * Built on first use and reused afterwards.
	 */
	protected LoadingDialog loadingDialog = null;
	
	/**
	 * Holds the favorite ids in chunks of pageSize. It stays null until splitIdsIntoBatches runs
	 * and returns to null on release.
	 */
	private List<List<Integer>> idBatches = null; 
	
	/**
	 * These are handled by PopupHandler. MSG_REFRESH_LIST only ends the pull-up spinner.
	 */
	private static final int MSG_REMOVE_HISTORY = 0x01;
	private static final int MSG_HIDE_LOADING = 0x02;
	private static final int MSG_REFRESH_LIST = 0x03;
	List<FavoriteMyRadioItem> favoriteItems = new ArrayList<FavoriteMyRadioItem>();
	List<PlayHistoryBean> historyItems = new ArrayList<PlayHistoryBean>();
	MyRadioPresenter favoriteLoader;
	PlayHistoryPresenter historyLoader;
	MiniPopFMAdapter favoriteAdapter;
	MiniPopHistoryAdapter historyAdapter;
	/**
	 * favoritePage starts at 0 because it indexes idBatches, while historyPage starts at 1 as the
	 * page number sent to the loader. showLoading uses these start values to spot the first
	 * page. pendingDeletePosition is -1 when no delete is pending.
	 */
	private int favoritePage = 0, historyPage = 1, pendingDeletePosition = -1;
	/**
	 * The loaded flags make ShowTabRunnable fetch each tab only once. The hasMore flags drive the
	 * pull mode. showingFavorites is the current tab.
	 */
	boolean favoriteLoaded = false, historyLoaded = false, favoriteHasMore = true, historyHasMore = true, showingFavorites = true;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the popup, so every
	 * posted runnable and message runs there.
	 */
	Handler handler = new PopupHandler();
	boolean dataChanged = false;
	/**
	 * Set when showLoading opened the dialog for a first page, so that the next hideLoading hides
	 * the dialog instead of ending a pull refresh.
	 */
	boolean loadingRequested = false;

	/**
	 * The adapters get the list objects themselves, so addAll or remove followed by
	 * notifyDataSetChanged shows on screen. Passing this as their listener routes row delete
	 * requests to onIndexChanged.
	 */
	public MiniPlayerPopup(Context context) {
		this.context = context;
		favoriteLoader = new MyRadioPresenter(this);
		historyLoader = new PlayHistoryPresenter(this);
		favoriteAdapter = new MiniPopFMAdapter(context);
		favoriteAdapter.setData(favoriteItems);
		favoriteAdapter.setListener(this);
		historyAdapter = new MiniPopHistoryAdapter(context);
		historyAdapter.setData(historyItems);
		historyAdapter.setListener(this);
	}

	public void setCallback(PopupCallback callback) {
		this.popupCallback = callback;
	}

	/**
	 * Each call builds a fresh Dialog.
	 */
	public void showAt(View view) {
		dialog = new Dialog(context, R.style.defind_dialog);
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_mini_player_pop, null);
		bindViews(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(contentView);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The integer division comes first: a 1920 px screen gives 1920/4*3-4 = 1436 px.
        wl.height = ScreenUtil.getScreenHeight() / 4 * 3 - 4;
        wl.width = ScreenUtil.getScreenWidth();
        dialog.getWindow().setAttributes(wl);
        dialog.getWindow().setWindowAnimations(R.style.mini_player_pop_anim_style);
        dialog.setOnDismissListener(new MiniPlayerPopupDismissListener(this));
        dialog.show();
	}
	
	/**
	 * Nulling the list and adapter makes late showHistory callbacks return early instead of
	 * touching a dismissed view.
	 */
	final void releaseHistory() {
		historyPage = 1;
		historyAdapter = null;
		historyItems.clear();
		historyItems = null;
	}
	
	/**
	 * Once these are null, onFavoriteListLoaded returns early for late results.
	 */
	final void releaseFavorites() {
		favoritePage = 0;
		favoriteAdapter = null;
		favoriteItems.clear();
		favoriteItems = null;
		if(idBatches != null) {
			idBatches.clear();
			idBatches = null;		
		}
	}
	
	/**
	 * Wires the views to this popup and opens the last used tab.
	 */
	private void bindViews(final View view) {
		view.findViewById(R.id.mini_player_pop_bottom).setOnClickListener(MiniPlayerPopup.this);
		selectIcon = (ImageView) view.findViewById(R.id.mini_player_pop_select);
		listView = (PullToRefreshListView) view.findViewById(R.id.mini_player_pop_listview);
		setPullEnabled(true);
		emptyView = view.findViewById(R.id.mini_player_pop_empty);
        emptyMainText = (TextView) view.findViewById(R.id.mini_player_pop_empty_msg_1);
        emptySubText = (TextView) view.findViewById(R.id.mini_player_pop_empty_msg_2);
        emptyGoButton = (TextView) view.findViewById(R.id.mini_player_pop_empty_go);
        rightTab = (TextView) view.findViewById(R.id.mini_player_pop_top_right);
        leftTab = (TextView) view.findViewById(R.id.mini_player_pop_top_left);

        rightTab.setOnClickListener(MiniPlayerPopup.this);
        leftTab.setOnClickListener(MiniPlayerPopup.this);
        emptyGoButton.setOnClickListener(MiniPlayerPopup.this);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        // A stored -1, or no stored value, means favorites.
        showingFavorites = AppPrefs.getIntValueOrMinusOne("dmpLeftContent") == -1;
        // The first tab loads after 300 ms.
        switchTab(showingFavorites, 300l);
	}
	
	/**
	 * A tab click only switches when it changes the tab. The empty-state button closes the dialog
	 * and opens the home screen 500 ms later.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.mini_player_pop_top_left:
				if(!showingFavorites) 
					switchTab((showingFavorites = true), 0l);
				break;
			case R.id.mini_player_pop_top_right:
				if(showingFavorites) 
					switchTab((showingFavorites = false), 0l);
				break;
			case R.id.mini_player_pop_bottom:
				dismissDialog();
				break;
			case R.id.mini_player_pop_empty_go:
				dismissDialog();
				handler.postDelayed(new OpenHomeRunnable(this), 500l);
				break;
		}
	}
	
	/**
	 * The null check covers calls made before showAt.
	 */
	final void dismissDialog() {
		if(dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
	
	/**
	 * Colours and indicator change at once. ShowTabRunnable swaps the adapter and starts loading
	 * after delay.
	 */
	private void switchTab(final boolean favorites, final long delay) {
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		updateTabColors(favorites);
		updateIndicator(favorites);
		handler.postDelayed(new ShowTabRunnable(this, favorites), delay);
	}
	
	/**
	 * The change is posted so that it is safe to call from the worker thread started in
	 * onFavoriteIdsLoaded.
	 */
	void setPullEnabled(final boolean enabled) {
		handler.post(new PullModeRunnable(this, enabled));
	}
	
	private void updateTabColors(boolean favorites) {
		Resources res = TTApplication.getAppResources();
		int selectedColor = res.getColor(R.color.color_1fa7cb);
        int normalColor = res.getColor(R.color.color_333333);
        leftTab.setTextColor(favorites ? selectedColor : normalColor);
        rightTab.setTextColor(favorites ? normalColor : selectedColor);
	}
	
	/**
	 * The indicator is half the width between two 24 dp margins. At 1080 px and 72 px margins it
	 * is 468 px wide, and the right margin is 1080-72-468 = 540 on the favorites tab.
	 */
	private void updateIndicator(boolean favorites) {
        int screenWidth = ScreenUtil.getScreenWidth();
        int margin = DensityUtil.dip2px(TTApplication.getAppContext(), 24.0F);
        int iconWidth = (screenWidth - (margin * 2)) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectIcon.getLayoutParams();
        if(favorites)
        	layoutParams.setMargins(margin, 0, screenWidth - margin - iconWidth, 0);
        else
        	layoutParams.setMargins(screenWidth - margin - iconWidth, 0, margin, 0);
        selectIcon.setLayoutParams(layoutParams);
	}
	
	/**
	 * Chunks ids into runs of pageSize, with the last run taking the rest: 45 ids give 0-19, 20-39
	 * and 40-44.
	 */
	void splitIdsIntoBatches(List<Integer> ids) {
		int idsCount = ids.size();
		int expectedSize = 0;
		if(idsCount <= pageSize) {
			expectedSize = 1;
			handler.post(new DisableLoadMoreRunnable(this));
		} else {
			handler.post(new EnableLoadMoreRunnable(this));
			// Rounds up: 45/20 = 2, plus 1 for the remainder of 5, gives 3 batches.
			expectedSize = (idsCount / pageSize) + (idsCount % pageSize == 0 ? 0 : 1);	
		}
		List<Integer> surface;
		idBatches = new ArrayList<List<Integer>>(expectedSize);
		int j = 0;
		for(int e = 0; e < expectedSize;e++) {
			// j was left on the previous batch's last index, so this step moves it to the first
			// unused one.
			if(e != 0)
				j++;
			int toEnd;
			if(e == expectedSize - 1) 
				toEnd = idsCount - 1;
			else
				toEnd = e * pageSize + pageSize - 1;
			surface = new ArrayList<Integer>();
			for(;j <= toEnd;j++) 
				surface.add(ids.get(j));
			j = toEnd;
			idBatches.add(surface);
		}
	}
	
	/**
	 * Does nothing without a context or while the dialog is showing; otherwise it reuses the
	 * existing dialog.
	 */
	final void showLoadingDialog() {
		if(context == null || (loadingDialog != null && loadingDialog.isShowing()))
			return;
		String startLoading = TTApplication.getAppResources().getString(R.string.nowisloading);
		if(loadingDialog != null) {
			loadingDialog.setMessage(startLoading);
			loadingDialog.show();
		} else
			loadingDialog = LoadingDialog.show(context, null, startLoading, false, true);
	}
	
	final void hideLoadingDialog() {
		if(context == null)
			return;
		if(loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	/**
	 * Only the first page of the current tab gets the dialog, so pull-up loads show just the list
	 * spinner.
	 */
	@Override
	public void showLoading() {
		if((showingFavorites && favoritePage == 0) || (!showingFavorites && historyPage == 1)) {
			loadingRequested = true;
			showLoadingDialog();
		}
	}
	
	/**
	 * Otherwise it posts MSG_REFRESH_LIST so the pull spinner stops.
	 */
	@Override
	public void hideLoading() {
		if(loadingRequested) {
			loadingRequested = false;
			hideLoadingDialog();
			return;
		} else
			handler.obtainMessage(MSG_REFRESH_LIST).sendToTarget();
	}
	
	@Override
	public void showError(String errorCode, String errorMsg) {
		if(!TextUtils.isEmpty(errorMsg)) {
			ToastUtil.showToast(TTApplication.getAppContext(), errorMsg);
		}
	}

	/**
	 * Empty or null ids mean nothing to show. Batching and the first request run on a new thread.
	 */
	@Override
	public void onFavoriteIdsLoaded(final List<Integer> ids) {
		favoriteLoaded = true;
		if(ids == null || ids.size() == 0) {
			hideLoadingDialog();
			showEmptyState();
			return;
		}
		setPullEnabled(favoriteHasMore);
		new Thread(new AppendIdsRunnable(this, ids)).start();
	}
	
	/**
	 * Joins the current batch with commas, so [3, 7, 9] becomes "3,7,9". With 2 batches and
	 * favoritePage 2 it posts LoadEndRunnable instead.
	 */
	final void loadNextFavoritePage() {
		int count = idBatches.size();
		if(count == 0 || favoritePage > count - 1) {
			handler.post(new LoadEndRunnable(this));
			return;
		}
		StringBuffer bf = new StringBuffer();
		List<Integer> batch = idBatches.get(favoritePage);
		for(int v = 0; v < batch.size(); v++) {
			bf.append(batch.get(v));
			bf.append(",");
		}
		favoriteLoader.loadFavoriteList(bf.substring(0, bf.length() - 1));
	}
	
	/**
	 * historyPage starts at 1 and only advances in showHistory.
	 */
	final void loadNextHistoryPage() {
		historyLoader.loadHistoryPage(historyPage, pageSize);
	}

	/**
	 * An empty result ends loading and shows the empty state if no rows exist. A short page is the
	 * last one. A full page advances favoritePage, so 40 ids reach page 2 and the next pull ends
	 * the list.
	 */
	@Override
	public void onFavoriteListLoaded(final List<FavoriteMyRadioItem> list) {
		if(favoriteItems == null || favoriteAdapter == null)
			return;
		if(list == null || list.size() == 0) {
			if(favoriteItems.size() == 0)
				showEmptyState();
			favoriteHasMore = false;
			setPullEnabled(favoriteHasMore);
			return;
		}
		favoriteItems.addAll(list);
		favoriteAdapter.notifyDataSetChanged();
		if(list.size() < pageSize) {
			favoriteHasMore = false;
			setPullEnabled(favoriteHasMore);
		} else
			favoritePage++;
	}
	
	/**
	 * The texts follow the current tab.
	 */
	final void showEmptyState() {
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		if(showingFavorites) {
			emptyMainText.setText(R.string.mini_fm_no_data_main_content);
			emptySubText.setText(R.string.mini_fm_no_data_sub_content);
		} else {
			emptyMainText.setText(R.string.mini_history_no_data_main_content);
			emptySubText.setText(R.string.mini_history_no_data_sub_content);
		}
	}
	
	/**
	 * Runs on a worker thread and deletes the history entry at pendingDeletePosition from the
	 * local cache. The id it passes depends on the entry type: the vod id for VODs, the fm id for
	 * radios, and the album id for everything else.
	 */
	public class HistoryDeleteRunnable implements Runnable {

		@Override
		public void run() {
			PlayHistoryBean bean = historyItems.get(pendingDeletePosition);
			int delId;
			switch(bean.getEHItemType()) {
				case HI_TYPE_NORMAL_VOD:
					delId = bean.getVod_id();
					break;
					
				case HI_TYPE_NORMAL_FM:
					delId = bean.getFm_id();
					break;
				case HI_TYPE_BOKE_ALBUM:
				case HI_TYPE_PROGRAM_ALBUM:
				case HI_TYPE_NORMAL_ALBUM:
					delId = bean.getAlbum_id();
					break;
					default:
						delId = bean.getAlbum_id();
						break;
			}
			// A successful delete removes the row on the handler thread; a failed one only hides
			// the loading dialog.
			boolean deleted = LocalCacheDao.getInstance(context).deletePlayHistory(delId, bean.getEHItemType());
			if(deleted)
				handler.obtainMessage(MSG_REMOVE_HISTORY).sendToTarget();
			else
				handler.obtainMessage(MSG_HIDE_LOADING).sendToTarget();
		}
	}
	
	/**
	 * Saves the position that HistoryDeleteRunnable and removeFavorite later read, and asks for
	 * confirmation with a message that fits the tab.
	 */
	@Override
	public void onIndexChanged(int position) {
		String dialogMsg = showingFavorites ? "\u662f\u5426\u8981\u5220\u9664\u8be5\u7535\u53f0" : "\u662f\u5426\u8981\u5220\u9664\u8be5\u6761\u64ad\u653e\u5386\u53f2";
		pendingDeletePosition = position;
		new CommonDialog.Builder(context)
			.setMessage(dialogMsg)
			.setNegativeButton("\u53d6\u6d88", new CancelListener(this))
			.setPositiveButton(R.string.ok, new DeleteConfirmListener(this, position))
			.create()
			.show();
	}

	/**
	 * Runs on the handler thread after FavoriteHelper reports success.
	 */
	final void removeFavorite() {
		handler.obtainMessage(MSG_HIDE_LOADING).sendToTarget();
		PlayerState.getInstance().setLoading(false);
		favoriteItems.remove(pendingDeletePosition);
		favoriteAdapter.notifyDataSetChanged();
		// When the list drops to exactly 5 rows and more exist, the next batch is requested to
		// refill it.
		if(favoriteHasMore && favoriteItems.size() == 5) 
			loadNextFavoritePage();
		if(favoriteItems.size() == 0)
			showEmptyState();
		dataChanged = true;
	}
	
	/**
	 * This is the history counterpart of removeFavorite, and it requests the next page at 5 rows.
	 */
	final void removeHistory() {
		handler.obtainMessage(MSG_HIDE_LOADING).sendToTarget();		
		historyItems.remove(pendingDeletePosition);
		historyAdapter.notifyDataSetChanged();	
		if(historyHasMore && historyItems.size() == 5) 
			loadNextHistoryPage();
		if(historyItems.size() == 0)
			showEmptyState();
	}
	
	/**
	 * Every message-driven step of the popup runs here. getPopup gives HandlerHideRunnable access
	 * to the outer popup.
	 */
	public class PopupHandler extends Handler {

		MiniPlayerPopup getPopup() {
			return MiniPlayerPopup.this;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
				case MSG_REMOVE_HISTORY:
					removeHistory();
					// The reset comes after the removal, which still needs the stored position.
					pendingDeletePosition = -1;
					break;
					
				// sent through the handler given to FavoriteHelper once the favorite is cancelled
				case MessageCodes.CANCEL_FAVORITE_SUCCESS:
					removeFavorite();
					pendingDeletePosition = -1;
					break;
					
				case MSG_HIDE_LOADING:
					// The hide runs 80 ms later rather than at once.
					handler.postDelayed(new HandlerHideRunnable(this), 80l);
					break;
					
				case MSG_REFRESH_LIST:
					listView.onRefreshComplete();
					break;
					
					default:
						break;
			}
		}
	}

	/**
	 * Mirrors onFavoriteListLoaded: it returns early after release, and a full page advances
	 * historyPage.
	 */
	@Override
	public void showHistory(List<PlayHistoryBean> list) {
		if(historyItems == null || historyAdapter == null)
			return;
		this.historyLoaded = true;
		if(list == null || list.size() == 0) {
			if(historyItems.size() == 0)
				showEmptyState();
			historyHasMore = false;
			setPullEnabled(historyHasMore);
			return;
		}
		historyItems.addAll(list);
		historyAdapter.notifyDataSetChanged();		
		if(list.size() < pageSize) {
			historyHasMore = false;
			setPullEnabled(historyHasMore);
		} else
			historyPage++;
	}

	@Override
	public void onHistoryCleared(boolean chose) {
		
	}
	
	public void setDismissListener(OnLoadListener dismissListener) {
		this.dismissListener = dismissListener;
	}
}
