/*
 * Builds the rows of a one-to-one chat: messages sent by the chat partner use the left layout, and
 * all others use the right layout for the current user. Each row is either a text bubble or a
 * voice bubble. A voice bubble's width grows with the message duration, and its icon animates when
 * the message id matches playingMessageId. setMessages and setChatUser must both be called before
 * the list is drawn, because getItemViewType and getOtherView read them directly. Each bind
 * attaches new click listeners that carry the adapter, the position and the message.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.bean.LetterChatMessage;
import com.dalravik.tingting.bean.LetterChatUserInfo;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.common.util.DensityUtil;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.TimeUtils;

import java.util.Vector;

/**
 * 聊天列表适配器
 */
public class GetChatAdapter extends BaseAdapter {
	private Context context;// 上下文
	private UserInfo currentUser;// 本用户对象
	private Vector<LetterChatMessage> messages; // 获取本地用户聊天消息列表
	private LetterChatUserInfo chatUser;// 聊天对象用户对象
	OnTingTingListener listener;
	/**
	 * -1 means no message is playing; a row whose message id equals this value starts its voice
	 * animation when bound.
	 */
	private int playingMessageId = -1;// 如果要播放这个语音，ID要同步，这样就能获取开始的含放状态
	
	private final int VIEW_TYPE_LEFT=0;
	private final int VIEW_TYPE_RIGHT=1;
	/**
	 * getItemViewType never returns this value, and getViewTypeCount counts only the two types
	 * above.
	 */
	private final int VIEW_TYPE_RESERVED=2;//保留

	/**
	 * 构造器
	 */
	public GetChatAdapter(Context context) {
		super();
		this.context = context;
		// Read once at construction, so own-message avatars use whichever user was signed in when
		// the adapter was created.
		currentUser = AccountManager.getUserInfo();
	}

	/**
	 * 获取聊天内容列表结构有多少条
	 */
	public int getCount() {
		// Returns 0 while messages is null or empty.
		int number = 0;
		if (messages != null && messages.size() > 0) {
			number = messages.size();
		}
		return number;
	}

	/**
	 * 获取单条
	 */
	public Object getItem(int position) {
		// With no messages this returns the boxed integer 0 instead of a message.
		int index = 0;
		if (messages != null && messages.size() > 0) {
			index = position;
			return messages.get(index);
		}
		return index;
	}

	/**
	 * 获取ID
	 */
	public long getItemId(int position) {
		return position;
	}

	

    /*
     *  (non-Javadoc)
     * @see android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if(messages != null && messages.size() >= 0){
            LetterChatMessage message = messages.get(position);
            // The type decides the layout: left for messages from chatUser, right for everything
            // else.
            switch (getItemViewType(position)){
                case VIEW_TYPE_LEFT:
                    view = getOtherView(position,convertView,message);
                    break;
                case VIEW_TYPE_RIGHT:
                    view = getOwnView(position,convertView,message);
                    break;
                default:
                    break;

            }
        }
        return view;

    }

    /**
     * Caches the child views of a get_chat_item row so recycled rows skip findViewById.
     */
    class OtherMessageHolder {
        public ImageView avatar;
        public RelativeLayout voiceLayout;
        public ImageView voiceBubble;
        public TextView durationText;
        public ImageView voiceIcon;
        public TextView messageText;
        public TextView timeText;
    }

