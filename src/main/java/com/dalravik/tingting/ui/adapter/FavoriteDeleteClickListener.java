/*
 * Reports a delete click on a favorites row to the adapter's listener as the row position, the
 * "deleteId" tag and a zero id, for the four favorite types the switch names.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

class FavoriteDeleteClickListener implements View.OnClickListener {
    final FavoriteAdapter adapter;
    final int position;

    FavoriteDeleteClickListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Every listed case makes the same call, so the type only decides whether anything is
        // sent; a value outside these four cases sends nothing. Each case checks for a null
        // listener on its own.
        switch (adapter.favoriteType) {
            case FAVORITETYPE_AUDIO:
                if (adapter.listener != null) {
                    adapter.listener.listenerMethod(position, "deleteId", 0);
                }
                break;

            case FAVORITETYPE_ALBUM:
                if (adapter.listener != null) {
                    adapter.listener.listenerMethod(position, "deleteId", 0);
                }
                break;

            case FAVORITETYPE_FM:
                if (adapter.listener != null) {
                    adapter.listener.listenerMethod(position, "deleteId", 0);
                }
                break;

            case FAVORITETYPE_SPECIAL:
                if (adapter.listener != null) {
                    adapter.listener.listenerMethod(position, "deleteId", 0);
                }
                break;

        }
    }
}
