/*
 * Opens FmBySectActivity for a tapped type. It passes the id and name of the entry at the clicked
 * position in the activity's tags list as the typeId and typeName extras.
 */
package com.dalravik.tingting.ui.activity.fm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.response.RadioTypeResponse;

class LeiXingItemClickListener implements AdapterView.OnItemClickListener {

	private final LeiXingActivity activity;

	LeiXingItemClickListener(LeiXingActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, FmBySectActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("typeId", activity.tags.get(position).id);
		bundle.putString("typeName", activity.tags.get(position).name);
		intent.putExtras(bundle);
		// Started for a result with request code 1, so whatever FmBySectActivity returns comes
		// back through LeiXingActivity's onActivityResult.
		activity.startActivityForResult(intent, 1);
	}
}
