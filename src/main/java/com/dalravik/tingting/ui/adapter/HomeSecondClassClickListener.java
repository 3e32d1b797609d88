/*
 * Forwards a tap on a second-level class entry to the adapter's second-class click handling with
 * the title, both class objects and the row position captured at construction.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.response.SecondClass;

class HomeSecondClassClickListener implements android.view.View.OnClickListener {
    final HomeOtherAdapter adapter;
    final SecondClass firstClass;
    final int position;
    final SecondClass secondClass;
    final String title;

    /**
     * The constructor takes the title before the two classes, an order different from the field
     * declarations. Arguments are matched by position, so callers must follow this signature.
     */
    HomeSecondClassClickListener(HomeOtherAdapter adapter, String title, SecondClass firstClass, SecondClass secondClass, int position) {
        this.adapter = adapter;
        this.title = title;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Forwards the values in the order onSecondClassClick expects: title, first class, second
        // class, position.
        adapter.onSecondClassClick(title, firstClass, secondClass, position);
    }
}
