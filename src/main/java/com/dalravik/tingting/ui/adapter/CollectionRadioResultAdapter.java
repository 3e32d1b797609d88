/*
 * Binds one radio station per row: its name, a type line built from its class name and that
 * class's children, and its country plus language. In mode 1 a subscribe icon is shown. Its
 * drawable comes from two per-position flag maps, favoriteStates and selectionStates, and taps on
 * it go to a CollectionRadioCollectListener built from this adapter, the item and the row
 * position. Any other mode hides the icon. updateData swaps the list, the favorite map and the
 * mode together, then redraws.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.CollectionRadioResultResponse;

import java.util.ArrayList;
import java.util.Map;

/**
 * 电台列表数据的适配器
 */
public class CollectionRadioResultAdapter extends
		DiscoverBaseAdapter<CollectionRadioResultResponse.CollectionRadio> {
	
	/**
	 * Defaults to 1, which shows the clickable icon; the constructor and updateData both overwrite
	 * it.
	 */
	private int mode = 1;

	public CollectionRadioResultAdapter(Context context,
			ArrayList<CollectionRadioResultResponse.CollectionRadio> datas, Map<Integer, Boolean> isAdd
			,int mode) {
		super(context, R.layout.item_list_collection_radio_result, datas);
		this .favoriteStates = isAdd;
		this .mode = mode;
	}
	/**
	 * bindView reads isAdd by row position, so the map passed here must line up with the order of
	 * the new list; notifyDataSetChanged then rebinds the visible rows.
	 */
	public void updateData(ArrayList<CollectionRadioResultResponse.CollectionRadio> datas, Map<Integer, Boolean> isAdd,int mode) {
		this .data = datas;
		this .favoriteStates = isAdd;
		this .mode = mode;
		notifyDataSetChanged();
	}

	@Override
    public void bindView(CommonViewHolder helper, CollectionRadioResultResponse.CollectionRadio item) {
	    ImageView img_approved_radio_subscribe = (ImageView) helper.getView(R.id.img_approved_radio_subscribe);
	    // Example: class name "Music" with children Pop and Rock gives "Music  Pop Rock ". Each
	    // child is added in its string form. With no class name the type text is empty.
	    StringBuffer sb = new StringBuffer();
	    if (item.content_class_name != null) {
	        sb.append(item.content_class_name.name + "  ");	   
	        if(item.content_class_name.children != null){
	            int size = item.content_class_name.children.size();
	            if (size > 0) {
    	            for (int i = 0; i < size; i++) {
                        sb.append(item.content_class_name.children.get(i) + " ");
                    }
    	        }
	        }
	    }
	    helper.setText(R.id.txt_approved_left_top_radio_name, item.name);
	    helper.setText(R.id.txt_approved_left_type, sb.toString());
	    helper.setText(R.id.txt_approved_left_about, item.country_name + "  " + item.lang_name);
	    // The holder's position is the key into both state maps, so the maps are indexed by row,
	    // not by station.
	    int position = helper.getPosition();
	    if (mode == 1) {
	        // 可关注状态：根据关注状态显示对应图标
	        img_approved_radio_subscribe.setVisibility(View.VISIBLE);
	        // A missing key counts as false, so a position absent from either map falls through to
	        // the add icon.
	        boolean isFollow = favoriteStates.get(position) != null ? favoriteStates.get(position).booleanValue() : false;
	        boolean isSelected = selectionStates.get(position) != null ? selectionStates.get(position).booleanValue() : false;
	        
	        // Followed and selected gives each_follow, and followed only gives already_follow.
	        // Every other combination, including selected but not followed, gives add_follow.
	        if (isFollow && isSelected) {
                img_approved_radio_subscribe.setBackgroundResource(R.drawable.each_follow);
            } else if (!isSelected && isFollow) {
                img_approved_radio_subscribe.setBackgroundResource(R.drawable.already_follow);
            } else {
                img_approved_radio_subscribe.setBackgroundResource(R.drawable.add_follow);
            }
	        
	        // A new listener is built on every bind so that a tap on a recycled view carries this
	        // row's current item and position.
	        img_approved_radio_subscribe.setOnClickListener(new CollectionRadioCollectListener(this, item, position));
	        
	    } else {//不可编辑状态
	        // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same in
	        // both modes.
	        img_approved_radio_subscribe.setVisibility(View.INVISIBLE);
	    }
	}
	
}
