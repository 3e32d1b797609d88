package com.dalravik.tingting.ui.view;

/**
 * Screen side of CountPresenter: the comment count.
 */
public interface CountView {
    public void showCount(int count);
}
