/*
 * Shows a full-width popup menu with favorite, download and comment actions just above a given y
 * position, and reports the tapped action to the caller's Handler as a Message. showAtAnchor
 * stores the item's state in fields before it builds the view, because createMenuView reads
 * favoriteState and onClick reads contentType, canDownload, downloadState and favorite. An action
 * tap sends one message and then dismisses the popup; the close view only dismisses it.
 */
package com.dalravik.tingting.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.util.ContentType;

public class MoreMenuPopup implements View.OnClickListener {
	private Context context;
	private Handler handler;
	private PopupWindow popupWindow;
	private boolean favorite;
	private ContentType contentType;
	private int favoriteState;
	private int menuType;
	private int downloadState;
	private boolean canDownload;

	public MoreMenuPopup(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * The state fields are overwritten even when the popup is already showing. In that case the
	 * existing window is returned without being rebuilt, so later taps use the new state but the
	 * favorite label keeps its old text.
	 */
	public PopupWindow showAtAnchor(View anchor, ContentType contentType,
			int yOffset, boolean favorite, int favoriteState, int menuType,
			boolean bottom, boolean canDownload, int downloadState) {
		this.contentType = contentType;
		this.favorite = favorite;
		this.favoriteState = favoriteState;
		this.menuType = menuType;
		this.canDownload = canDownload;
		this.downloadState = downloadState;
		if (popupWindow != null && popupWindow.isShowing()) {
			return popupWindow;
		}
		// The popup fills the parent's width, and its height comes from the home_more_menu_height
		// dimension, which is the height used in the offset below.
		popupWindow = new PopupWindow(createMenuView(),
				LayoutParams.MATCH_PARENT,
				context.getResources().getDimensionPixelSize(
						R.dimen.home_more_menu_height));
		// The transparent background goes with setOutsideTouchable, so a touch outside the popup
		// can dismiss it.
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
				R.color.transparent));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

		int bPadding = 0;
		if (bottom) {
			bPadding = context.getResources().getDimensionPixelSize(
					R.dimen.indicator_right_padding);
		} else {
			bPadding = context.getResources().getDimensionPixelSize(
					R.dimen.home_listview_item_right_icon_paddingbottom);
		}
		// The y offset puts the popup's bottom just above yOffset. For example, with yOffset 800,
		// a height of 120 and padding of 10, the popup is placed at 670.
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, yOffset
				- popupWindow.getHeight() - bPadding);
		popupWindow.setOnDismissListener(new MoreMenuDismissListener(this));
		popupWindow.update();
		return popupWindow;
	}

	private View createMenuView() {
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.tt_home_pop, null);
		rootView.findViewById(R.id.home_pop_favorite_layout)
				.setOnClickListener(this);
		rootView.findViewById(R.id.home_pop_download_layout)
				.setOnClickListener(this);
		rootView.findViewById(R.id.home_pop_comment_layout)
				.setOnClickListener(this);
		rootView.findViewById(R.id.home_pop_close_view).setOnClickListener(
				this);

		// favorite
		TextView favoriteTextView = (TextView) rootView
				.findViewById(R.id.tt_home_pop_favorite);
		// A favoriteState of 0 shows the favorite icon and the favorite label. Any other value
		// removes the icon and shows the favorited label.
		if (favoriteState == 0) {
			Drawable favoriteImg = context.getResources().getDrawable(
					R.drawable.favorite);
			favoriteImg.setBounds(0, 0, favoriteImg.getMinimumWidth(),
					favoriteImg.getMinimumHeight());
			favoriteTextView.setCompoundDrawables(favoriteImg, null, null, null);
			favoriteTextView.setText(R.string.common_favorite);
		} else {
			favoriteTextView.setCompoundDrawables(null, null, null, null);
			favoriteTextView.setText(R.string.my_private_radio_detail_favorited);
		}
		return rootView;
	}

	/**
	 * Returns false when the popup has never been shown.
	 */
	public boolean isPopupShowing() {
		if (popupWindow != null) {
			return popupWindow.isShowing();
		} else {
			return false;
		}
	}

	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// A download tap that matches no branch below still sends this message, with what left at
		// 0 and no obj.
		Message message = new Message();
		switch (v.getId()) {
		case R.id.home_pop_favorite_layout:
			message.what = 10;
			message.obj = favorite;
			break;
		case R.id.home_pop_download_layout:
			// VOD content must also allow download. Other types check only the state: a state of 1
			// sends code 14, and a state of 2 or 3 sends code 15.
			if (contentType == ContentType.TYPE_VOD) {
				if (canDownload) {
					if (1 == downloadState) {
						message.what = 14;
						message.obj = favorite;
					} else if (2 == downloadState || 3 == downloadState) {
						message.what = 15;
						message.obj = favorite;
					}
				}
			} else {
				if (1 == downloadState) {
					message.what = 14;
					message.obj = favorite;
				} else if (2 == downloadState || 3 == downloadState) {
					message.what = 15;
					message.obj = favorite;
				}
			}
			break;
		case R.id.home_pop_comment_layout:
			message.what = 12;
			message.obj = favorite;
			break;
		// Returning here skips sendMessage, so closing the menu reports nothing to the handler.
		case R.id.home_pop_close_view:
			dismissPopup();
			return;
		default:
			break;
		}
		// The message is sent before the popup is dismissed, and each action message carries the
		// favorite flag as obj.
		handler.sendMessage(message);
		dismissPopup();
	}
}
