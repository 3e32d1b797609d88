/*
 * Routes taps on the four home navigation tiles to activities, with the adapter's placeholderMode
 * flag choosing the target. In placeholder mode the tiles open blog screens, three of them through
 * startActivityForResult with request code 1 on the hosting activity. Otherwise they open the
 * live, channel, subscribe and original blog pages with plain startActivity. A view with any other
 * id falls through the switch and nothing happens.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.fm.AllLevelActivity;
import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.activity.live.LiveActivity;
import com.dalravik.tingting.ui.activity.originalBlog.BlogCityActivity;
import com.dalravik.tingting.ui.activity.originalBlog.BlogDataListActivity;
import com.dalravik.tingting.ui.activity.originalBlog.BlogJoinActivity;
import com.dalravik.tingting.ui.activity.subscribe.SubscribeActivity;

class HomeNavClickListener implements android.view.View.OnClickListener {
    final AdvertBaseAdapter adapter;

    HomeNavClickListener(AdvertBaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_onlive:
                // Placeholder mode casts adapter.context to HomeChannelActivity so the result
                // returns to it with request code 1. A context of any other type would throw
                // ClassCastException here.
                if (adapter.placeholderMode) {
                    Intent intent = new Intent(adapter.context, BlogCityActivity.class);
                    ((HomeChannelActivity) adapter.context).startActivityForResult(intent, 1);
                } else {
                    adapter.context.startActivity(new Intent(adapter.context, LiveActivity.class));
                }
                break;

            case R.id.layout_musicfm:
                if (adapter.placeholderMode) {
                    Intent intent = new Intent(adapter.context, AllLevelActivity.class);
                    intent.putExtra("pageName", "BlogPage");
                    ((HomeChannelActivity) adapter.context).startActivityForResult(intent, 1);
                } else {
                    // Outside placeholder mode the music tile hands off to ActivityLauncher
                    // instead of building an Intent here.
                    com.dalravik.tingting.ui.navigation.ActivityLauncher.openHomeChannel(adapter.context);
                }
                break;

            case R.id.layout_subscribe:
                if (adapter.placeholderMode) {
                    Intent intent = new Intent(adapter.context, BlogDataListActivity.class);
                    // The area name is read from string resources through the adapter's context at
                    // click time.
                    intent.putExtra("areaName", adapter.context.getString(R.string.blog_tingtingfm));
                    ((HomeChannelActivity) adapter.context).startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(adapter.context, SubscribeActivity.class);
                    adapter.context.startActivity(intent);
                }
                break;

            case R.id.layout_podcast:
                if (adapter.placeholderMode) {
                    // Unlike the other placeholder tiles, this one starts without asking for a
                    // result, so it needs no HomeChannelActivity cast.
                    Intent intent = new Intent(adapter.context, BlogJoinActivity.class);
                    adapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(adapter.context, HomeChannelActivity.class);
                    // The flag goes into a Bundle added with putExtras, so it lands among the
                    // Intent's extras under the key isMusicPage as a String.
                    Bundle bundle = new Bundle();
                    bundle.putString("isMusicPage", "originalBlogPage");
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                }
                break;

        }
    }
}
