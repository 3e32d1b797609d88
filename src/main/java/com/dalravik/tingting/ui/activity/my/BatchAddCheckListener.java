/*
 * Handles a tap on one row's check box in the batch-add screen, keeping the activity's selectedIds
 * list, its selectionState map and the adapter in step with the box. When sourceType is 1 the row
 * is read from audioBeans, and for any other value from albumInfos. In both cases the row's vod_id
 * is the key. Checking a box records the id only while selectAllBox is unchecked. Unchecking
 * removes the id, stores false for it and clears selectAllBox.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;
import android.widget.CheckBox;

import java.util.Iterator;

class BatchAddCheckListener implements View.OnClickListener {
    final BatchAddPrivateFMActivity activity;
    final CheckBox checkBox;
    final int position;

    BatchAddCheckListener(BatchAddPrivateFMActivity activity, CheckBox checkBox, int position) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // onClick runs after the box has toggled, so isChecked() gives the new state. A check
        // while selectAllBox is checked matches neither branch and changes nothing.
        if(this.checkBox.isChecked() && !this.activity.selectAllBox.isChecked()) {
            if(this.activity.sourceType == 1) {
                this.activity.selectedIds.add(Integer.valueOf(this.activity.audioBeans.get(this.position).vod_id));
                this.activity.selectionState.put(this.activity.audioBeans.get(this.position).vod_id, Boolean.valueOf(true));
                this.activity.adapter.setVodData(this.activity.audioBeans, this.activity.selectionState);
            } else {
                this.activity.selectedIds.add(Integer.valueOf(this.activity.albumInfos.get(this.position).vod_id));
                this.activity.selectionState.put(this.activity.albumInfos.get(this.position).vod_id, Boolean.valueOf(true));
                this.activity.adapter.setAlbumData(this.activity.albumInfos, this.activity.selectionState);
            }
        } else if(!this.checkBox.isChecked()) {
            Iterator iterator;
            if(this.activity.sourceType == 1) {
                iterator = this.activity.selectedIds.iterator();

                // The loop removes every entry equal to the row's vod_id, not just the first one,
                // so any duplicates go as well.
                while(iterator.hasNext()) {
                    if(((Integer)iterator.next()).intValue() == this.activity.audioBeans.get(this.position).vod_id) {
                        iterator.remove();
                    }
                }

                this.activity.selectionState.put(this.activity.audioBeans.get(this.position).vod_id, Boolean.valueOf(false));
                this.activity.adapter.setVodData(this.activity.audioBeans, this.activity.selectionState);
                // Unchecking any single row also unchecks selectAllBox.
                this.activity.selectAllBox.setChecked(false);
            } else {
                iterator = this.activity.selectedIds.iterator();

                while(iterator.hasNext()) {
                    if(((Integer)iterator.next()).intValue() == this.activity.albumInfos.get(this.position).vod_id) {
                        iterator.remove();
                    }
                }

                this.activity.selectionState.put(this.activity.albumInfos.get(this.position).vod_id, Boolean.valueOf(false));
                this.activity.adapter.setAlbumData(this.activity.albumInfos, this.activity.selectionState);
                this.activity.selectAllBox.setChecked(false);
            }
        }
    }
}
