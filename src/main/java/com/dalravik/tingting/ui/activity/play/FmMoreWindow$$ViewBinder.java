/*
 * Wires the more-options dialog layout to FmMoreWindow. It stores the volume seek bar and the FM
 * entry view in fields and routes four clicks to handler methods; unbind clears only the two
 * stored fields.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;

public class FmMoreWindow$$ViewBinder<T extends FmMoreWindow> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.player_more_seekback, "field 'playerMoreSeekback'");

        target.playerMoreSeekback = finder.castView(view, R.id.player_more_seekback, "field 'playerMoreSeekback'");

        // The FM view is both stored in a field and given a click handler, so one lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.player_more_fm, "field 'playerMoreFm' and method 'onclickFmView'");

        target.playerMoreFm = finder.castView(view, R.id.player_more_fm, "field 'playerMoreFm'");

        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onclickFmView();

            }

        });

        // The anchor, feedback and close rows need only click handlers, so no field is assigned
        // for them.
        view = finder.findRequiredView(source, R.id.player_more_anchor, "method 'onclickAnchorView'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onclickAnchorView();

            }

        });

        view = finder.findRequiredView(source, R.id.player_more_feekback, "method 'onclicFeekBackView'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onclicFeekBackView();

            }

        });

        view = finder.findRequiredView(source, R.id.player_more_close_layout, "method 'onclickCloseView'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onclickCloseView();

            }

        });


    }

    @Override public void unbind(T target) {
        target.playerMoreSeekback = null;

        target.playerMoreFm = null;

    }
}
