/*
 * Feeds a list with either a program's episodes or a single intro block, chosen by the contentType
 * passed to updateData. getView switches on contentType and goes to bindAudioView or
 * bindIntroView. Each reuses a recycled row only when its tag holds the matching holder type.
 * Episode rows get a download icon whose image and enabled state depend on downloadState, the
 * episode's own flag and a cache check keyed by channelId. Intro rows show colour-spanned labels,
 * a weekday broadcast schedule built by getBroadcastTimeText and formatTimeRange, and a tag line.
 * Intro rows are not clickable.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AudioBean;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.ProgramBean;
import com.dalravik.tingting.bean.StartAndEndTime;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramAudioAdapter extends BaseAdapter {

    /** 分集 */
    static final int VIEW_EPISODES = 0;
    /** 简述 */
    static final int VIEW_PROGRAM = 1;

    /** 上下文 */
    private Context context;

    /** 数据源 */
    private ArrayList<?> items = new ArrayList<>();

    /** 下载状态 */
    private int downloadState;

    /** 内容的类型 0:分集 1：简述 */
    private int contentType = VIEW_EPISODES;
    /** 频道id */
    private int channelId;

    OnTingTingListener listener;


    /**
     * channelId is kept for the SocialActions.isInCache lookup on each episode row. items starts
     * as an empty list, so the count is 0 until updateData is called.
     */
    public ProgramAudioAdapter(Context context, int id) {
        super();
        this.context = context;
        this.channelId = id;
    }

    /**
     * The list's element type must match contentType: AudioBean for 0 and ProgramBean for 1.
     * getView casts by contentType, so a mismatch throws ClassCastException. The list reference is
     * kept, not copied.
     */
    public void updateData(ArrayList<?> items, int downloadState, int contentType) {
        this.items = items;
        this.downloadState = downloadState;
        this.contentType = contentType;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0.
        if (items == null || items.size() <= 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items == null || items.size() <= 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, namely the current contentType. Values other than 0
        // and 1 defer to BaseAdapter.
        switch (contentType) {
            case VIEW_EPISODES:
                return VIEW_EPISODES;
            case VIEW_PROGRAM:
                return VIEW_PROGRAM;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public long getItemId(int position) {
        if (items == null) {
            return 0;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (items == null || items.size() == 0) {
            return null;
        }

        View view = null;

        // contentType decides which bean type the item is cast to. Any other value leaves view
        // null.
        switch (contentType) {
            case VIEW_EPISODES:
                AudioBean audio = (AudioBean) getItem(position);
                view = bindAudioView(convertView, audio, position);
                break;
            case VIEW_PROGRAM:
                ProgramBean intro = (ProgramBean) getItem(position);
                view = bindIntroView(convertView, intro, position);
                break;
            default:
                break;
        }

        return view;
    }

    /*
     * 绑定Audio 分集内容
     */
    private View bindAudioView(View convertView, AudioBean bean, int position) {
        View view = convertView;
        AudioViewHolder holder;
        // There are three cases. With no recycled view, the row is inflated fresh. A recycled row
        // tagged with an AudioViewHolder is reused. A recycled row carrying another tag, such as
        // an intro row left over after contentType changed, is replaced by a freshly inflated
        // episode layout.
        if (view == null) {
            view = inflateLayout(view, R.layout.item_list_program_audio);
            holder = new AudioViewHolder(view);
            view.setTag(holder);
        } else if (convertView.getTag() instanceof AudioViewHolder) {
            holder = (AudioViewHolder) convertView.getTag();
        } else {
            view = inflateLayout(view, R.layout.item_list_program_audio);
            holder = new AudioViewHolder(view);
            view.setTag(holder);
        }
        if (items == null)
            return null;

        holder.title.setText(bean.audio_name);
        holder.playNum.setText(CountFormatter.formatCount(bean.play_times));
        holder.times.setText(bean.getDuration_fmt());
        holder.updatetime.setText(TimeUtils.formatTime(TimeUtils.TimeFormat.TimeFormat1, bean.mtime));

        // Checks run in order: channel download permission first, then the episode's
        // if_can_download flag, then the local cache. For example, with downloadState 1,
        // if_can_download 1 and the vod_id already cached, the row shows the downloaded icon and
        // is disabled.
        if (downloadState == 0) {
            // 电台没有下载权限
            holder.icon.setImageResource(R.drawable.ic_no_down_pressed);
            holder.icon.setEnabled(false);
        } else {
            if (bean.getIf_can_download() == 0) {
                // 该节目没有下载权限
                holder.icon.setImageResource(R.drawable.ic_no_down_pressed);
                holder.icon.setEnabled(false);
            } else if (SocialActions.isInCache(channelId, bean.vod_id)) {
                // 已经下载
                holder.icon.setImageResource(R.drawable.ic_downed_pressed);
                holder.icon.setEnabled(false);
            } else {
                // 可下载
                holder.icon.setImageResource(R.drawable.ic_down_nomal);
                holder.icon.setEnabled(true);
            }
        }

        // A new click handler is set on every bind, so a recycled row acts on its current bean and
        // not on the one it showed before.
        holder.icon.setOnClickListener(new ProgramAudioClick(this, bean));
        return view;
    }

    /*
     * 绑定ProgramBean 简介内容
     */
    private View bindIntroView(View convertView, ProgramBean bean, int position) {
        View view = convertView;
        IntroViewHolder holder;
        // Uses the same reuse rules as bindAudioView, but with IntroViewHolder and the intro
        // layout.
        if (view == null) {
            view = inflateLayout(view, R.layout.item_list_program_intro);
            holder = new IntroViewHolder(view);
            view.setTag(holder);
        } else if (convertView.getTag() instanceof IntroViewHolder) {
            holder = (IntroViewHolder) convertView.getTag();
        } else {
            view = inflateLayout(view, R.layout.item_list_program_intro);
            holder = new IntroViewHolder(view);
            view.setTag(holder);
        }

        // 分类
        String content = context.getString(R.string.detail_program_audio_class, bean.getContent_class_name());
        CountFormatter.setColorSpan(holder.mIntroCategory, context.getResources().getColor(R.color.color_999999), content, 0, 3, 0);
        // 播放量
        content = context.getString(R.string.detail_institu_play, CountFormatter.formatCount(bean.getPlay_times()));
        CountFormatter.setColorSpan(holder.mIntroPlay, context.getResources().getColor(R.color.color_999999), content, 0, 3, 0);
        // 预约数
        content = context.getString(R.string.detail_program_audio_order_num, CountFormatter.formatCount(bean.getSubscribe_times()));
        CountFormatter.setColorSpan(holder.mIntroOrder, context.getResources().getColor(R.color.color_999999), content, 0, 3, 0);
        // 简介
        content = context.getString(R.string.detail_program_audio_intro, bean.getIntro());
        CountFormatter.setColorSpan(holder.mIntroContent, context.getResources().getColor(R.color.color_999999), content, 0, 3, 0);
        // 播出时间
        holder.mIntroTime.setText(getBroadcastTimeText(bean));
        // 标签
        ArrayList<String> tags = bean.getTags_list();
        // Each tag is followed by a space. A null tag list gives an empty string. For example,
        // ["news", "talk"] becomes "news talk ".
        StringBuffer str = new StringBuffer();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                str.append(tags.get(i));
                str.append(" ");
            }
        }
        // 标签
        content = context.getString(R.string.detail_program_audio_label, str.toString());
        CountFormatter.setColorSpan(holder.mIntrotag, context.getResources().getColor(R.color.color_999999), content, 0, 3, 0);

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Intro rows return false so they cannot be clicked or selected. Episode rows keep
        // BaseAdapter's default.
        switch (contentType) {
            case VIEW_EPISODES:
                return super.isEnabled(position);
            case VIEW_PROGRAM:
                return false;
            default:
                return super.isEnabled(position);
        }
    }

    /**
     * The view argument is ignored. Inflating with a null root means the layout's root parameters
     * are not resolved against any parent.
     */
    public View inflateLayout(View view, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutId, null);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(OnTingTingListener listener) {
        this.listener = listener;
    }


    /**
     * 获取播出时间字符串
     *
     * @param bean
     * @return
     */
    private String getBroadcastTimeText(ProgramBean bean) {
        // Goes through the weekday lists from Monday to Sunday and skips any that are null or
        // empty. For each remaining day it adds one detail_program_audio_time line made from the
        // day name and that day's ranges, followed by a newline. getBroadcast_time() is read for
        // every check, so it must not return null. If no day has times, the result is empty.
        StringBuffer sb = new StringBuffer();
        List<StartAndEndTime> time = null;
        String str = "";
        if (null != bean.getBroadcast_time().monBean && bean.getBroadcast_time().monBean.size() > 0) {
            time = bean.getBroadcast_time().monBean;
            str = formatTimeRange(time);
            sb.append(context.getString(R.string.detail_program_audio_time, context.getString(R.string.monday2),
                    str));
            sb.append("\n");
        }
        if (null != bean.getBroadcast_time().TuesBean && bean.getBroadcast_time().TuesBean.size() > 0) {
            time = bean.getBroadcast_time().TuesBean;
            str = formatTimeRange(time);
            sb.append(context.getString(R.string.detail_program_audio_time, context.getString(R.string.tuesday2),
                    str));
            sb.append("\n");
        }
        if (null != bean.getBroadcast_time().wedBean && bean.getBroadcast_time().wedBean.size() > 0) {
            time = bean.getBroadcast_time().wedBean;
            str = formatTimeRange(time);
            sb.append(context.getString(R.string.detail_program_audio_time, context.getString(R.string.wednesday2),
                    str));
            sb.append("\n");
        }
        if (null != bean.getBroadcast_time().thurBean && bean.getBroadcast_time().thurBean.size() > 0) {
            time = bean.getBroadcast_time().thurBean;
            str = formatTimeRange(time);
            sb.append(context.getString(R.string.detail_program_audio_time, context.getString(R.string.thursday2),
                    str));
            sb.append("\n");
        }
        if (null != bean.getBroadcast_time().friBean && bean.getBroadcast_time().friBean.size() > 0) {
            time = bean.getBroadcast_time().friBean;
            str = formatTimeRange(time);
            sb.append(context.getString(R.string.detail_program_audio_time, context.getString(R.string.friday2),
                    str));
            sb.append("\n");
        }
        if (null != bean.getBroadcast_time().satBean && bean.getBroadcast_time().satBean.size() > 0) {
            time = bean.getBroadcast_time().satBean;
            str = formatTimeRange(time);
            sb.append(context.getString(R.string.detail_program_audio_time, context.getString(R.string.saturday2),
                    str));
            sb.append("\n");
        }
        if (null != bean.getBroadcast_time().sunBean && bean.getBroadcast_time().sunBean.size() > 0) {
            time = bean.getBroadcast_time().sunBean;
            str = formatTimeRange(time);
            sb.append(context.getString(R.string.detail_program_audio_time, context.getString(R.string.sunday2),
                    str));
            sb.append("\n");
        }
        // Removes the newline after the last day. For example, Monday and Friday entries give
        // "mon-line\nfri-line" with nothing after it.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 时间的格式化
     *
     * @param time
     * @return
     */
    private String formatTimeRange(List<StartAndEndTime> time) {
        String str = "";
        // A null or empty list gives an empty string.
        if (time == null || time.size() < 1) {
            return str;
        }
        StringBuffer sb = new StringBuffer();
        // Appends each range as its start time, a dash separator, its end time and a newline. With
        // two ranges, the result has a newline between them.
        for (StartAndEndTime timeRange : time) {
            sb.append(
                    timeRange.getStart_time() + "\u2014\u2014" + timeRange.getEnd_time() + "\n");

        }
        // The last character, which is the newline after the final range, is cut off. A day with
        // several ranges then ends without a trailing newline.
        String timerange = "";
        // 去掉最后的换行符
        if (sb.toString().endsWith("")) {
            timerange = sb.toString().substring(0, sb.toString().length() - 1);
        } else {
            timerange = sb.toString();
        }
        str = timerange;
        return str;

    }

    /**
     * Holds the six views of an intro row. The constructor fills them through ButterKnife.bind
     * from the ids in the annotations.
     */
    public class IntroViewHolder {

        /** 分类. */
        @Bind(R.id.txt_program_intro_category)
        public TextView mIntroCategory;

        /** 预约量 **/
        @Bind(R.id.txt_program_intro_num)
        public TextView mIntroOrder;

        /** 简介 */
        @Bind(R.id.txt_program_intro_content)
        public TextView mIntroContent;

        /** 标签 */
        @Bind(R.id.txt_program_intro_tag)
        public TextView mIntrotag;

        /** 播放量 */
        @Bind(R.id.txt_program_audio_play)
        public TextView mIntroPlay;

        /** 播放时间 */
        @Bind(R.id.txt_program_intro_time2)
        public TextView mIntroTime;

        public IntroViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

   /**
    * Holds the five views of an episode row, filled through ButterKnife.bind. The icon is the
    * download button whose image and enabled state bindAudioView sets.
    */
   public class AudioViewHolder {

        /** 标题 */
        @Bind(R.id.txt_program_audio_title)
        public TextView title;

        /** 时长 */
        @Bind(R.id.txt_program_audio_time)
        public TextView times;

        @Bind(R.id.txt_program_audio_time2)
        public TextView updatetime;

        /** 播放量 */
        @Bind(R.id.txt_program_audio_play)
        public TextView playNum;

        @Bind(R.id.txt_program_audio_down)
        public ImageView icon;

        public AudioViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
