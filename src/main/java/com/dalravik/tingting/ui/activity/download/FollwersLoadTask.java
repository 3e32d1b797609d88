/*
 * Runs the follower request and turns the reply into the activity's sorted list. It gives each
 * follower a one-letter sort key, orders the list, records which keys occur and refreshes each
 * selected follower's row position. It then posts MSG_LOAD_DONE so the activity builds its views
 * from that state.
 */
package com.dalravik.tingting.ui.activity.download;

import android.content.Context;

import com.dalravik.tingting.bean.SelectFollwer;
import com.dalravik.tingting.response.ForwardAddFollwersResponse;
import com.dalravik.tingting.task.ForwardAddFollwersTask;
import com.dalravik.tingting.util.IntentExtras;
import com.dalravik.tingting.util.PinyinUtil;

import java.util.Collections;
import java.util.Map;

class FollwersLoadTask extends ForwardAddFollwersTask {
	final FollwersActivity owner;
	
	FollwersLoadTask(FollwersActivity owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected void onSuccess(Object resp) {
		
		handleResponse((ForwardAddFollwersResponse) resp);
		
	}
	
	protected void  handleResponse(ForwardAddFollwersResponse resp){
		// Null data or an empty list posts MSG_LOAD_EMPTY, which shows a "no followers" toast.
		if(resp.data != null &&resp.data.follow_list.size() > 0) {
			owner.followers = resp.data.follow_list;
			
			for(int i = 0 ; i < owner.followers.size(); i ++){
				// An initial that upper-cases into A–Z (codes 65–90) becomes the key; anything
				// else, such as a digit, is filed under "#".
				String word = PinyinUtil.toPinyinInitials(owner.followers.get(i).name);
				String initial = word.substring(0,1).toUpperCase();
				if(IntentExtras.getCharCode(initial) <= 90 && IntentExtras.getCharCode(initial) >= 65){
					owner.followers.get(i).sortKey = initial;
				}else{
					owner.followers.get(i).sortKey = "#";
				}
			}
			
			
			
			Collections.sort(owner.followers, owner.sortComparator);
			for(int i = 0 ; i < owner.followers.size(); i ++){
			
				if(owner.sortKeys.indexOf(owner.followers.get(i).sortKey) == -1)
				{
					owner.sortKeys.append(owner.followers.get(i).sortKey);
					
				}
			}
			
			// Positions are looked up by id against the newly sorted list, so picks merged from
			// search also get a row to scroll to. An id not in the list keeps its old position.
			for(Map.Entry<Integer,SelectFollwer> entry : owner.selectedMap.entrySet()){
				SelectFollwer selectFollwer = entry.getValue();
				for(int i = 0 ; i< owner.followers.size() ; i++){
					
					if(owner.followers.get(i).id == selectFollwer.id){
						selectFollwer.position = i;
						break;
					}
				}
			}
					

			owner.basicHandler.sendEmptyMessage(FollwersActivity.MSG_LOAD_DONE);
		}else{
			owner.basicHandler.sendEmptyMessage(FollwersActivity.MSG_LOAD_EMPTY);
		}
	}
}