    /**
     * Always inflates a new get_chat_item layout and ignores the view passed in; the holder is
     * stored as the tag so later recycles can reuse it.
     */
    private View initOtherHolder(View convertView, OtherMessageHolder holder){
        convertView = LayoutInflater.from(context).inflate(R.layout.get_chat_item, null);
        holder.avatar = (ImageView) convertView.findViewById(R.id.get_chat_another);
        holder.voiceLayout = (RelativeLayout) convertView
                .findViewById(R.id.another_Relativelayout);
        holder.voiceBubble= (ImageView) convertView.findViewById(R.id.another_promt_image);
        holder.durationText = (TextView) convertView.findViewById(R.id.comment_voice_promt_second);
        holder.voiceIcon = (ImageView) convertView.findViewById(R.id.another_voice_imag);
        holder.messageText = (TextView) convertView.findViewById(R.id.get_chat_another_text);
        holder.timeText = (TextView) convertView.findViewById(R.id.get_chat_time);
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * 聊天列表中的别人说的话处理
     */
    private View getOtherView(int position, View convertView, final LetterChatMessage message){
        OtherMessageHolder holder = null;
        if(convertView == null){
            holder = new OtherMessageHolder();
            convertView = initOtherHolder(convertView,holder);
        }else{
            // A recycled view is reused only if its tag is this holder type; otherwise a fresh
            // layout is inflated, because the views cached for the other layout do not match.
            Object tag = convertView.getTag();
            if(tag instanceof OtherMessageHolder){
                holder = (OtherMessageHolder) tag;
            }else{
                holder = new OtherMessageHolder();
                convertView = initOtherHolder(convertView,holder);
            }
        }
        holder.avatar.setVisibility(View.VISIBLE);
        // Needs chatUser to have been set, otherwise this dereference fails.
        ImageLoader.getInstance().displayAvatar(chatUser.getFace_url(),holder.avatar);

        // Type 1 is text; every other type is shown as voice.
        if(message.getMessage_type() == 1){
            // 文字信息背景
            SpannableString ss = new SpannableString(message.getAudio_text());
            holder.voiceLayout.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(ss);
        }else{
            holder.messageText.setVisibility(View.GONE);
            holder.voiceLayout.setVisibility(View.VISIBLE);
            holder.durationText.setText(message.getDuration()+"”");
            ViewGroup.LayoutParams bubbleParams = holder.voiceBubble.getLayoutParams();
            // The width is dip2px(30) plus twice dip2px(duration); a duration of 10, for example,
            // adds 2 × dip2px(10) to the 30 dp base.
            bubbleParams.width = DensityUtil.dip2px(context, 30.0F)
                    + DensityUtil.dip2px(context, message.getDuration())
                    * 2;
            holder.voiceBubble.setLayoutParams(bubbleParams);
            // Both branches replace the icon background, so a recycled row never keeps a running
            // animation from another message.
            if(playingMessageId == message.getMessage_id()){
                holder.voiceIcon.setBackgroundResource(R.drawable.animation_left);
                AnimationDrawable anim_1 = (AnimationDrawable) holder.voiceIcon.getBackground();
                anim_1.start();
            }else{
                holder.voiceIcon.setBackgroundResource(R.drawable.letter_chat_3);
            }
        }
        holder.timeText.setText(TimeUtils.getDisplayTime(context, message.getSend_time()));

        // A new listener is created on each bind so it holds this row's position and message.
        holder.voiceBubble.setOnClickListener(new GetChatVoiceListener(this,position,message));
        return convertView;
    }

    /**
     * Same as OtherMessageHolder plus two status icons that are only used for the current user's
     * messages.
     */
    class OwnMessageHolder {
        public ImageView avatar;
        public RelativeLayout voiceLayout;
        public ImageView voiceBubble;
        public TextView durationText;
        public ImageView voiceIcon;
        public TextView messageText;
        public TextView timeText;
        public ImageView sendStatusIcon;
        public ImageView failFlag;
    }

    /**
     * Mirrors initOtherHolder with the get_chat_item1 layout and the extra status views.
     */
    private View initOwnHolder(View convertView, OwnMessageHolder holder){
        convertView = LayoutInflater.from(context).inflate(R.layout.get_chat_item1, null);
        holder.avatar = (ImageView) convertView.findViewById(R.id.get_chat_own);
        holder.voiceLayout = (RelativeLayout) convertView
                .findViewById(R.id.own_Relativelayout);
        holder.voiceBubble= (ImageView) convertView.findViewById(R.id.own_promt_image);
        holder.durationText = (TextView) convertView.findViewById(R.id.own_promt_second);
        holder.voiceIcon = (ImageView) convertView.findViewById(R.id.own_voice_imag);
        holder.sendStatusIcon = (ImageView) convertView.findViewById(R.id.own_promt_flag1);
        holder.messageText = (TextView) convertView.findViewById(R.id.get_chat_text);
        holder.timeText = (TextView) convertView.findViewById(R.id.get_chat_time);
        holder.failFlag = (ImageView) convertView.findViewById(R.id.get_chat_flag);
        convertView.setTag(holder);
        return convertView;
    }

	/**
	 * 聊天列表中的个人说的话处理
	 */
	private View getOwnView(int position, View convertView, final LetterChatMessage message) {
		OwnMessageHolder holder = null;
		if (convertView == null) {
			holder = new OwnMessageHolder();
			convertView = initOwnHolder(convertView,holder);
		} else {
			Object tag = convertView.getTag();
			if (tag instanceof OwnMessageHolder) {
				holder = (OwnMessageHolder) tag;
			} else {
				holder = new OwnMessageHolder();
				convertView = initOwnHolder(convertView,holder);
			}
		}

            ImageLoader.getInstance().displayAvatar(currentUser.face_url,holder.avatar);

            if(message.getMessage_type() == 1){

                // For text, a non-zero sendflag shows failFlag and sendStatusIcon stays hidden. In
                // the voice branch the roles swap. Every branch sets both icons so recycled rows
                // do not keep stale flags.
                if(message.getSendflag() == 0){
                    holder.failFlag.setVisibility(View.GONE);
                }else{
                    holder.failFlag.setVisibility(View.VISIBLE);
                }
                // 文字信息背景
                holder.voiceLayout.setVisibility(View.GONE);
                holder.sendStatusIcon.setVisibility(View.GONE);
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(message.getAudio_text());
            }else{
                if(message.getSendflag() == 0){
                    holder.sendStatusIcon.setVisibility(View.GONE);
                }else{
                    holder.sendStatusIcon.setVisibility(View.VISIBLE);
                }
                holder.messageText.setVisibility(View.GONE);
                holder.failFlag.setVisibility(View.GONE);
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.durationText.setText(message.getDuration()+"”");
                ViewGroup.LayoutParams bubbleParams = holder.voiceBubble.getLayoutParams();
                bubbleParams.width = DensityUtil.dip2px(context, 30.0F)
                        + DensityUtil.dip2px(context, message.getDuration())
                        * 2;
                holder.voiceBubble.setLayoutParams(bubbleParams);

                if(playingMessageId == message.getMessage_id()){
                    holder.voiceIcon.setBackgroundResource(R.drawable.animation_right);
                    AnimationDrawable anim_1 = (AnimationDrawable) holder.voiceIcon.getBackground();
                    anim_1.start();
                }else{
                    holder.voiceIcon.setBackgroundResource(R.drawable.letter_voice_image_3);
                }
            }

            holder.timeText.setText(TimeUtils.getDisplayTime(context, message.getSend_time()));

		// All three listeners are attached even when their icons are hidden; a hidden view
		// receives no taps.
		holder.voiceBubble.setOnClickListener(new GetChatVoiceButtonListener(this,position,message));
		holder.failFlag.setOnClickListener(new GetChatResendListener(this,position,message));
		holder.sendStatusIcon.setOnClickListener(new GetChatResendButtonListener(this,position,message));

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover VIEW_TYPE_LEFT and VIEW_TYPE_RIGHT, because ListView requires type values
		// from 0 to this count minus 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Compares sender id with chatUser.userid; both messages and chatUser must be set before
		// the list asks for types.
		if (messages.get(position).getSend_userid() == chatUser.userid) {
			return VIEW_TYPE_LEFT;
		} else {
			return VIEW_TYPE_RIGHT;
		}
	}

	public void setMessages(Vector<LetterChatMessage> messages) {
		// Stores the reference only; the caller must call notifyDataSetChanged for rows to change.
		this.messages = messages;
	}

	public void setChatUser(LetterChatUserInfo chatUser) {
		this.chatUser = chatUser;
	}

	public void setListener(OnTingTingListener listener) {
		this.listener = listener;
	}

	public void setPlayingMessageId(int playingMessageId) {
		// The change shows only after the list redraws, when each row compares its message id
		// again.
		this.playingMessageId = playingMessageId;
	}

	public int getPlayingMessageId() {
		return playingMessageId;
	}

}
