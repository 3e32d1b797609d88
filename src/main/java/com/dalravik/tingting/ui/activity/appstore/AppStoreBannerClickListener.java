/*
 * Handles taps on the looping app store banner by reading the activity's shared banner list and
 * choosing a target from the banner's type. Type 0 opens the in-app detail page, type 1 opens a
 * web page, and any other type does nothing.
 */
package com.dalravik.tingting.ui.activity.appstore;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.appstore.AppStoreLoopImageInfo;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;

class AppStoreBannerClickListener implements AdapterView.OnItemClickListener {
	final AppStoreListPageActivity activity;

	AppStoreBannerClickListener(AppStoreListPageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Adapter positions can run past the list size so the banner can loop; with 5 banners,
		// position 7 maps to banner 2.
		position = position % activity.loopImages.size(); // 实际的banner数量
		AppStoreLoopImageInfo banner = activity.loopImages.get(position);
		int bannerType = banner.getLunbotype();
		if (bannerType == 0) { // 应用详情
			int appId = Integer.parseInt(banner
					.getAppid());
			String packageName = banner.getPackagename();
			activity.openAppDetail(appId, packageName);
		} else if (1 == bannerType) { // 跳转到另外的页面
			String url = banner.getUrl();
			// A banner with an empty or null URL is ignored, so no blank web page opens.
			if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("wv_url", url);
				activity.startActivity(intent);
			}
		}
	}

}
