/*
 * Callbacks for the today-select list; it has no error callback, only loading toggles and the
 * loaded list.
 */
package com.dalravik.tingting.ui.view;

import com.dalravik.tingting.bean.playentity.TodaySelectInfo;

import java.util.List;

/**
 * Screen side of TodaySelectPresenter.
 */
public interface TodaySelectView {
    public void showLoading();

    public void hideLoading();

    public void showTodaySelect(List<TodaySelectInfo> list);
}
