/*
 * Toggles a tapped follower in or out of the activity's selection. It then refreshes the list
 * checkmarks, the count in the finish label and the newest-first avatar strip.
 */
package com.dalravik.tingting.ui.activity.download;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.FollwersInfo;
import com.dalravik.tingting.bean.SelectFollwer;

import java.util.ArrayList;
import java.util.Collections;

class FollwersItemClickListener implements AdapterView.OnItemClickListener{
	final FollwersActivity owner;
	
	FollwersItemClickListener(FollwersActivity owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes followers directly, matching the list the adapter was given.
		FollwersInfo user = owner.followers.get(position);
		if(owner.selectedMap.get(user.id) == null ){
			SelectFollwer selectFollwer = new SelectFollwer();
			selectFollwer.id = user.id;
			selectFollwer.name = user.name;
			selectFollwer.face_url = user.face_url;
			// Storing the row lets a tap on this follower's avatar scroll the list back here.
			selectFollwer.position = position;
			owner.selectedMap.put(user.id, selectFollwer);
		}else{
			owner.selectedMap.remove(user.id);
		}
		
		owner.adapter.notifyDataSetChanged();
		owner.setRightTextContent(owner.getResources().getString(R.string.edit_finish)+"("+owner.selectedMap.size()+")");
		
		// A fresh reversed copy is built on every tap, since selectedMap itself stays in pick
		// order.
		owner.selectedFollwers = new ArrayList<SelectFollwer>(owner.selectedMap.values());
		Collections.reverse(owner.selectedFollwers);
	    owner.imageAdapter.setData(owner.selectedFollwers);
		owner.imageAdapter.notifyDataSetChanged();
		
	}

	
	
	
}
