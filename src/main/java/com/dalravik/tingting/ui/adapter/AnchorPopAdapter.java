/*
 * Shows a list of anchor identities, binding only each item's name into the pop_anchor_name text
 * of an anchor_pop_list_item row.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AnchorIdentityInfo;

import java.util.List;

public class AnchorPopAdapter extends CommonAdapter<AnchorIdentityInfo> {


	public AnchorPopAdapter(Context context, List<AnchorIdentityInfo> datas) {
		super(context, R.layout.anchor_pop_list_item, datas);
	}

	@Override
	public void bindView(CommonViewHolder helper, AnchorIdentityInfo item) {
		helper.setText(R.id.pop_anchor_name, item.getName());
	}
}
