/*
 * Jumps the follower list to the first row for a letter picked on the side bar and shows that
 * letter in the header. Letters with no rows are ignored.
 */
package com.dalravik.tingting.ui.activity.download;

import com.dalravik.tingting.view.ForwardFollwer;

class SideBarListener implements ForwardFollwer.OnLetterChangeListener{
	final FollwersActivity owner;
	
	SideBarListener(FollwersActivity owner){
		this.owner = owner;
	}

	@Override
	public void onLetterChanged(String letter)
	{
	     int position = owner.adapter.findSortLetterPosition(letter.charAt(0));  //根据字母找到列表中对应的位置
	     if( position != -1 )
	     {
	         owner.titleText.setText(letter);
	         owner.listView.setSelection(position);
	     }
	}

}
