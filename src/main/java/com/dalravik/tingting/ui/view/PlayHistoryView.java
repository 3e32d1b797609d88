package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.bean.PlayHistoryBean;

import java.util.List;

/**
 * Screen side of PlayHistoryPresenter: one page of play history, or the result of clearing it.
 */
public interface PlayHistoryView {
    public void showLoading();

    public void hideLoading();

    public void showHistory(List<PlayHistoryBean> list);

    public void onHistoryCleared(boolean cleared);
}
