/*
 * Scrolls the follower list to the tapped avatar's follower, keeping two rows above it in view
 * where possible. Row 5 scrolls to row 3, and rows 0 and 1 scroll to the top.
 */
package com.dalravik.tingting.ui.activity.download;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.bean.SelectFollwer;

class ImageClickListener implements AdapterView.OnItemClickListener{
	final FollwersActivity owner;
	
	ImageClickListener(FollwersActivity owner){
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SelectFollwer selectFollwer = owner.selectedFollwers.get(position);
		int pos = selectFollwer.position;
		if(pos <2){
			pos = 0;
		}else{
			pos = pos-2;
		}
		
		owner.listView.setSelection(pos);
	}

	
}
