/*
 * Lets the user browse albums and subscribe to them: a category list on the left and a
 * pull-to-refresh album list on the right. Loading is driven by basicHandler messages that
 * processMessage handles. MSG_INIT creates the adapters and requests the categories. Other
 * messages start the recommendation or category-album requests for the current page and typeId, or
 * push the shared lists into adapters. Subscribe buttons in the adapters call listenerMethod;
 * subscribeSuccess and cancelSubscribe then update the matching item's is_subscribe flag. Leaving
 * through the left text or the back key returns result code 1.
 */
package com.dalravik.tingting.ui.activity.subscribe;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.SubscribeInfo;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.request.SubscribeAlbumByTypeRequest;
import com.dalravik.tingting.request.SubscribeRecommendRequest;
import com.dalravik.tingting.request.SubscribetypeRequest;
import com.dalravik.tingting.response.SubscribeAlbumByTypeResponse;
import com.dalravik.tingting.response.SubscribeRecommendResponse;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;
import com.dalravik.tingting.ui.adapter.SubscribeAlbumByTypeAdapter;
import com.dalravik.tingting.ui.adapter.SubscribeRecommendAdapter;
import com.dalravik.tingting.ui.adapter.SubscribeTypeAdapter;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.SocialActions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * @describe 添加订阅分类（专辑）
 */

public class SubscribeAddActivity extends BaseOtherActivity implements OnTingTingListener {

  /**
   * 添加订阅Left ListView
   */
  @Bind(R.id.list_subscribe_left)
  ListView mLeft_list;
  /**
   * 添加订阅Right ListView
   */
  @Bind(R.id.xlist_subscribe_right)
  PullToRefreshListView mRight_list;

  /**
   * 0 makes the subscribe callbacks update recommendItems; any other value makes them update
   * albumTypes.
   */
  int currentTab;

  /**
   * 综合推荐适配器
   */
  SubscribeRecommendAdapter recommendAdapter;

  /**
   * 分类适配器
   */
  SubscribeTypeAdapter typeAdapter;

  /**
   * 专辑分类适配器
   */
  SubscribeAlbumByTypeAdapter albumByTypeAdapter;

  /**
   * 专辑ID
   */
  private int albumId;

  /**
   * Message codes handled in processMessage; each must stay distinct to pick its branch.
   */
  private final int MSG_REFRESH_RECOMMEND = 0;
  private final int MSG_LOAD_ALBUM_BY_TYPE = 1;
  private final int MSG_INIT = 2;
  private final int MSG_REFRESH_ALBUM_LIST = 3;
  private final int MSG_LOAD_RECOMMEND = 4;
  private final int MSG_REFRESH_TYPE_LIST = 5;

  ArrayList<SubscribeAlbumByTypeResponse.AlbumList_Type> albumTypes =
      new ArrayList<SubscribeAlbumByTypeResponse.AlbumList_Type>();

  ArrayList<SubscribeInfo> typeItems;

  ArrayList<SubscribeRecommendResponse.RecommendItem> recommendItems =
      new ArrayList<SubscribeRecommendResponse.RecommendItem>();

  /**
   * 页码
   */
  int page = 1;

  /**
   * 是否还能加载下一页，如果可以加载更多，则为true。否则为false
   */
  boolean loadEnabled = true;

  /**
   * Category id sent with MSG_LOAD_ALBUM_BY_TYPE.
   */
  int typeId;

  public SubscribeAddActivity() {

  }

  @Override
  public View initContentView() {
    return getContentView(R.layout.activity_subscribe_add);
  }

  private void initViews() {

    mLeft_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    initRightRefresh();
    initRightListItemClick();
    initLeftListClick();
  }

  private void initRightListItemClick() {
    mRight_list.setOnItemClickListener(new SubscribeAddItemClickListener(this));
  }

  private void initRightRefresh() {
    mRight_list.setOnRefreshListener(new SubscribeAddRefreshListener(this));
  }

  private void initLeftListClick() {
    mLeft_list.setOnItemClickListener(new SubscribeCategoryClickListener(this));
  }

  @Override
  public void handleCreate() {

    initViews();

    setLeftTextVisibility(View.VISIBLE);
    setLeftTextContent(R.string.edit_finish);
    setCenterViewContent(R.string.btn_my_subscribe);
    basicHandler.sendEmptyMessage(MSG_INIT);
  }

  /**
   * 左键点击事件 ：关闭 Activity
   */
  @Override
  protected void onLeftTextClick() {
    finishWithResult();
    super.onLeftTextClick();
  }

  @Override
  protected void onRightImageClick() {
    EventTracker.getInstance().trackSearchClick(this, "subscription");
    ActivityLauncher.openSearchHome(this, 4353);
  }

  /**
   * SubscribeRecommendAdapter和SubscribeAlbumByTypeAdapter中订阅按钮的点击回调
   */
  @Override
  public void listenerMethod(int type, String handler, int albumId) {

    // Only the last clicked album id is kept; the subscribe callbacks use it to find the item to
    // update.
    this.albumId = albumId;

    SubscribeItem item = new SubscribeItem();
    item.setId(this.albumId);
    item.setType(type);

    // "add" passes the item with subscribed false and records an analytics add event; any other
    // handler value passes it with subscribed true.
    if (handler.equals("add")) {
      //已取消的
      item.setSubscribed(false);
      SocialActions.subscribe(this, basicHandler, item, false);

      EventTracker.getInstance().trackSubscriptionAdd(this, "my_subscription");
    } else {
      item.setSubscribed(true);
      SocialActions.subscribe(this, basicHandler, item, false);
    }
  }

