/*
 * Keeps the floating section header above the follower list in step with scrolling. It shows the
 * key of the first visible row, and when the next row starts a new section it pushes the header up
 * by how far the first row's bottom has passed it. lastPosition on the activity stops the header
 * from being reset while the same row stays first.
 */
package com.dalravik.tingting.ui.activity.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class FollwersScrollListener implements AbsListView.OnScrollListener{
	final FollwersActivity owner;
	
	FollwersScrollListener(FollwersActivity owner){
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	
		
	}

	@Override
	public void onScroll(AbsListView scrollView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int nameIndex = owner.sortKeys.indexOf(owner.followers.get(firstVisibleItem).sortKey);  
		int section = owner.getSortCharAt(firstVisibleItem);  
        // The next row starts a new section when its key differs, so a letter with no rows (no
        // 'B' between 'A' and 'C') does not stop the push-up.
        int nextSecPosition = firstVisibleItem + 1 < owner.followers.size()
                && owner.getSortCharAt(firstVisibleItem + 1) != section ? firstVisibleItem + 1 : -1;  
        // Only when the first row changes are the margin reset and the title rewritten; row 0
        // reads its key straight from the list.
        if(firstVisibleItem != owner.lastPosition){  

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) owner.titleLayout  
                    .getLayoutParams();  
            params.topMargin = 0;  
            owner.titleLayout.setLayoutParams(params); 
            if(firstVisibleItem == 0)
            {
            	owner.titleText.setText(owner.followers.get(0).sortKey);
            }
            else
            {
            	owner.titleText.setText(String.valueOf(owner.sortKeys.charAt(nameIndex)) );
            }
        }  
  
        if(nextSecPosition == firstVisibleItem+1){  
            View childView = scrollView.getChildAt(0);  
            if(childView != null){  
                int titleHeight = owner.titleLayout.getHeight();  
                int bottom = childView.getBottom();  
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) owner.titleLayout    
                        .getLayoutParams();  
                // Example: with a 40px header and the first row's bottom at 25px, the margin
                // becomes -15, so the next section's row seems to push the header up. At 40px or
                // more the margin goes back to 0.
                if(bottom < titleHeight){  
                    float pushedDistance = bottom - titleHeight;         
                    params.topMargin = (int) pushedDistance;  
                    owner.titleLayout.setLayoutParams(params);  
                }else{  
                    if(params.topMargin != 0){  
                        params.topMargin = 0;  
                        owner.titleLayout.setLayoutParams(params);  
                    }  
                }  
            }  
        }  
  
        // Remembered for the next call's comparison.
        owner.lastPosition = firstVisibleItem;  		
	}

	
}
