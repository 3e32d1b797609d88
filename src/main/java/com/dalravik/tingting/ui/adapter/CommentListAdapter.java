/*
 * Shows a list of comments. Each row holds the author's avatar, nickname, like count and time, and
 * is either a voice comment (audio_ori_type 2) with a duration bubble or a text comment. A row may
 * also carry a clickable "@nickname：" reply prefix. getView reads both the list and peakedMap, so
 * setComments and setPeakedMap must be called before rows are drawn. setSelectedCommentId picks
 * which comment's voice icon animates. Every tappable view in a row gets a fresh listener object
 * built from this adapter, the row position and that comment.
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
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.response.GetCommentListResponse;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.List;
import java.util.Map;

@SuppressLint({ "NewApi" })
public class CommentListAdapter extends BaseAdapter {
    // Null until setComments is called; while it is null the adapter reports zero rows and getView
    // returns null.
    private List<GetCommentListResponse.CommentInfoN> comments;
    Activity activity;
    OnTingTingListener listener;
    // Keyed by comment_id, not by position. getView only tests for a null lookup, so any stored
    // value, even false, shows as liked.
    private Map<Integer, Boolean> peakedMap; // 是否点赞
    private Map<Integer, Boolean> favoriteMap;
    protected CommonDialog dialog = null;
    // Fixed at construction. It only decides the more button's visibility, and that is applied
    // when a row is first inflated.
    private boolean editable = false;
    private int selectedCommentId = 0; // 当前播放评论的语音id， 用于切换动画效果
    
    public CommentListAdapter(Activity activity, boolean editable) {
        this.activity = activity;
        this.editable = editable;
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
        // Ids are just positions, so they do not follow a comment when the list changes.
        return comments != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (comments == null)
            return null;
        CommentListViewHolder viewHolder = null;
        // Child views are looked up once per inflated row and cached as its tag. moreView shows
        // only when the list is editable (the comment list, not the reply thread).
        if (convertView == null) {
            viewHolder = new CommentListViewHolder();
            // Inflating with a null parent means the layout_* attributes on the item's root view
            // are not applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.comment_list_item, null);

            viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.comment_RelativeLayout01);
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
            viewHolder.moreView.setVisibility(editable ? View.VISIBLE : View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentListViewHolder) convertView.getTag();
        }

        GetCommentListResponse.CommentInfoN comment = comments.get(position);
        // The avatar is loaded by URL through the project's ImageLoader into the recycled view.
        ImageLoader.getInstance().displayImage(comment.face_url, viewHolder.faceView);
        viewHolder.titleText.setText(comment.nickname); // title
        viewHolder.peakText.setText(String.valueOf(comment.digg)); // peak

        // Rows are recycled, so both branches set the visibility of every voice view and the
        // content background. This keeps a text row from keeping a voice row's look.
        if (comment.audio_ori_type == 2) { // 语音评论
            viewHolder.voiceLayout.setVisibility(View.VISIBLE);
            viewHolder.voiceImage.setVisibility(View.VISIBLE);
            viewHolder.voicePromptImage.setVisibility(View.VISIBLE);
            viewHolder.voicePromptSecond.setVisibility(View.VISIBLE);
            // The duration is shown with a closing-quote mark after the number.
            viewHolder.voicePromptSecond.setText(comment.duration + "”");
            ViewGroup.LayoutParams lParams = viewHolder.voicePromptImage.getLayoutParams();
            // The bubble grows with duration: a 30dp base plus 2dp per duration unit, each
            // converted to pixels. Example: a duration of 10 gives about 30 + 20 = 50dp.
            lParams.width = DensityUtil.dip2px(activity, 30) + DensityUtil.dip2px(activity, comment.duration) * 2;
            viewHolder.voicePromptImage.setLayoutParams(lParams);
            viewHolder.contentLayout.setBackgroundResource(R.drawable.comment_voice_text1);
        } else { // 文字评论
            viewHolder.voiceLayout.setVisibility(View.GONE);
            viewHolder.voiceImage.setVisibility(View.GONE);
            viewHolder.voicePromptImage.setVisibility(View.GONE);
            viewHolder.voicePromptSecond.setVisibility(View.GONE);
            viewHolder.contentLayout.setBackgroundResource(0);
            // Text rows get 9dp of top padding, converted to pixels.
            viewHolder.contentLayout.setPadding(0, DensityUtil.dip2px(activity, 9), 0, 0);
        }
        if (comment.reply_nickname != null && !comment.reply_nickname.equals("")) { // 指定回复
            
            // Every "@nickname：" occurrence is removed from audio_text before the prefix is put in
            // front. Example: nickname "nick" and text "@nick：hi" gives "@nick：hi", not the prefix
            // twice.
            SpannableString textSpan = new SpannableString("@" + comment.reply_nickname + "：" + comment.audio_text.replace("@" + comment.reply_nickname + "：", ""));
            // Only the prefix is clickable. The span runs from 0 to the prefix's length, and taps
            // go to a CommentReplyUserSpan for this row.
            textSpan.setSpan(new CommentReplyUserSpan(this, position ,comment),0, ("@" + comment.reply_nickname + "：").length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.audioText.setText(textSpan);
            // Without LinkMovementMethod the TextView would not deliver taps to the span.
            viewHolder.audioText.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.replyView.setVisibility(View.VISIBLE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
        } else {
            String content = comment.audio_text;
            // With no reply target, a null or whitespace-only text hides the content area
            // entirely.
            if (content == null || "".equals(content.trim())) {
                viewHolder.contentLayout.setVisibility(View.GONE);
            } else {
                viewHolder.contentLayout.setVisibility(View.VISIBLE);
            }
            viewHolder.replyView.setVisibility(View.GONE);
            viewHolder.audioText.setText(comment.audio_text);
        }

        // Only the row whose comment_id equals selectedCommentId runs the frame animation. Every
        // other row gets the static icon again, which also stops a recycled row from animating.
        if (selectedCommentId == comment.comment_id) {
            viewHolder.voiceImage.setBackgroundResource(R.drawable.animation_list);
            // The cast relies on animation_list being a frame-animation drawable, so getBackground
            // returns an AnimationDrawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceImage.getBackground();
            animationDrawable.start();
        } else {
            viewHolder.voiceImage.setBackgroundResource(R.drawable.comment_voice_image_3);
        }
        
        viewHolder.timeText.setText(TimeUtils.formatTime(activity, comment.ctime));

        // 设置drawableRight
        viewHolder.peakText.setCompoundDrawablePadding(DensityUtil.dip2px(activity, 2));
        // Liked is decided by comment_id through peakedMap: the comment_peaked icon with
        // color_fa6567 text, otherwise comment_peak with color_999999.
        if (peakedMap.get(comment.comment_id) == null) {
            // setCompoundDrawables uses the drawable's existing bounds, which is why the drawable
            // passes through getRaisedDrawable first.
            viewHolder.peakText.setCompoundDrawables(null, null, getRaisedDrawable(activity, R.drawable.comment_peak), null);
            viewHolder.peakText.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else {
            viewHolder.peakText.setCompoundDrawables(null, null, getRaisedDrawable(activity, R.drawable.comment_peaked), null);
            viewHolder.peakText.setTextColor(activity.getResources().getColor(R.color.color_fa6567));
        }
        // All listeners are replaced on each bind so that taps on recycled views carry the current
        // position and comment. rootLayout and audioText get different listener classes.
        viewHolder.voicePromptImage.setOnClickListener(new CommentVoiceClickListener(this, position, comment));
        viewHolder.moreView.setOnClickListener(new CommentMoreClickListener(this, position, comment));
        viewHolder.faceView.setOnClickListener(new CommentFaceClickListener(this, position, comment));
        viewHolder.rootLayout.setOnClickListener(new CommentRelativeLayoutClickListener(this, position, comment));
        viewHolder.audioText.setOnClickListener(new CommentRelativeLayoutTapListener(this, position ,comment));
        setPeakListener(position, viewHolder, comment);

        return convertView;
    }

    /**
     * 提起图像
     */
    private Drawable getRaisedDrawable(Activity activity, int drawable) {
        // Resources come from the activity field; the parameter is only used for the dp
        // conversion. The bounds are shifted up by 2dp and the height is kept. Example: a
        // 40px-high icon with 2dp = 4px gets top -4 and bottom 36.
        Drawable img = this.activity.getResources().getDrawable(drawable);
        img.setBounds(0, -DensityUtil.dip2px(activity, 2), img.getMinimumWidth(), img.getMinimumHeight() - DensityUtil.dip2px(activity, 2));
        return img;
    }

    /**
     * 降低图像
     */
    private Drawable getLoweredDrawable(Activity activity, int drawable) {
        // Mirrors getRaisedDrawable but moves the bounds down by 3dp, keeping the height.
        Drawable img = this.activity.getResources().getDrawable(drawable);
        img.setBounds(0, DensityUtil.dip2px(activity, 3), img.getMinimumWidth(), img.getMinimumHeight() + DensityUtil.dip2px(activity, 3));
        return img;
    }

    private Drawable getPlainDrawable(int drawable) {
        Drawable img = activity.getResources().getDrawable(drawable);
        // Bounds are set at the drawable's minimum size with no offset, as setCompoundDrawables
        // needs.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        return img;
    }

    /**
     * 设置 赞 的监听事件
     * 
     * @param position
     * @param viewHolder
     * @param comment
     */
    private void setPeakListener(int position, CommentListViewHolder viewHolder, GetCommentListResponse.CommentInfoN comment) {
        // Called at the end of getView, so the like text's handler always matches the row's
        // current comment.
        viewHolder.peakText.setOnClickListener(new CommentListPeakClickListener(this, position, comment));
    }

    public void setComments(List<GetCommentListResponse.CommentInfoN> comments) {
        // Only stores the reference; the caller must call notifyDataSetChanged for the list to
        // redraw.
        this.comments = comments;
    }

    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }

    
    // Stored by reference, so later changes to the caller's map show on the next redraw.
    public void setPeakedMap(Map<Integer, Boolean> peakedMap) {
        this .peakedMap = peakedMap;
    }

    public void setFavoriteMap(Map<Integer, Boolean> favoriteMap) {
        this .favoriteMap = favoriteMap;
    }

    // Cached as the row's tag so that a recycled row skips the findViewById lookups.
    public class CommentListViewHolder {
        public RelativeLayout rootLayout;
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
    }

    // Only stores the id. A redraw is needed before the animation moves to the new row.
    public void setSelectedCommentId(int selectedCommentId) {
        this.selectedCommentId = selectedCommentId;
    }

}