  @Override
  protected void processMessage(Message msg) {
    super.processMessage(msg);
    SubscribeRecommendRequest recommendRequest;
    SubscribetypeRequest typeRequest;
    SubscribeAlbumByTypeRequest albumByTypeRequest;
    SubscribeRecommendCallback recommendCallback;
    SubscribeAlbumByTypeCallback type_Callback;
    SubscribeTypeCallback typeCallback;
    switch (msg.what) {
      case MSG_REFRESH_RECOMMEND:
        recommendAdapter.setData(recommendItems);
        recommendAdapter.notifyDataSetChanged();
        break;
      case MSG_LOAD_ALBUM_BY_TYPE:
        albumByTypeRequest = new SubscribeAlbumByTypeRequest(typeId, page);
        type_Callback = new SubscribeAlbumByTypeCallback(this, SubscribeAddActivity.this, true);
        type_Callback.execute(albumByTypeRequest);
        break;
      case MSG_INIT://初始化数据
        // Adapters are created once and reused if MSG_INIT arrives again. Only the recommendation
        // adapter is attached to the right list here.
        if (recommendAdapter == null) {
          recommendAdapter = new SubscribeRecommendAdapter(getApplicationContext());
        }
        recommendAdapter.setListener(this);
        mRight_list.setAdapter(recommendAdapter);
        if (albumByTypeAdapter == null) {
          albumByTypeAdapter = new SubscribeAlbumByTypeAdapter(getApplicationContext());
        }
        albumByTypeAdapter.setListener(this);
        typeRequest = new SubscribetypeRequest();
        typeCallback = new SubscribeTypeCallback(this, SubscribeAddActivity.this, true);
        typeCallback.execute(typeRequest);
        break;
      case MSG_REFRESH_ALBUM_LIST:
        albumByTypeAdapter.setData(albumTypes);
        albumByTypeAdapter.notifyDataSetChanged();
        break;
      case MSG_REFRESH_TYPE_LIST:
        if (typeAdapter == null) {
          typeAdapter = new SubscribeTypeAdapter(getApplicationContext());
        }
        typeAdapter.setData(typeItems);
        mLeft_list.setAdapter(typeAdapter);
        break;
      case MSG_LOAD_RECOMMEND:
        recommendRequest = new SubscribeRecommendRequest(page);
        recommendCallback = new SubscribeRecommendCallback(this, SubscribeAddActivity.this, true);
        recommendCallback.execute(recommendRequest);
        break;

      default:
        break;
    }
  }

  @Override
  public void subscribeSuccess(SubscribeItem subscribedItem) {
    super.subscribeSuccess(subscribedItem);

    // Each loop stops at the first item whose album_id matches albumId.
    if (currentTab == 0) {
      for (SubscribeRecommendResponse.RecommendItem ri : recommendItems) {
        if (ri.album_id == albumId) {
          ri.is_subscribe = true;
          break;
        }
      }
      recommendAdapter.notifyDataSetChanged();
    } else {
      for (SubscribeAlbumByTypeResponse.AlbumList_Type sa : albumTypes) {
        if (sa.album_id == albumId) {
          sa.is_subscribe = true;
          break;
        }
      }
      albumByTypeAdapter.notifyDataSetChanged();
    }

  }

  @Override
  public void cancelSubscribe(SubscribeItem subscribedItem) {

    super.cancelSubscribe(subscribedItem);

    if (currentTab == 0) {
      for (SubscribeRecommendResponse.RecommendItem ri : recommendItems) {
        if (ri.album_id == albumId) {
          ri.is_subscribe = false;
          break;
        }
      }
      recommendAdapter.notifyDataSetChanged();
    } else {
      for (SubscribeAlbumByTypeResponse.AlbumList_Type sa : albumTypes) {
        if (sa.album_id == albumId) {
          sa.is_subscribe = false;
          break;
        }
      }
      albumByTypeAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 根据加载情况设置是否允许上拉加载更多
   */
  final void updateLoadMode(int totalItems, int loadedItems) {
    // Pull-from-end is enabled and the page moved on only when totalItems < loadedItems; otherwise
    // loading more is disabled. Example: (10, 20) enables it and page goes from 1 to 2.
    if (totalItems < loadedItems) {
      mRight_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
      page++;
    } else {
      mRight_list.setMode(PullToRefreshBase.Mode.DISABLED);
    }
  }

  /**
   * 重写返回键
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back finishes with result 1 and still passes the key event on to super.
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      finishWithResult();
    }
    return super.onKeyDown(keyCode, event);
  }

  private void finishWithResult() {
    // The caller, SubscribeActivity, started this screen with request code 0 and receives result
    // code 1.
    setResult(1);
    finish();
  }

  @Override
  protected void onCustomClick(View v) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("SubscribeAddActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("SubscribeAddActivity");
    MobclickAgent.onPause(this);
  }

}
