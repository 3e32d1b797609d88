/*
 * Keeps BatchAddVodActivity's selection in step with one row's check box. Checking adds the row's
 * item to selectedVods and sets its vod_id to true in checkedState. Unchecking removes the item,
 * sets the id to false and clears the select-all box. The adapter is redrawn in both cases.
 */
package com.dalravik.tingting.ui.activity.privateradio;

import android.view.View;
import android.widget.CheckBox;

class VodCheckClickListener implements View.OnClickListener {
		private final BatchAddVodActivity activity;
		private final CheckBox checkBox;
		private final int position;
		
		 VodCheckClickListener(BatchAddVodActivity activity, CheckBox checkBox, int position) {
			this.activity = activity;
			this.checkBox = checkBox;
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			// If the box is checked while select-all is already on, this listener changes nothing.
			if (this.checkBox.isChecked() && !this.activity.selectAllBox.isChecked()) {
				this.activity.selectedVods.add(this.activity.vodItems
						.get(this.position));
				this.activity.checkedState.put(
						this.activity.vodItems.get(this.position).vod_id,
						true);
				this.activity.adapter.updateData(this.activity.vodItems,
						this.activity.checkedState);
			} else if (!this.checkBox.isChecked()) {
				this.activity.selectedVods.remove(this.activity.vodItems
						.get(this.position));
				this.activity.checkedState.put(
						this.activity.vodItems.get(this.position).vod_id,
						false);
				this.activity.adapter.updateData(this.activity.vodItems,
						this.activity.checkedState);
				// Once any row is unchecked, not all rows are selected, so select-all is turned
				// off.
				this.activity.selectAllBox.setChecked(false);
			}
		}
	}
