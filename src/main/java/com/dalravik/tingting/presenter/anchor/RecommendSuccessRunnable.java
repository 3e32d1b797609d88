/*
 * Holds the list as a raw List and passes it unchanged to showRecommend on the presenter's Handler
 * thread.
 */
package com.dalravik.tingting.presenter.anchor;

import java.util.List;

class RecommendSuccessRunnable implements Runnable {

    final RecommendCallback callback;
    final List list;

    RecommendSuccessRunnable(RecommendCallback callback, List list) {
        super();
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        callback.presenter.view.showRecommend(list);
    }
}
