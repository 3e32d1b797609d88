/*
 * Handles the live category request for LiveActivity: a response caches the areas, merges the
 * categories and saves the day list, while each failure allows retry and shows the error panel.
 */
package com.dalravik.tingting.ui.activity.live;

import android.content.Context;
import android.view.View;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.CommonInfo;
import com.dalravik.tingting.task.LiveCategoryConfigTask;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.response.LiveCategoryConfigResponse;
import com.dalravik.tingting.util.JsonUtils;

import java.util.ArrayList;

class CategoryLoadCallback extends LiveCategoryConfigTask {
  final LiveActivity activity;

  CategoryLoadCallback(LiveActivity activity, Context ctx) {
    super(ctx);
    this.activity = activity;
  }

  @Override
  protected void onSuccess(Object result) {
    // Casts the untyped result and delegates, so the typed handler runs the base success handling
    // first.
    handleResponse((LiveCategoryConfigResponse) result);
  }

  protected void handleResponse(LiveCategoryConfigResponse response) {
    super.onSuccess(response);
    activity.mTipLayout.setVisibility(View.GONE);// 隐藏提示布局
    // This stamp is set even when data is null; the activity then reloads next time only if its
    // cached category list is empty.
    AppPrefs.setDateStamp("live_category_time");//缓存的分类 标记当天的数据
    if(response.data!=null){
          ArrayList<CommonInfo> areaList = response.data.area_list;
          ArrayList<CategoryItem> classList = response.data.class_list;
          ArrayList<String> dayList = response.data.day_list;
          // Areas are replaced wholesale, while categories go through mergeCategories to keep
          // their stored order.
          activity.categoryStore.clearLiveAreas();
          activity.categoryStore.saveLiveAreas(areaList);
          activity.mergeCategories(classList);
          AppPrefs.setStringValue("live_screen_time", JsonUtils.toJson(dayList));//保存筛选信息
        }
  }

  @Override
  protected void onDataException(ErrorCodeResp response) {
    activity.retryEnabled = true;
    activity.showNetError(false);
  }

  @Override
  protected void onNoNetWorkException() {
    activity.retryEnabled = true;
    // Only this case shows the no-network text; data and server errors share the server error
    // view.
    activity.showNetError(true);
  }

  @Override
  protected void onServerException() {
    activity.retryEnabled = true;
    activity.showNetError(false);//出现错误时，点击界面要求重新加载
  }
}
