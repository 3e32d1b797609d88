/*
 * Binds the edit-profile activity's views after the base binder has run. It finds the name,
 * signature and user-id text fields and the head image by id, casts them into the target's fields,
 * and sends taps on the head image to the target's OnClick. unbind reverses this by clearing the
 * same four fields after the base unbind.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity$$ViewBinder;

public class EditUserDataActivity$$ViewBinder<T extends EditUserDataActivity> extends BaseOtherActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields inherited from the base activity are set before
        // this class's own.
        super.bind(finder, target, source);

        target.mEditName = finder.castView(finder.findRequiredView(source, R.id.edt_edit_setname, "field 'mEditName'"), R.id.edt_edit_setname, "field 'mEditName'");
        target.mEditSignatrue = finder.castView(finder.findRequiredView(source, R.id.edit_signatrue, "field 'mEditSignatrue'"), R.id.edit_signatrue, "field 'mEditSignatrue'");
        target.mEidtUserId = finder.castView(finder.findRequiredView(source, R.id.edt_edit_setuserid, "field 'mEidtUserId'"), R.id.edt_edit_setuserid, "field 'mEidtUserId'");

        View view;
        // One lookup serves two uses: the head image is stored in the field, and the click
        // listener is attached to it.
        view = finder.findRequiredView(source, R.id.img_edit_head, "field 'mHeadImage' and method 'OnClick'");
        target.mHeadImage = finder.castView(view, R.id.img_edit_head, "field 'mHeadImage'");
        // DebouncingOnClickListener collapses rapid repeated taps, so the menu opened by OnClick
        // is not shown twice from one burst of taps.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0
                ) {

                    target.OnClick();
                }
            }
                );
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields stops the binder's target from holding views after it is unbound.
        target.mEditName = null;
        target.mEditSignatrue = null;
        target.mEidtUserId = null;
        target.mHeadImage = null;
    }
}
