/*
 * Forwards a debounced click to LoginActivity.OnClick; LoginQqClickListener targets the same
 * method, so only the view argument tells Sina from QQ.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSinaClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder viewBinder;
    final LoginActivity loginActivity;
    
    LoginSinaClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        super();
        this.viewBinder = binder;
        this.loginActivity = activity;
    }

    @Override
    public void doClick(View view) {
        this.loginActivity.OnClick(view);
    }
}
