/*
 * Shows CommentSpeechInfo entries in the same row layout the comment list uses. A row counts as
 * voice when its audio URL is non-empty, likes are looked up by type_obj_id, and a delete button
 * shows while setEditable(true) is in effect. getView reads both the list and peakedMap, so
 * setComments and setPeakedMap must be called before rows are drawn. setSelectedSpeechId chooses
 * which row's voice icon animates. Each tap target gets a new listener built from this adapter,
 * the position and the speech object; the delete listener gets only the position.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.CommentSpeechInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.List;
import java.util.Map;

@SuppressLint({ "NewApi" })
public class CommentShowAdapter extends BaseAdapter {
    // Null until setComments is called; while it is null the count is zero and getView returns
    // null.
    private List<CommentSpeechInfo> comments;
    Activity activity;
    OnTingTingListener listener;
    // Keyed by each speech's type_obj_id, not by speech_id or position. Any non-null value shows
    // as liked.
    private Map<Integer, Boolean> peakedMap; // 是否点赞
    private Map<Integer, Boolean> favoriteMap;
    protected CommonDialog dialog = null;
    // Defaults to false and can be changed later through setEditable. The change only takes effect
    // on rows bound after it.
    private boolean editable = false;
    // Compared with getSpeech_id() in getView.
    private int selectedSpeechId = 0; // 当前播放reply的语音id， 用于切换动画效果

    public CommentShowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return comments != null ? comments.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return comments != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (comments == null)
            return null;
        CommentShowViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CommentShowViewHolder();
            // Inflated with a null parent, so the root's layout_* attributes from XML are not
            // applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.comment_list_item, null);
            viewHolder.faceView = (ImageView) convertView.findViewById(R.id.comment_item_face_url);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.comment_item_title);
            viewHolder.peakText = (TextView) convertView.findViewById(R.id.comment_item_peaktext);
            viewHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.comment_two_linearLayout);
            viewHolder.voiceLayout = (RelativeLayout) convertView.findViewById(R.id.comment_Relativelayout);
            viewHolder.voiceImage = (ImageView) convertView.findViewById(R.id.comment_voice_imag);
            viewHolder.voicePromptImage = (ImageView) convertView.findViewById(R.id.comment_voice_promt_image);
            viewHolder.voicePromptSecond = (TextView) convertView.findViewById(R.id.comment_voice_promt_second);
            viewHolder.audioText = (TextView) convertView.findViewById(R.id.comment_audio_text);
            viewHolder.replyView = (ImageView) convertView.findViewById(R.id.comment_reply);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.comment_time);
            viewHolder.moreView = (ImageView) convertView.findViewById(R.id.comment_item_more);
            // The more button is hidden on every row this adapter inflates; a listener is still
            // attached to it on each bind.
            viewHolder.moreView.setVisibility(View.GONE);
            // The delete view's visibility is set on every bind from editable, not here.
            viewHolder.deleteView = (ImageView) convertView.findViewById(R.id.favorite_speech_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentShowViewHolder) convertView.getTag();
        }
        CommentSpeechInfo speech = comments.get(position);
        ImageLoader.getInstance().displayImage(speech.getFace(), viewHolder.faceView); // face_url
        viewHolder.titleText.setText(speech.getNickname()); // title
        viewHolder.peakText.setText(String.valueOf(speech.getDigg())); // peak
        // Voice is detected by a non-null, non-empty audio URL, not by a type field.
        if (speech.getAudio_url() != null && !speech.getAudio_url().equals("")) {
            viewHolder.voiceLayout.setVisibility(View.VISIBLE);
            viewHolder.voiceImage.setVisibility(View.VISIBLE);
            viewHolder.voicePromptImage.setVisibility(View.VISIBLE);
            viewHolder.voicePromptSecond.setVisibility(View.VISIBLE);
            // The duration is shown with a quote mark after the number.
            viewHolder.voicePromptSecond.setText(speech.getDuration() + "‘");
            ViewGroup.LayoutParams lParams = viewHolder.voicePromptImage.getLayoutParams();
            // Width in raw pixels, not dp: 90 plus 6 per duration unit. Example: a duration of 10
            // gives 150px.
            lParams.width = speech.getDuration() * 6 + 90;
            viewHolder.voicePromptImage.setLayoutParams(lParams);
            viewHolder.contentLayout.setBackgroundResource(R.drawable.comment_voice_text1);
        } else {
            viewHolder.voiceLayout.setVisibility(View.GONE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.voicePromptImage.setVisibility(View.GONE);
            viewHolder.voicePromptSecond.setVisibility(View.GONE);
            viewHolder.contentLayout.setBackgroundResource(0);
            // Top padding here is 30 raw pixels.
            viewHolder.contentLayout.setPadding(0, 30, 0, 0);
        }
        if (speech.getReply_nickname() != null && !speech.getReply_nickname().equals("")) { // 指定回复
            // audio_text is appended as it is, with no removal of an existing "@nickname：" prefix.
            SpannableString textSpan = new SpannableString("@" + speech.getReply_nickname() + "：" + speech.getAudio_text());
            // Only the "@nickname：" prefix is clickable; taps on it go to a ReplyClickSpan for
            // this row.
            textSpan.setSpan(new ReplyClickSpan(this, position ,speech),0, ("@" + speech.getReply_nickname() + "：").length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.audioText.setText(textSpan);
            viewHolder.audioText.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.replyView.setVisibility(View.VISIBLE);
        } else {
            String content = speech.getAudio_text();
            // With no reply target, null or whitespace-only text hides the content area.
            if (content == null || "".equals(content.trim())) {
                viewHolder.contentLayout.setVisibility(View.GONE);
            } else {
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
            }
            viewHolder.replyView.setVisibility(View.GONE);
            viewHolder.audioText.setText(speech.getAudio_text());
        }

        // The animated background is set only on the selected speech's row. The others get the
        // static icon back, so a recycled row stops animating.
        if (selectedSpeechId == speech.getSpeech_id()) {
            viewHolder.voiceImage.setBackgroundResource(R.drawable.animation_list);
            // The cast relies on animation_list being a frame-animation drawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceImage.getBackground();
            animationDrawable.start();
        } else {
            viewHolder.voiceImage.setBackgroundResource(R.drawable.comment_voice_image_3);
        }
        viewHolder.voicePromptImage.setOnClickListener(new VoiceClickListener(this, position, speech));
        // 设置drawableRight
        viewHolder.peakText.setCompoundDrawablePadding(DensityUtil.dip2px(activity, 2));
        viewHolder.timeText.setText(TimeUtils.formatTime(activity, speech.getCtime()));
        // A null lookup means not liked, giving comment_peak with grey text; any stored value
        // gives comment_peaked with color_fa6567 text.
        if (peakedMap.get(speech.getType_obj_id()) == null) {
            // setCompoundDrawables needs bounds already set, which getRaisedDrawable supplies.
            viewHolder.peakText.setCompoundDrawables(null, null, getRaisedDrawable(activity, R.drawable.comment_peak), null);
            viewHolder.peakText.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else {
            viewHolder.peakText.setCompoundDrawables(null, null, getRaisedDrawable(activity, R.drawable.comment_peaked), null);
            viewHolder.peakText.setTextColor(activity.getResources().getColor(R.color.color_fa6567));
        }
        viewHolder.moreView.setOnClickListener(new MoreClickListener(this, position, speech));
        viewHolder.faceView.setOnClickListener(new FaceClickListener(this, position, speech));
        setPeakListener(position, viewHolder, speech);
        // Set both ways because a recycled row may still show the previous edit state.
        if (editable) {
            viewHolder.deleteView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteView.setVisibility(View.GONE);
        }
        // The delete listener is given only the position, so whatever handles the tap must look
        // the entry up again.
        viewHolder.deleteView.setOnClickListener(new CommentDeleteClickListener(this, position));
        return convertView;
    }

    /**
     * 提起图像
     */
    private Drawable getRaisedDrawable(Activity activity, int drawable) {
        // Moves the bounds up by 2dp and keeps the height. Resources come from the field, and the
        // parameter is only used for the dp conversion.
        Drawable img = this.activity.getResources().getDrawable(drawable);
        img.setBounds(0, -DensityUtil.dip2px(activity, 2), img.getMinimumWidth(), img.getMinimumHeight() - DensityUtil.dip2px(activity, 2));
        return img;
    }

    /**
     * 降低图像
     */
    private Drawable getLoweredDrawable(Activity activity, int drawable) {
        // Moves the bounds down by 3dp and keeps the height.
        Drawable img = this.activity.getResources().getDrawable(drawable);
        img.setBounds(0, DensityUtil.dip2px(activity, 3), img.getMinimumWidth(), img.getMinimumHeight() + DensityUtil.dip2px(activity, 3));
        return img;
    }

    private Drawable getPlainDrawable(int drawable) {
        // Bounds are set at the drawable's minimum size with no offset.
        Drawable img = activity.getResources().getDrawable(drawable);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        return img;
    }

    /**
     * 设置 赞 的监听事件
     * 
     * @param position
     * @param viewHolder
     * @param speech
     */
    private void setPeakListener(int position, CommentShowViewHolder viewHolder, CommentSpeechInfo speech) {
        // A fresh like listener for each bind, tied to the current position and speech.
        viewHolder.peakText.setOnClickListener(new CommentPeakClickListener(this, position, speech));
    }

    // Only stores the reference; the caller must call notifyDataSetChanged afterwards.
    public void setComments(List<CommentSpeechInfo> comments) {
        this.comments = comments;
    }

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    // Only stores the id; a redraw is needed for the animation to move.
    public void setSelectedSpeechId(int selectedSpeechId) {
        this.selectedSpeechId = selectedSpeechId;
    }

    public void setPeakedMap(Map<Integer, Boolean> peakedMap) {
        this .peakedMap = peakedMap;
    }

    public void setFavoriteMap(Map<Integer, Boolean> favoriteMap) {
        this .favoriteMap = favoriteMap;
    }

    // Does not redraw; rows pick up the new delete visibility the next time they are bound.
    public void setEditable(boolean editable) {
        this .editable = editable;
    }

    // Stored as the row's tag so that recycled rows skip the lookups.
    public class CommentShowViewHolder {
        public ImageView faceView; // face_url
        public TextView titleText; // title
        public TextView peakText; // peak
        public RelativeLayout contentLayout; // 内容布局
        public RelativeLayout voiceLayout; // 语音布局
        public ImageView voiceImage; // 语音图片
        public ImageView voicePromptImage; // 语音提示图片
        public TextView voicePromptSecond; // 语音时间
        public TextView audioText; // 评论内容
        public ImageView replyView; // 回复
        public TextView timeText; // 评论时间
        public ImageView moreView; // 更多
        public ImageView deleteView; // 删除
    }

}
