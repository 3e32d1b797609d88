/*
 * Shows the user's favorite FM stations in pages of 20. presenter.loadFavoriteIds answers in
 * onFavoriteIdsLoaded, which starts FmRefreshRunnable on a new thread. mergeIds rebuilds the
 * ordered id list and splits it into pages, and saveCurrentPage asks the presenter for one page.
 * onFavoriteListLoaded appends that page and advances pageIndex. Deleting goes through a confirm
 * dialog into cancelFavorite, which records removed ids and writes the remaining ids back to
 * AppPrefs. Edit mode turns on dragging, and a drop reorders allIds via moveItem.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.play.operator.PlayOperationHelper;
import com.dalravik.tingting.presenter.MyRadioPresenter;
import com.dalravik.tingting.ui.view.MyRadioView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.FavoriteMyRadioAdapter;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.ToastUtil;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的fm页面
 */
public class MyFmActivity extends BaseOtherActivity implements AdapterView.OnItemClickListener,OnTingTingListener,XListView.OnLoadListener,MyRadioView{
	
	@Bind(R.id.txt_myfm_edit)
	TextView EidtTV;
	@Bind(R.id.txt_myfm_add)
	TextView addTv;
	private MyRadioPresenter presenter;
	FavoriteMyRadioAdapter adapter;
	@Bind(R.id.txt_myfm_empty)
	TextView mEmptyTv;
	@Bind(R.id.xlist_myfm)	XListView mListView;
	private DragSortController dragController;
	private boolean editMode=false;
	/**
	 * pageCount is set by splitIntoPages. pageIndex is the next page to request. selectedPosition
	 * is written by listenerMethod and read by cancelFavorite.
	 */
	private int pageCount=0;
	private int pageSize=20;
	private int pageIndex=0;
	private int selectedPosition=-1;

	private boolean loading=false;
	ArrayList<FavoriteMyRadioItem> items=new ArrayList<FavoriteMyRadioItem>();

	/**
	 * splitIntoPages only appends to this list, so onResume clears it before reloading.
	 */
	private ArrayList<ArrayList<Integer>> pageIds=new ArrayList<ArrayList<Integer>>();
	ArrayList<Integer> allIds=new ArrayList<Integer>();
	/**
	 * Ids deleted on this screen. They are subtracted from the saved ids and, in moveItem, from
	 * allIds.
	 */
	private ArrayList<Integer> removedIds=new ArrayList<Integer>();
	boolean resultChanged=false;
	public int totalCount=0;
	private DragSortListView.DropListener dragListener=new MyFmDragListener(this);
	public static final int RESULT_CHANGED = 2;

