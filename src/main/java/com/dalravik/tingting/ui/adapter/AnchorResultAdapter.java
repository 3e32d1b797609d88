/*
 * Displays anchor search results with the nickname, the radio name, a space-joined list of album
 * names, an image, and a follow button whose icon depends on two maps of favourite and selection
 * states. updateData replaces the list and both maps together and then refreshes. Taps on the
 * follow area go to a listener built with the adapter, the anchor and its position.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.AnchorResultResponse;
import com.dalravik.tingting.util.ImageLoadHelper;

import java.util.List;
import java.util.Map;

public class AnchorResultAdapter extends DiscoverBaseAdapter<AnchorResultResponse.Anchor> {
    
    /**
     * Both maps are looked up by row position in bindView, so their keys must match list indices
     * rather than anchor ids.
     */
    public AnchorResultAdapter(Context context, List<AnchorResultResponse.Anchor> list, Map<Integer, Boolean> mapFav, Map<Integer, Boolean> mapSel) {
        super(context, R.layout.item_anchor, list);
        this.favoriteStates = mapFav;
        this.selectionStates = mapSel;
    }
    
    public void updateData(List<AnchorResultResponse.Anchor> list, Map<Integer, Boolean> mapFav, Map<Integer, Boolean> mapSel) {
        this.data = list;
        this.favoriteStates = mapFav;
        this.selectionStates = mapSel;
        this.notifyDataSetChanged();
    }

    @Override
    public void bindView(CommonViewHolder helper, final AnchorResultResponse.Anchor anchor) {
        ImageView imageView = helper.getView(R.id.item_anchor_left_layout_left_imageview);
        LinearLayout collectlayot = helper.getView(R.id.item_anchor_subscribe_layout);
        ImageView collectImageView = helper.getView(R.id.item_anchor_subscribe_btn);
       
        
        helper.setText(R.id.item_anchor_left_layout_top_radio_name_text, anchor.nickname);
        helper.setText(R.id.item_anchor_left_layout_fm, anchor.radio_name);
      
        StringBuffer stringBuffer = new StringBuffer();

        // anchor.list is read without a null check, so each result needs a non-null list; with an
        // empty list the album text is set to an empty string.
        int length = anchor.list.size();
       
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                stringBuffer.append(anchor.list.get(i).name + " ");
            }
        }
         
        helper.setText(R.id.item_anchor_left_layout_ablum, stringBuffer.toString());
        int position = helper.getPosition();
        
        //订阅按钮
        if (favoriteStates.get(position)&&selectionStates.get(position)) {
            // When favourite and selection are both true the icon is each_follow; favourite true
            // with selection false gives already_follow; every other pair, including any with
            // favourite false, gives add_follow. Both maps must hold an entry for the position,
            // since unboxing a missing Boolean throws.
            collectImageView.setBackgroundResource(R.drawable.each_follow); 
        } else if (!selectionStates.get(position) &&favoriteStates.get(position) ) {
            collectImageView.setBackgroundResource(R.drawable.already_follow); 
        } else {
            collectImageView.setBackgroundResource(R.drawable.add_follow); 
        }
        
        //订阅用户的listener
        collectlayot.setOnClickListener(new AnchorResultCollectListener(AnchorResultAdapter.this, anchor, position));
        // Type 1 entries show the face image; any other type shows the cover image.
        if (anchor.type == 1) {
        	ImageLoadHelper.getInstance().displayAnchorImage(anchor.face_url, imageView);
        } else {
        	ImageLoadHelper.getInstance().displayAnchorImage(anchor.cover_url, imageView);
        }
    }

}
