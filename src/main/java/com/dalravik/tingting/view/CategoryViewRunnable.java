/*
 * Defers a call to the category view's updateState, passing the show flag captured when the
 * runnable was built.
 */
package com.dalravik.tingting.view;

class CategoryViewRunnable implements Runnable {

    final CategoryManagerView categoryView;
    final boolean show;


    CategoryViewRunnable(CategoryManagerView categoryView, boolean show) {
        this.categoryView = categoryView;
        this.show = show;
    }

    @Override
    public void run() {
        categoryView.updateState(show);
    }
}
