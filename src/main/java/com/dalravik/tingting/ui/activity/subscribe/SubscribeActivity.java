/*
 * Shows the user's subscribed albums page by page, with a drag-sort edit mode and a button that
 * opens SubscribeAddActivity. handleCreate sets up the list and the presenter and asks for the
 * subscribed ids. When the ids arrive, the list is empty or a background task starts.
 * mergeSubscribeIds orders the ids, cuts them into pages of pageSize and loads the page at
 * pageIndex; onSubscribeListLoaded appends that page and advances pageIndex for the next
 * onLoadMore. Cancelled ids collect in removedIds and are stripped from the comma-separated id
 * string kept in AppPrefs.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.presenter.SubscribePresenter;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ToastUtil;
import com.dalravik.tingting.mview.XListView;
import com.dalravik.tingting.response.SubscribeGetResponse;
import com.dalravik.tingting.ui.view.SubscribeView;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.SubscribeAlubmAdapter;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的订阅页面
 */

public class SubscribeActivity extends BaseOtherActivity implements AdapterView.OnItemClickListener, XListView.OnLoadListener, SubscribeView {

  @Bind(R.id.llayout_subscribe_edit)
  LinearLayout mEdit_subscribe;
  @Bind(R.id.llayout_subscribe_add)
  LinearLayout mAdd_subscribe;
  @Bind(R.id.txt_subscribe_edit_test)
  TextView mLeftTextView;
  @Bind(R.id.img_subscribe_add)
  ImageView mRightImageView;
  @Bind(R.id.txt_subscribe_add)
  TextView mRightTextView;
  @Bind(R.id.xlist_subscribe)
  XListView mListView;
  @Bind(R.id.txt_subscribe_empty)
  TextView mNoData;
  /** 分页总页数 */
  private int pageCount = 0;
  /** 每页的容量 */
  private int pageSize = 20;
  /** 当前页的索引 */
  private int pageIndex = 0;
  /** 是否处于编辑模式 */
  private boolean editing = false;

  /**
   * Set by showLoading, so hideLoading can tell a dialog load from a pull-up load.
   */
  private boolean progressShowing = false;

  SubscribeAlubmAdapter adapter;

  /** 用户订阅的id信息, 因为要进行分页操作,以二维数组的形式保存 */
  private ArrayList<ArrayList<Integer>> pages = new ArrayList<ArrayList<Integer>>();

  /** 保存用户订阅信息 */
  ArrayList<SubscribeGetResponse.SubscribedAlbum> subscribeInfos = new ArrayList<SubscribeGetResponse.SubscribedAlbum>();

  /** 保存用户订阅的id */
  ArrayList<Integer> subscribedIds = new ArrayList<Integer>();

  /** 已经删除的Id */
  private ArrayList<Integer> removedIds = new ArrayList<Integer>();

  /** 拖拽控制器 */
  private DragSortController dragController;

  /**
   * Passed to setDragInitMode when initListView creates the controller, so it must be set before
   * handleCreate runs.
   */
  public int dragMode;

  /**
   * 拖拽排序监听
   */
  private DragSortListView.DropListener dragSortListener = new SubscribeDragListener(this);
  private SubscribePresenter presenter;

  @Override
  public View initContentView() {
    return getContentView(R.layout.avtivity_subscribe);
  }

  /**
   * 初始化ListView中的一些属性，包括OnItemClickListener,DragController等
   */
  private void initListView() {
    mListView.setPullLoadEnable(true);
    mListView.setOnLoadListener(this);

    // Dragging stays off until edit mode is switched on in updateEditMode.
    mListView.setDragEnabled(false);

    //设置拖拽控制器
    dragController = createDragController(mListView);
    // 设置浮动视图管理者dragListView
    mListView.setFloatViewManager(dragController);

    // 设置触摸监听用来触发拖拽
    mListView.setOnTouchListener(dragController);
    // 设置拖拽监听
    mListView.setDropListener(dragSortListener);

    mListView.setOnItemClickListener(this);
  }

