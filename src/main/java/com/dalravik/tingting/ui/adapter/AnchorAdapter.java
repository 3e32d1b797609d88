/*
 * Fills each anchor row with a face image loaded through ImageLoadHelper, the anchor name, and a
 * fan-count message styled by CountFormatter.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.playentity.AnchorInfo;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoadHelper;

import java.util.List;

public class AnchorAdapter extends CommonAdapter<AnchorInfo> {

	public AnchorAdapter(Context context, List<AnchorInfo> data) {
		super(context, R.layout.item_list_player_anchor, data);
	}

	@Override
	public void bindView(CommonViewHolder helper, AnchorInfo anchor) {
		ImageView image = helper.getView(R.id.item_list_anchor_image);
		TextView name = helper.getView(R.id.item_list_anchor_title);
		TextView message = helper.getView(R.id.item_list_anchor_message);
		
		ImageLoadHelper.getInstance().displayFace(anchor.getFace_url(), image);
		name.setText(anchor.getAnchor_name());
		
		// The fan count is formatted into btn_my_fans, and CountFormatter.setColorSpan then
		// applies color_b7b7b7 to that text with the fixed arguments 0, 3 and 0, so changing the
		// string's wording may shift which characters get the colour.
		String messageText = context.getString(R.string.btn_my_fans, anchor.getFans());
		CountFormatter.setColorSpan(message, context.getResources().getColor(R.color.color_b7b7b7), messageText, 0, 3, 0);
		
	}
	
}
