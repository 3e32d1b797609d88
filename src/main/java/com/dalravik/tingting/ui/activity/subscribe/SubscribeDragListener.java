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
    // indexes. The local list and adapter change first, then reorderSubscribe is called.
    if (from != to) {
      SubscribeGetResponse.SubscribedAlbum info = (SubscribeGetResponse.SubscribedAlbum)this.activity.subscribeInfos.get(from);
      int fromAlbumId = info.album_id;
      int toAlbumId = ((SubscribeGetResponse.SubscribedAlbum)this.activity.subscribeInfos.get(to)).album_id;
      this.activity.subscribeInfos.remove(info);
      this.activity.subscribeInfos.add(to, info);
      this.activity.adapter.notifyDataSetChanged();
      this.activity.reorderSubscribe(from, to, fromAlbumId, toAlbumId);
    }
  }
}