	@Override
	public View initContentView() {
		//加载布局
		View vew=getContentView(R.layout.activity_myfm);
		return vew;
	}

	
	@Override
	public void handleCreate() {
		//调用方法
		initListView();
		//标题栏标题
		setCenterViewContent(R.string.myradio);
		//请求MyRadio数据
		presenter = new MyRadioPresenter(this);
		adapter=new FavoriteMyRadioAdapter(this);
		//设置适配器
		mListView.setAdapter(adapter);
		adapter.setData(items);
		adapter.setListener(this);
		// The first onResume reloads only when this shared flag is set, so clearing it here stops
		// a second load right after the one below.
		PlayerState.getInstance().setLoading(false);

		presenter.loadFavoriteIds();
	}
	@Override
	protected void onLeftImageClick() {
		if (resultChanged) {
			setResult(RESULT_CHANGED);
		}
		finish();
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyFmActivity"); // [统计页面]
		MobclickAgent.onResume(this);
		PlayerState state = PlayerState.getInstance();
		// When another screen has set the shared flag, all paging state is reset and the ids are
		// loaded again from the start.
		if(state.isLoading()){
			state.setLoading(false);
			editMode = false;
			items.clear();
			adapter.notifyDataSetChanged();
			removedIds.clear();
			pageIds.clear();
			pageCount = 0;
			pageIndex = 0;
			presenter.loadFavoriteIds();
			EidtTV.setEnabled(true);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyFmActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCustomClick(View v) {
		
	}

	private void initListView(){
		//开启上拉加载
		mListView.setPullLoadEnable(true);
		//初始化监听
		mListView.setOnLoadListener(this);
		//设置拖动为不可用
		mListView.setDragEnabled(false);
		//初始化拖动
		this.dragController=createDragController(mListView);
		//为列表设置控制器
		mListView.setFloatViewManager(dragController);
		//为当前浮点对象设置ouTouch监听
		mListView.setOnTouchListener(dragController);

		mListView.setDropListener(dragListener);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onFavoriteIdsLoaded(List<Integer> ids) {
		if(ids==null || ids.size()==0){
			showEmptyState();
			dismissDlg();
		}else{
			// A non-empty id list is handled on a new thread by FmRefreshRunnable.
			new Thread(new FmRefreshRunnable(this,ids)).start();
		}

	}

	@Override
	public void onFavoriteListLoaded(List<FavoriteMyRadioItem> list) {
		// Example with pageCount 3: a full page at pageIndex 0 keeps load-more on and moves
		// pageIndex to 1. On the last page (index 2), or on any page shorter than 20, load-more is
		// turned off.
		if (list.size() < pageSize) {
			mListView.setPullLoadEnable(false);
		} else {
			if (pageIndex != (pageCount - 1)) {
				mListView.setPullLoadEnable(true);
				pageIndex += 1;
		} else {
				mListView.setPullLoadEnable(false);
			}
		}

		items.addAll(list);
		adapter.notifyDataSetChanged();
		updateEditMode();
	}

	@Override
	public void showLoading() {
		loading = true;
		showProgressDlg();
	}

	@Override
	public void hideLoading() {
		// The flag tells a dialog-backed load, set by showLoading, from a pull-up load-more, which
		// only needs stopLoadMore.
		if (loading) {
			loading = false;
			dismissDlg();
		} else {
			mListView.stopLoadMore();
		}

	}

	/**
	 * Keeps the old ids that are still favorites, in their old order, and puts ids new to the list
	 * in front. Old [5,3,9] with new [9,7,5,8] keeps [5,9], collects [7,8] and gives [7,8,5,9].
	 * allIds then becomes that same list object, which is split into pages before the page at
	 * pageIndex is requested.
	 */
	final void mergeIds(ArrayList<Integer> oldIds,List<Integer> newIds){
		ArrayList<Integer> pageIds=new ArrayList<Integer>();
		oldIds.retainAll(newIds);
		for(int id:newIds){
			if(!oldIds.contains(id)){
				pageIds.add(id);
			}
		}

		oldIds.addAll(0,pageIds);
		allIds=oldIds;
		splitIntoPages(oldIds);
		saveCurrentPage();

	}

	@Override
	public void showError(String error, String msg) {
		if(!TextUtils.isEmpty(msg)){
			ToastUtil.show(TTApplication.getAppContext(), msg);
		}
	}

	/**
	 * Splits the list into pages. For 45 ids, pageCount is 45/20 + 1 = 3, giving ids 0–19, 20–39
	 * and 40–44. Any size up to 20 gives a single page, and the last page always ends at size-1.
	 */
	private void splitIntoPages(List<Integer> allIds){
		int size=allIds.size();
		if(size<=pageSize){
			pageCount=1;
		}
		else{
			pageCount=size/pageSize+(size%pageSize==0?0:1);
		}

		int startPos=0,endPos=0;
		for(int pageIndex=0;pageIndex<pageCount;pageIndex++){
			startPos=pageIndex==0?startPos:endPos+1;
			endPos=pageIndex==pageCount-1?size-1:pageSize*pageIndex+pageSize-1;
			ArrayList<Integer> pageIds=new ArrayList<Integer>();
			while(startPos<=endPos){
				LogUtil.d("id:"+String.valueOf(allIds.get(startPos)));
				pageIds.add(allIds.get(startPos++));
			}
			
			this.pageIds.add(pageIds);
		}

	}

	/**
	 * Joins the page at pageIndex with commas and drops the trailing comma, so [7,8,5] becomes
	 * "7,8,5". It expects splitIntoPages to have created that page.
	 */
	private void saveCurrentPage(){
		final ArrayList<Integer> pageIds=this.pageIds.get(pageIndex);
		StringBuffer buffer=new StringBuffer();
		for(int i=0;i<pageIds.size();i++){
			buffer.append(pageIds.get(i)).append(",");
		}
		String strIds=buffer.substring(0,buffer.length()-1);
		presenter.loadFavoriteList(strIds);
	

	}

	@Override
	public void onRefresh() {

	}

	/**
	 * Requests the page at pageIndex, which onFavoriteListLoaded has already advanced.
	 */
	@Override
	public void onLoadMore(){
		saveCurrentPage();
	}

	/**
	 * Parses the comma-separated ids stored in AppPrefs and skips empty parts, so the trailing
	 * comma from saveIdList is harmless: "8,5," gives [8,5]. A part that is not a number throws
	 * NumberFormatException.
	 */
	final ArrayList<Integer> getSavedIds(){
		ArrayList<Integer> ids=new ArrayList<Integer>();

		String idText= AppPrefs.getFmIds();
		String[] idParts=idText.split(",");
		for(int i=0;i<idParts.length;i++){
			if(!TextUtils.isEmpty(idParts[i])){
				ids.add(Integer.parseInt(idParts[i]));
			}
		}

		return ids;
	}


	@OnClick({R.id.txt_myfm_edit,R.id.txt_myfm_add})
	public void OnClick(View view){
		switch (view.getId()) {
		case R.id.txt_myfm_edit:
			editMode=!editMode;
			updateEditMode();
			break;
		case R.id.txt_myfm_add:
			// Any RESULT_CHANGED from this screen is caught in onActivityResult.
			startActivityForResult(new Intent(this,AddRadioActivity.class), 1);
			break;
		default:
			break;
		}
	}


	/**
	 * The adapter calls this for a delete; the position is kept for cancelFavorite once the dialog
	 * is confirmed.
	 */
	@Override
	public void listenerMethod(int position, String str, int tf) {
		selectedPosition=position;
		showDeleteConfirm(position);
	}

	@Override
	public void cancelFavorite(FavoriteItem item) {
		super.cancelFavorite(item);
		removedIds.add(items.get(selectedPosition).getFmId());
		items.remove(selectedPosition);
		adapter.notifyDataSetChanged();
		// When exactly 5 rows remain and more ids exist, the next page is fetched. For example, 45
		// ids with 3 removed gives 3+5 < 45.
		if(items.size()==5 && removedIds.size()+5<allIds.size()){
			onLoadMore();
		}
		showEmptyState();
		saveRemainingIds();
		basicHandler.postDelayed(new FmDismissDialogRunnable(this), 80);
	}

	/**
	 * A child that returns RESULT_CHANGED marks this screen. onBackPressed and onLeftImageClick
	 * then pass that result on.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_CHANGED){
			resultChanged=true;
		}
	}


	@Override
	public void onBackPressed() {
		if(resultChanged){
			setResult(RESULT_CHANGED);
		}
		super.onBackPressed();
	}

	private void updateEditMode(){
		// Does nothing before handleCreate creates the adapter.
		if(adapter!=null){
			if(editMode){
				mListView.setDragEnabled(true);
				EidtTV.setText(R.string.add_myradio_complete_edit);
				setAddButtonStyle(R.drawable.add_dingyue_checked_no_edit,R.color.color_999999);
				addTv.setEnabled(false);
			}else{
				EidtTV.setText(R.string.btn_myfm_edit);
				setAddButtonStyle(R.drawable.ic_common_add,R.color.color_ff1fa7cb);
				mListView.setDragEnabled(false);
				addTv.setEnabled(true);
			}

			adapter.setEditMode(editMode);
		}
	}

	private void setAddButtonStyle(int resId,int colorId){
		Drawable drawable= getResources().getDrawable(resId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		addTv.setCompoundDrawables(drawable, null, null, null);
		addTv.setTextColor(getResources().getColor(colorId));
	}

	/**
	 * Acts only when no items remain: it shows the empty view, turns off load-more and editing,
	 * and restores the add button.
	 */
	private void showEmptyState(){
		if(items.size()==0){
			mListView.setEmptyView(mEmptyTv);
			mListView.setPullLoadEnable(false);
			EidtTV.setEnabled(false);
			EidtTV.setText(R.string.btn_myfm_edit);
			setAddButtonStyle(R.drawable.ic_common_add, R.color.color_ff1fa7cb);
			addTv.setEnabled(true);
		}
	}

	private void showDeleteConfirm(int position){
		mAlertDialog = new CommonDialog.Builder(MyFmActivity.this)
						.setMessage("确定要删除此数据吗")
						.setNegativeButton("取消", new FmDialogCancelListener(this))
						.setPositiveButton("确定",new FmFavoriteConfirmListener(this, position))
					.create();

		mAlertDialog.show();
	}
	public DragSortController createDragController(DragSortListView listView){
		DragSortController controller=new DragSortController(listView);
		controller.setDragHandleId(R.id.img_myfm_sort);
		controller.setDragInitMode(totalCount);
		return controller;
	}

	/**
	 * Removes deleted ids first so that from and to index the visible order, then takes out the
	 * entry at index from and inserts destIndex at index to. With [7,8,5,9], from 0, to 2 and
	 * destIndex 7, the result is [8,5,7,9].
	 */
	final void moveItem(int from,int to,int destIndex,int originIndex){
		allIds.removeAll(removedIds);
		allIds.remove(from);
		allIds.add(to,destIndex);
		
		new Thread(new MyFmLoadRunnable(this)).start();
	}

	/**
	 * Writes each id followed by a comma, so [8,5] is stored as "8,5,".
	 */
	final void saveIdList(ArrayList<Integer> oldIds){
		StringBuffer buffer=new StringBuffer();
		for(int i=0;i<oldIds.size();i++){
			buffer.append(oldIds.get(i)).append(",");
		}
		AppPrefs.setFmIds(buffer.toString());
	}

	/**
	 * Reads the saved ids, takes out everything deleted on this screen and writes the rest back.
	 */
	private void saveRemainingIds(){
		ArrayList<Integer> allIds=getSavedIds();
		
		allIds.removeAll(this.removedIds);
		saveIdList(allIds);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is shifted down by one before indexing items, so row 1 maps to items[0].
		FavoriteMyRadioItem item = items.get(position-1);
		PlayOperationHelper.toPlayLive(item.getFmId());
		
		EventTracker.getInstance().trackPlayLive(this, "myradio");
	}
	




}
