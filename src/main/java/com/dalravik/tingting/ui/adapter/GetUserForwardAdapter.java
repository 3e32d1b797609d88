/*
 * Binds the rows of the user's forward list. Each row shows the forward time, a comment line where
 * @-mentioned nicknames become clickable UserLinkSpans, and a header with the sender name or the
 * "my forward" text. It also shows content title, text and image, choosing the image loader call
 * by content_type. A delete icon appears while deleteMode is on, and its listener carries the
 * position and item.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.ForwardContent;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

/*
 * 我的转播列表
 */
public class GetUserForwardAdapter extends CommonAdapter<ForwardContent> {

	OnTingTingListener listener;
	private boolean deleteMode;

	public GetUserForwardAdapter(Context context) {
		super(context, R.layout.my_forward_list_item);
	}

	public GetUserForwardAdapter(Context context, ArrayList<ForwardContent> data) {
		super(context, R.layout.my_forward_list_item, data);
	}

	private void handleItemClick(int position) {
		ActivityLauncher.openUserForeground(context, position);
	}

	public void setDeleteMode(boolean deleteMode) {
		// Only stores the flag; rows show or hide the delete icon on their next bind.
		this.deleteMode = deleteMode;
	}

	public void setListener(OnTingTingListener listener) {
		this.listener = listener;
	}

	@Override
	public void bindView(CommonViewHolder holder, ForwardContent item) {
		TextView typeText = (TextView) holder.getView(R.id.forword_type);
		TextView timeText = (TextView) holder.getView(R.id.forword_time);
		TextView pingjiaText = (TextView) holder.getView(R.id.forword_pingjia);
		TextView contentText = (TextView) holder.getView(R.id.forword_content_content);
		TextView titleText = (TextView) holder.getView(R.id.forword_content_title);
		ImageView imageView = (ImageView) holder.getView(R.id.forword_head_img);
		ImageView deleteIcon = (ImageView) holder.getView(R.id.forward_delete_item);
		
		pingjiaText.setVisibility(View.VISIBLE);

		timeText.setText("" + TimeUtils.getDisplayTime(context, item.ctime));
		// Adds each nickname's length plus one. For nicknames "ab" and "c" this gives 3 + 2 = 5.
		// When the total reaches the comment's length, the comment is shown as plain text with no
		// links.
		int jj = 0;
		if (item.at_users_info != null) {
			for (int i = 0; i < item.at_users_info.size(); i++) {
				jj += (item.at_users_info.get(i).nickname.length() + 1);
			}
		}
		if (item.at_users_info==null || item.at_users_info.size() == 0 || jj>=item.audio_text.length()) {
			
			// An empty comment hides the line instead of showing a blank row.
			if (item.audio_text.equals("")) {
				pingjiaText.setVisibility(View.GONE);
			} else {
				pingjiaText.setVisibility(View.VISIBLE);
				pingjiaText.setText(item.audio_text);
			}
		
		} else {
			SpannableString spannableString = new SpannableString(
					item.audio_text);
			for (int i = 0; i < item.at_users_info.size(); i++) {
				final UserInfo at_user = item.at_users_info.get(i);
				// indexOf must be above 0 because the span starts one character before the
				// nickname. For "hi @ab" with nickname "ab", indexOf is 4 and the span runs from 3
				// to 6. Only the first occurrence of each nickname is linked.
				if (item.audio_text.contains(at_user.nickname)
						&&item.audio_text.indexOf(at_user.nickname)>0) {
					spannableString.setSpan(new UserLinkSpan(this,
							at_user), item.audio_text
					.indexOf(at_user.nickname) -1,
							item.audio_text
							.indexOf(at_user.nickname)
							+ at_user.nickname.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

			pingjiaText.setText(spannableString);
			// LinkMovementMethod is what delivers taps on the TextView to the clickable spans.
			pingjiaText
					.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// Another user's forward is headed with their nickname; the current user's own forward
		// uses the my_forward_audio string.
		if (AccountManager.getUserId() != item.send_user_info.userid) {
			typeText.setText(item.send_user_info.nickname
					+ item.content_info.getForwardText(context));
		} else {
			typeText.setText(context.getString(R.string.my_forward_audio)+ item.content_info.getForwardText(context));
		}
		contentText.setText(item.content_info.getContent());
		titleText.setText(item.content_info.getTitle());

		// Type 5 images load through displayAvatar, types 8 and 9 use displayImage with the extra
		// true flag, and all others use plain displayImage.
		if(item.content_type==5){
			ImageLoader.getInstance().displayAvatar(item.content_info.getImageUrl(),imageView);
			
		}else if(item.content_type==8||item.content_type==9){
			ImageLoader.getInstance().displayImage(item.content_info.getImageUrl(), imageView, true);
		}else{
			ImageLoader.getInstance().displayImage(item.content_info.getImageUrl(),imageView);
		}

		deleteIcon.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
		int position = holder.getPosition();
		// The listener is set even when the icon is hidden, so it is in place once deleteMode
		// turns on.
		deleteIcon.setOnClickListener(new ForwardDeleteListener(this,position,item));
	}
}
