/*
 * Dialog that lists appointments, built through its nested Builder. The Builder stores the
 * appointments, the list height and the button text and listeners. create() inflates
 * shake_show_dialog, picks the title from the first appointment's type, fills a pull-to-refresh
 * list with a ShakeListAdapter, and wires the row and negative-button listeners. The Builder keeps
 * the created dialog, and show, hide, isShowing and setOnDismissListener all act on it.
 * setAppointments must therefore come before create(), and those calls must come after it.
 */
package com.dalravik.tingting.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.ui.adapter.ShakeListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ShakeListDialog extends Dialog {
    public ShakeListDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShakeListDialog(Context context) {
        super(context);
    }


    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private String title;
        private String negativeText;
        private String positiveText;
        private View contentView;

        private Context context;
        private Boolean cancelable;
        /**
         * Package-private so ShakeListNegativeClickListener can call it.
         */
        android.content.DialogInterface.OnClickListener  negativeListener;
        private android.content.DialogInterface.OnClickListener  positiveListener;
        /**
         * Set by create(). It stays null until then, and ShakeListItemClickListener dismisses it.
         */
        ShakeListDialog dialog;
        /**
         * Read by create() and by ShakeListItemClickListener. It must be non-null before create(),
         * which calls size() on it.
         */
        List<AppointmentInfo> appointments;
        private int listHeight;

        /**
         * Constructor using a context for this builder and the {@link ShakeListDialog} it creates.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from a string resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Set a custom content view for the Dialog.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveText = (String) context
                    .getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context
                    .getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         android.content.DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }


        /**
         * Create the custom dialog
         */
        public ShakeListDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Each create() call makes a fresh dialog and replaces the one the Builder held.
            dialog = new ShakeListDialog(context,R.style.defind_dialog);
            // instantiate the dialog with the custom Theme

            final View layout =  LayoutInflater.from(context).inflate(R.layout.shake_show_dialog, null);
            TextView titleText = (TextView) layout.findViewById(R.id.txt_shake_show_dialog_title);

            // With an empty list the title is not set, so the text from the layout stays. Only the
            // first appointment's type chooses between the two titles.
            if(appointments.size()>0){
                if (appointments.get(0).getType() == AppointmentInfo.AppointmentType.APPOINTMENT_2) {
                    titleText.setText(context.getString(R.string.appointment_start));
                } else {
                    titleText.setText(context.getString(R.string.interaction_start));
                }
            }

            PullToRefreshListView pullToRefreshListView=(PullToRefreshListView)layout.findViewById(R.id.list_network);
            pullToRefreshListView.setAdapter(new ShakeListAdapter(context,appointments));
            // The height is applied to the inner ListView, not the pull-to-refresh wrapper, so the
            // list is fixed at listHeight pixels.
            ViewGroup.LayoutParams params =pullToRefreshListView.getRefreshableView().getLayoutParams();
            params.height=listHeight;
            pullToRefreshListView.getRefreshableView().setLayoutParams(params);
            // DISABLED turns off pulling in both directions, so the list only scrolls.
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            setItemClickListener(pullToRefreshListView);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the negative button
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.negativeButton))
                        .setText(negativeText);
                // The button text is shown whenever negativeText is set, but a click handler is
                // attached only when a listener exists.
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new ShakeListNegativeClickListener(this));
                }
            } else {
                // if no negative button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }
            // Touches outside the dialog do not cancel it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            return dialog;
        }

        private void setItemClickListener(PullToRefreshListView pullToRefreshListView) {
            pullToRefreshListView.setOnItemClickListener(new ShakeListItemClickListener(this));
        }

        /**
         * Must be called before create(). height is in pixels and becomes the list's fixed height.
         */
        public void setAppointments(List<AppointmentInfo> appointmentInfo,int height,boolean cancelAble){
            this.appointments = appointmentInfo;
            listHeight=height;
            cancelable=cancelAble;
        }

        /**
         * Acts on the dialog from create(), so calling it before create() fails on a null dialog.
         */
        public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
                dialog.setOnDismissListener(onDismissListener);
        }

        public void hide(){
            dialog.hide();
        }
        public void show(){
            dialog.show();
        }

        public boolean isShowing(){
            return  dialog.isShowing();
        }
    }
}
