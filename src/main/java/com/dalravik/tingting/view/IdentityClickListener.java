/*
 * Forwards a click on an identity view to that view's listener, with the bound identity id.
 * Nothing is sent when no listener is set or the id is 0.
 */
package com.dalravik.tingting.view;

import android.view.View;

import com.dalravik.tingting.bean.AnchorIdentityInfo;

class IdentityClickListener implements View.OnClickListener {

    final IdentityView identityView;
    final AnchorIdentityInfo info;

    IdentityClickListener(IdentityView identityView, AnchorIdentityInfo info) {
        this.identityView = identityView;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (identityView.listener != null && info.getId() != 0) {
            identityView.listener.onIdentityClick(info.getId());
        }
    }
}
