package com.dalravik.tingting.ui.activity.subscribe;

import com.dalravik.tingting.response.SubscribeGetResponse;
import com.mobeta.android.dslv.DragSortListView;

class SubscribeDragListener implements DragSortListView.DropListener {
  final SubscribeActivity activity;


  SubscribeDragListener(SubscribeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void drop(int from, int to) {
    // Both album ids are read before the list is reordered, because removing the item shifts the
    // indexes. The local list and adapter change first, then sortSubscribe is called.
    if (from != to) {
      SubscribeGetResponse.SubscribeInfo2 info = (SubscribeGetResponse.SubscribeInfo2)this.activity.subscribeList.get(from);
      int fromAlbumId = info.album_id;
      int toAlbumId = ((SubscribeGetResponse.SubscribeInfo2)this.activity.subscribeList.get(to)).album_id;
      this.activity.subscribeList.remove(info);
      this.activity.subscribeList.add(to, info);
      this.activity.subscribeAdapter.notifyDataSetChanged();
      this.activity.sortSubscribe(from, to, fromAlbumId, toAlbumId);
    }
  }
}