  @Override
  public void handleCreate() {
    //初始化ListView
    initListView();
    setCenterViewContent(R.string.my_sub);

    presenter = new SubscribePresenter(this);
    adapter = new SubscribeAlubmAdapter(this, subscribeInfos, basicHandler);
    mListView.setAdapter(adapter);

    // Clears the buffering flag, which onResume uses as a signal to reload everything.
    PlayerState.getInstance().setBuffering(false);

    presenter.loadSubscribeIds();
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("SubscribeActivity");
    MobclickAgent.onResume(this);

    // If the buffering flag was set while the page was away, all paging state is reset before the
    // ids are reloaded. pages must be cleared first, because splitIntoPages only appends to it.
    if(PlayerState.getInstance().isBuffering()) {
      PlayerState.getInstance().setBuffering(false);
      editing = false;
      subscribeInfos.clear();
      updateEditMode();
      removedIds.clear();
      pages.clear();
      pageCount = 0;
      pageIndex = 0;
      presenter.loadSubscribeIds();
    }
  }

  @Override
  public void onSubscribeIdsLoaded(List<Integer> subscribeIds) {
    dismissDlg();
    // No ids means no paging at all: only the empty view is shown.
    if (subscribeIds.size() == 0) {
      updateEmptyView();
    } else {
      new Thread(new SubscribeActivityRefreshTask(this, subscribeIds)).start();
    }
  }

  //合并数据
  void mergeSubscribeIds(ArrayList<Integer> subscribedIdsInPrefs, List<Integer> newItemIds) {
    // Keeps the ids from prefs that are still subscribed, in their saved order, and puts newly
    // seen ids in front in server order. Example: prefs [3,1,2], server [4,2,3] gives retained
    // [3,2], added [4], result [4,3,2]. The passed list is changed in place and becomes
    // subscribedIds.
    ArrayList<Integer> toAddedIds = new ArrayList<Integer>();

    subscribedIdsInPrefs.retainAll(newItemIds);

    for (int id : newItemIds) {
      if (!subscribedIdsInPrefs.contains(id)) {
        toAddedIds.add(id);
      }
    }

    subscribedIdsInPrefs.addAll(0, toAddedIds);
    subscribedIds = subscribedIdsInPrefs;
    splitIntoPages(subscribedIdsInPrefs);
    loadPage();
  }

  /**
   * 从SharedPrefs中获取用户订阅的ids
   *
   * @return List<Integer>
   */
  final ArrayList<Integer> getSubscribedIdsFromPrefs() {
    // Splits on commas and skips empty pieces, such as the trailing one that persistSubscribeIds
    // writes: "5,9," gives [5,9]. A piece that is not a number makes parseInt throw
    // NumberFormatException.
    String[] strings = AppPrefs.getSubIds().split(",");
    ArrayList<Integer> ids = new ArrayList<Integer>();
    for (int i = 0; i < strings.length; i++) {
      if (!TextUtils.isEmpty(strings[i])) {
        ids.add(Integer.parseInt(strings[i]));
      }
    }
    return ids;
  }

  @Override
  public void onSubscribeListLoaded(List<SubscribeGetResponse.SubscribedAlbum> results) {
    // A page shorter than pageSize ends paging. A full page moves pageIndex on unless it was the
    // last page. Example: 45 ids give 3 pages; pages 0 and 1 return 20 each, moving the index to
    // 2; page 2 returns 5 and pull-up is disabled. With exactly 40 ids, page 1 is full but is also
    // the last page, so paging stops and the index stays.
    if (results.size() < pageSize) {
      mListView.setPullLoadEnable(false);
    } else {
      if (pageIndex != pageCount - 1) {
        mListView.setPullLoadEnable(true);
        pageIndex++;
      } else {
        mListView.setPullLoadEnable(false);
      }
    }
    // Results are appended, so earlier pages stay in the list.
    subscribeInfos.addAll(results);
    adapter.setData(subscribeInfos);
    adapter.notifyDataSetChanged();

    updateEmptyView();
    //刷新编辑状态
    refreshEditState();
  }

