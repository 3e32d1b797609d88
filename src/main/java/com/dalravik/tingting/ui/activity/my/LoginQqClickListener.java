/*
 * Forwards a debounced click to LoginActivity.OnClick; LoginSinaClickListener targets the same
 * method, so only the view argument tells QQ from Sina.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginQqClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder viewBinder;
    final LoginActivity loginActivity;
    
    LoginQqClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        super();
        this.viewBinder = binder;
        this.loginActivity = activity;
    }

    @Override
    public void doClick(View view) {
        this.loginActivity.OnClick(view);
    }
}
