/*
 * Routes a tap on a level-list row to a next screen chosen by the activity's pageName, reading the
 * tapped entry from levelTags by row position. A "radioPage" page hands the entry to
 * startLevelForResult with FmByAreaActivity; a "BlogPage" page starts BlogDataListActivity with
 * the entry's name and id; any other or empty pageName does nothing.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.response.RadioTypeResponse;
import com.dalravik.tingting.ui.activity.originalBlog.BlogDataListActivity;

/**
 * Item click listener for the level list in {@link AllLevelActivity}.
 * Opens the radio area page or the blog list depending on the page name.
 */
class AllLevelItemClickListener implements AdapterView.OnItemClickListener {

    final AllLevelActivity activity;

    AllLevelItemClickListener(AllLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The isEmpty check comes first, so a null pageName never reaches equals. Each item in
        // levelTags must be a GuangboItemTags, or the cast throws.
        if (!TextUtils.isEmpty(activity.pageName) && activity.pageName.equals("radioPage")) {
            activity.startLevelForResult(FmByAreaActivity.class,
                (RadioTypeResponse.GuangboItemTags) activity.levelTags.get(position), 0x1110);

        } else if (!TextUtils.isEmpty(activity.pageName) && activity.pageName.equals("BlogPage")) {

            Intent intent = new Intent(activity, BlogDataListActivity.class);
            intent.putExtra("areaName", ((RadioTypeResponse.GuangboItemTags) activity.levelTags.get(position)).name);
            intent.putExtra("areaId", ((RadioTypeResponse.GuangboItemTags) activity.levelTags.get(position)).id);
            // The target screen gets the fixed pageName "blogArea", and 1 is the request code
            // passed to startActivityForResult.
            intent.putExtra("pageName", "blogArea");
            activity.startActivityForResult(intent, 1);
        }
    }
}