  @Override
  public void cancelSubscribe(SubscribeItem subscribeItem) {
    // The item's type value is used as a position in subscribeInfos; out-of-range positions are
    // ignored.
    if (subscribeItem.getType() < subscribeInfos.size()) {
      removedIds.add(subscribeItem.getId());
      subscribeInfos.remove(subscribeItem.getType());

      //列表只剩5条且还有未加载的订阅时, 继续加载
      if (subscribeInfos.size() == 5 && removedIds.size() + 5 < subscribedIds.size()) {
        loadPage();
      }

      persistSubscribeIds();
      // The dialog is dismissed after an 80 ms delay through the handler.
      basicHandler.postDelayed(new DismissDialogTask(this), 80);
      updateEmptyView();
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * 刷新列表
   */
  @Override
  public void onSubscribeAdded(int id) {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

  }

  /** 按照页面容量，给用户订阅的Id分页 */
  private void splitIntoPages(List<Integer> subscribedIds) {
    //总订阅数
    int countOfSubscriptions = subscribedIds.size();

    // 分页
    if (countOfSubscriptions <= pageSize) {
      // pageCount is the ceiling of count / pageSize: 45 / 20 gives 2 + 1 = 3. An empty list still
      // gives one page, and that page is empty.
      pageCount = 1;
    } else {
      pageCount =
          countOfSubscriptions / pageSize + ((countOfSubscriptions % pageSize == 0) ? 0 : 1);
    }

    // 对原数据集分页
    int start = 0;
    int end = 0;
    /**
     * pageSize = 3: 1,2,3,4,5,6,7 => [(0,2),(3,5),(6)]
     */
    for (int i = 0; i < pageCount; i++) {
      // Page i covers indexes from pageSize * i to pageSize * (i + 1) - 1, and the last page ends
      // at the final id.
      if (i == 0) {
        start = 0;
      } else {
        start = end + 1;
      }

      if (i == pageCount - 1) {
        end = countOfSubscriptions - 1;
      } else {
        end = pageSize * i + pageSize - 1;
      }

      // 将List切分为多个List,保存在一个二位集合Pages中
      ArrayList<Integer> myList = new ArrayList<Integer>();
      for (int j = start; j <= end; j++) {
        myList.add(subscribedIds.get(j));
      }
      // Pages are appended, so any existing pages stay ahead of the new ones.
      pages.add(myList);
    }
  }

  /** 加载指定索引的页面 */
  private void loadPage() {
    StringBuffer ids = new StringBuffer();
    // Needs pageIndex < pages.size() and a non-empty page: on an empty page, substring(0, -1)
    // throws.
    ArrayList<Integer> idsInPages = pages.get(pageIndex);
    for (int i = 0; i < idsInPages.size(); i++) {
      ids.append(idsInPages.get(i));
      ids.append(",");
    }

    // Drops the trailing comma, so ids 4, 7 and 9 become "4,7,9".
    String subscribeIds = ids.substring(0, ids.length() - 1);

    presenter.loadSubscribeInfo(subscribeIds);
  }

  @Override
  protected void onCustomClick(View v) {

  }

  @OnClick({ R.id.llayout_subscribe_edit, R.id.llayout_subscribe_add }) public void OnClick(View view) {
    switch (view.getId()) {
      //编辑按钮点击事件
      case R.id.llayout_subscribe_edit:
        // Toggles editing; updateEditMode then updates the header, the drag state and the adapter.
        editing = !editing;
        updateEditMode();
        break;
      //添加按钮点击事件
      case R.id.llayout_subscribe_add:
        // SubscribeAddActivity is opened with request code 0 only when the network is available.
        if (!NetworkUtil.isNetworkAvailable()) {
          ToastUtil.show(SubscribeActivity.this, R.string.net_check_connect);
        } else {
          startActivityForResult(new Intent(this, SubscribeAddActivity.class), 0);
        }
        break;
    }
  }

  /**
   * 更新编辑/添加 相关按钮是否处于可用模式
   */
  private void updateEditMode() {
    if (editing) {
      mLeftTextView.setText(R.string.subscribe_edit_suc);
      mRightImageView.setImageResource(R.drawable.add_dingyue_checked_no_edit);
      mRightTextView.setTextColor(getResources().getColor(R.color.color_999999));
      // While editing, the add button is disabled and rows can be dragged.
      mAdd_subscribe.setEnabled(false);

      mListView.setDragEnabled(true);
    } else {
      mLeftTextView.setText(R.string.btn_subscribe_edit);
      mRightImageView.setImageResource(R.drawable.ic_common_add);
      mRightTextView.setTextColor(getResources().getColor(R.color.color_1fa7cb));
      mAdd_subscribe.setEnabled(true);

      mListView.setDragEnabled(false);
    }

    refreshEditState();
  }

  /**
   * 更新编辑状态
   */
  private void refreshEditState() {
    if (adapter != null) {
      adapter.setEditing(editing);
      adapter.notifyDataSetChanged();
    }
  }

  /** 更新空数据视图状态 */
  private void updateEmptyView() {
    if (subscribeInfos.size() == 0) {
      mNoData.setVisibility(View.VISIBLE);
      mListView.setEmptyView(mNoData);
      // An empty list disables the edit button and restores the non-editing header look; the
      // editing flag itself is left unchanged.
      mEdit_subscribe.setEnabled(false);
      mLeftTextView.setText(R.string.btn_subscribe_edit);
      mRightImageView.setImageResource(R.drawable.ic_common_add);
      mRightTextView.setTextColor(getResources().getColor(R.color.color_1fa7cb));
      mAdd_subscribe.setEnabled(true);
    } else {
      mNoData.setVisibility(View.GONE);
      mEdit_subscribe.setEnabled(true);
    }
  }

  @Override
  public void showLoading() {
    progressShowing = true;
    showProgressDlg();
  }

  @Override
  public void hideLoading() {

    // A load without the dialog came from pull-up, so only the list's load-more footer is stopped.
    if (progressShowing) {
      progressShowing = false;
      dismissDlg();
    } else {
      mListView.stopLoadMore();
    }
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore() {
    // Uses the pageIndex already advanced by onSubscribeListLoaded.
    loadPage();
  }

  @Override
  public void showError(String type, String message) {
    if (!TextUtils.isEmpty(message)) {
      ToastUtil.show(TTApplication.getContext(), message);
    }
  }

  /**
   * 创建拖拽控制器
   *
   * @param dslv {@link DragSortListView}
   * @return DragSortController
   */
  public DragSortController createDragController(DragSortListView dslv) {
    DragSortController controller = new DragSortController(dslv);
    // A drag can start only from the view with id img_subscribe_selected inside a row.
    controller.setDragHandleId(R.id.img_subscribe_selected);
    controller.setDragInitMode(dragMode);
    return controller;
  }

  /*
   *拖拽完成后的回调方法
   * @param from int
   * @param to int
   * @param id int
   * @param state int
   */
  final void reorderSubscribe(int from, int to, int id, int state) {

    // Removed ids are dropped first, so list positions match the rows shown after cancellations.
    // Example: [4,3,2] with from 0, to 2 and id 4 gives [3,2,4].
    subscribedIds.removeAll(removedIds);

    subscribedIds.remove(from);
    subscribedIds.add(to, id);
    new Thread(new SubscribeActivityLoadTask(this)).start();
  }

  /**
   * 排序后,重新保存订阅信息
   */
  void persistSubscribeIds(ArrayList<Integer> subscribeIds) {
    // Writes every id followed by a comma, such as "3,2,4,"; getSubscribedIdsFromPrefs skips the
    // empty last piece.
    StringBuffer subIds = new StringBuffer();
    for (int i = 0; i < subscribeIds.size(); i++) {
      subIds.append(subscribeIds.get(i));
      subIds.append(",");
    }
    AppPrefs.setSubIds(subIds.toString());
  }

  /**
   * 持久化订阅数据
   */
  private void persistSubscribeIds() {
    // Reads the saved order back from prefs and removes every id cancelled since the last reset,
    // not just the newest one.
    ArrayList<Integer> subscribeIds = getSubscribedIdsFromPrefs();
    subscribeIds.removeAll(removedIds);

    persistSubscribeIds(subscribeIds);

  }

  /**
   * 订阅ListView点击事件
   *
   * @param parent {@link AdapterView}
   * @param view {@link View}
   * @param position int
   * @param id long
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (null != subscribeInfos) {
      //订阅的专辑信息
      final SubscribeGetResponse.SubscribedAlbum item = subscribeInfos.get((int) id);
      //获取专辑ID
      int subscribeId = item.album_id;
      //获取专辑新节目数
      int vodId = item.new_vod_num;
      //如果有新节目 调用Presenter更新
      if (vodId > 0) {
        presenter.addSubscribe(subscribeId, vodId);
      }
      openAlbumList(item);
    }
  }

  //打开专辑节目列表
  private void openAlbumList(SubscribeGetResponse.SubscribedAlbum subscribeInfo) {
    Intent intent = new Intent(SubscribeActivity.this, SubscribeAlbumListShowActivity.class);
    Bundle bundle = new Bundle();
    // The whole album object goes to SubscribeAlbumListShowActivity as a Serializable under the
    // key "subInfo".
    bundle.putSerializable("subInfo", subscribeInfo);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops this activity from being registered as an audio player while it is paused.
    if (mAudioController != null) {
      mAudioController.removeAudioPlayer(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    MobclickAgent.onPageEnd("SubscribeActivity");
    MobclickAgent.onPause(this);
  }

}
