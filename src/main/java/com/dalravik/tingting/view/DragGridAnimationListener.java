package com.dalravik.tingting.view;

import android.view.animation.Animation;

import com.dalravik.tingting.ui.adapter.DragAdapter;

class DragGridAnimationListener implements Animation.AnimationListener {

    final DragGrid grid;

    DragGridAnimationListener(DragGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        grid.isMoving = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Animations are matched by their toString value, so the end of any other animation leaves
        // isMoving true and changes no positions.
        if (animation.toString().equalsIgnoreCase(grid.lastAnimationId)) {
            // move the items before toposition
            ((DragAdapter) grid.getAdapter()).exchange(grid.dragPosition, grid.holdPosition);
            // set item at last empty position again
            grid.dragPosition = grid.holdPosition;
            // Once the swap is done, both dragPosition and startPosition point at the held slot.
            grid.startPosition = grid.holdPosition;

            grid.isMoving = false;
        }

    }
}
