/*
 * Shows a mixed list for one private radio: program info rows, audio (vod) rows and an empty-state
 * row. Each item reports its kind through ViewTypeBean.getViewtype. getItemViewType maps that kind
 * to 0, 1 or 2, and getView casts the item to the matching response class and hands it to a bind
 * method. Each bind method reuses convertView only when its tag holds that kind's holder, because
 * getViewTypeCount keeps BaseAdapter's single type and a row of another kind can come back. Edit
 * mode, switched by setEditMode, replaces the icon and download views on audio rows with delete,
 * sort and edit controls.
 */
package com.dalravik.tingting.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.EmptyType;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.PrivateRadioTag;
import com.dalravik.tingting.bean.ViewTypeBean;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.dalravik.tingting.response.PrivateFmProgramResponse;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.view.StyleIdentityView;

import java.util.ArrayList;

public class ProgramByRadioAudioAdapter extends BaseAdapter {
    private boolean editMode = false;
    /**
     * Row kinds returned by getItemViewType. They equal the items' viewtype codes 0, 1 and 2.
     */
    private final int viewTypeInfo = 0;
    private final int viewTypeVod = 1;
    private final int viewTypeEmpty = 2;
    /**
     * Album id that is passed with each vod_id to SocialActions.isInCache to decide whether an
     * audio row shows as downloaded.
     */
    private int currentAlbumId;

    private Context context;
    /**
     * Items of any class. Each item must be a ViewTypeBean and also the concrete class that
     * matches its viewtype code, or the casts in getView and getItemViewType fail.
     */
    private ArrayList<?> items;

    public ItemClickListener itemClickListener = null;
    OnTingTingListener tingTingListener;
    public EmptyActionListener emptyActionListener = null;
    public PositionChangeListener positionChangeListener = null;

    public interface ItemClickListener {
        void onItemClick(int id);
    }

    public interface EmptyActionListener {
        void onEmptyAction();
    }

    public interface PositionChangeListener {
        void onPositionChange(int positon);
    }

    /**
     * The list is kept by reference, not copied. setItems replaces it and refreshes the list.
     */
    public ProgramByRadioAudioAdapter(Context context, ArrayList<?> items, int albumId) {
        this.context = context;
        this.items = items;
        this.currentAlbumId = albumId;
    }

    public void setItems(ArrayList<?> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        return (items != null && items.size() > 0) ? items
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null or empty list. Otherwise an out-of-range position throws
        // from ArrayList.get.
        return (items != null && items.size() > 0) ? items.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return (items != null && items.size() > 0) ? position
                : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes 0, 1 and 2 map to info, vod and empty. Any other code falls back to BaseAdapter's
        // default of 0, the info kind.
        Object object = items.get(position);
        ViewTypeBean viewTypeBean = (ViewTypeBean) object;
        int viewtype = viewTypeBean.getViewtype();
        int returnType;

        switch (viewtype) {
            case 0:
                returnType = viewTypeInfo;
                break;
            case 1:
                returnType = viewTypeVod;
                break;
            case 2:
                returnType = viewTypeEmpty;
                break;
            default:
                returnType = super.getItemViewType(position);
                break;

        }

        return returnType;
    }

    @SuppressLint("InflateParams") @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // Dispatches on the row kind. The cast in each branch relies on the item's class matching
        // its viewtype code.
        switch (getItemViewType(position)) {
            case viewTypeInfo:
                PrivateFmProgramResponse.PrivateFmProgramInfo info = (PrivateFmProgramResponse.PrivateFmProgramInfo) items.get(position);
                view = bindInfoView(convertView, info);
                break;
            case viewTypeVod:
                MyPrivateRadioVodListResponse.PrivateRadioVod audio = (MyPrivateRadioVodListResponse.PrivateRadioVod) items.get(position);
                view = bindVodView(convertView, audio, position);
                break;
            case viewTypeEmpty:
                EmptyType emptyType = (EmptyType) items.get(position);
                view = bindEmptyView(convertView, emptyType);
                break;
        }

        return view;
    }

    private View bindEmptyView(View convertView, final EmptyType emptyType) {
        View view = convertView;
        EmptyViewHolder holder;

        // The empty row is inflated fresh when there is no convertView or when it carries another
        // kind's holder. The add button's click is routed to ProgramByRadioAddVodClick on every
        // bind.
        if (null == view) {
            view = inflateView(view, R.layout.item_private_radio_empty);
            holder = createEmptyHolder(null, view);
            view.setTag(holder);
        } else {
            if (view.getTag() instanceof EmptyViewHolder) {
                holder = (EmptyViewHolder) view.getTag();
            } else {
                view = inflateView(view, R.layout.item_private_radio_empty);
                holder = createEmptyHolder(null, view);
                view.setTag(holder);
            }
        }
        holder.addVodButton.setOnClickListener(new ProgramByRadioAddVodClick(this));

        return view;
    }

    private EmptyViewHolder createEmptyHolder(EmptyViewHolder emptyViewHolder, View view) {
        EmptyViewHolder holder = new EmptyViewHolder();

        // Looks up only the add button, so titleView and subtitleView remain null.
        holder.addVodButton = (Button) view.findViewById(R.id.my_private_radio_detail_add_vod_btn);

        return holder;
    }

    private View bindVodView(View convertView, final MyPrivateRadioVodListResponse.PrivateRadioVod audio, final int position) {
        View view = convertView;
        VodViewHolder holder;

        if (null == view) {
            view = inflateView(view, R.layout.item_private_radio);
            holder = createVodHolder(null, view);
            view.setTag(holder);
        } else {
            if (view.getTag() instanceof VodViewHolder) {
                holder = (VodViewHolder) view.getTag();
            } else {
                view = inflateView(view, R.layout.item_private_radio);
                holder = createVodHolder(null, view);
                view.setTag(holder);
            }
        }

        // In edit mode the row position is stored as the tag on the delete and edit views. The
        // visibility swap runs only while the delete view is still hidden, so the delete listener
        // is attached when a row enters edit mode, while the edit listener is attached on every
        // bind.
        if (editMode) {
            holder.deleteView.setTag(position);
            if (holder.deleteView.getVisibility() == View.GONE) {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.sortView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
                holder.downloadedView.setVisibility(View.GONE);

                holder.deleteView.setOnClickListener(new ProgramByRadioDeleteClick(this));
            }
            holder.editView.setTag(position);
            if (holder.editView.getVisibility() == View.GONE) {
                holder.editView.setVisibility(View.VISIBLE);
            }
            holder.editView.setOnClickListener(new ProgramByRadioEditClick(this));

        } else {
            // Leaving edit mode restores the icon and download views only when the delete view was
            // visible, that is, when the row had been switched into edit mode.
            if (holder.deleteView.getVisibility() == View.VISIBLE) {
                holder.deleteView.setVisibility(View.GONE);
                holder.sortView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.downloadedView.setVisibility(View.VISIBLE);
            }
            if (holder.editView.getVisibility() == View.VISIBLE) {
                holder.editView.setVisibility(View.GONE);
            }
        }


        holder.titleView.setText(audio.audio_name);
        // The play count is shown as a plain number, and the duration goes through
        // TimeUtils.formatDuration.
        holder.playTimesView.setText(String.valueOf(audio.play_times));
        holder.durationView.setText(TimeUtils.formatDuration(audio.duration));
        // Outside edit mode, the cache check chooses between the downloaded label and the icon. In
        // edit mode both were hidden when the row entered edit mode.
        if (!editMode) {
            if (SocialActions.isInCache(currentAlbumId, audio.vod_id)) {
                holder.iconView.setVisibility(View.GONE);
                holder.downloadedView.setVisibility(View.VISIBLE);
            } else {
                holder.downloadedView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
            }
        }
        // The icon click handler is attached in both modes and carries the audio item.
        holder.iconView.setOnClickListener(new ProgramByRadioVodIconClick(this, audio));

        return view;
    }

    private VodViewHolder createVodHolder(VodViewHolder vodViewHolder, View view) {
        VodViewHolder holder = new VodViewHolder();

        holder.titleView = (TextView) view.findViewById(R.id.my_private_radio_audio_item_title);
        holder.playTimesView = (TextView) view.findViewById(R.id.my_private_radio_audio_item_one);
        holder.durationView = (TextView) view.findViewById(R.id.my_private_radio_audio_item_two);
        holder.downloadedView = (TextView) view.findViewById(R.id.my_private_radio_audio_downloaded);
        holder.iconView = (ImageView) view.findViewById(R.id.my_private_radio_audio_item_icon);
        holder.deleteView = (ImageView) view.findViewById(R.id.delete_my_private_radio_audio);
        holder.editView = (ImageView) view.findViewById(R.id.my_private_radio_audio_item_title_edit_btn);
        holder.sortView = (ImageView) view.findViewById(R.id.my_private_radio_audio_item_sort);

        return holder;
    }

    private View bindInfoView(View convertView, PrivateFmProgramResponse.PrivateFmProgramInfo info) {
        View view = convertView;
        InfoViewHolder holder;

        if (null == view) {
            view = inflateView(view, R.layout.item_priavte_radio_info);
            holder = createInfoHolder(null, view);
            view.setTag(holder);
        } else {
            if (view.getTag() instanceof InfoViewHolder) {
                holder = (InfoViewHolder) view.getTag();
            } else {
                view = inflateView(view, R.layout.item_priavte_radio_info);
                holder = createInfoHolder(null, view);
                view.setTag(holder);
            }
        }

        // The category and intro lines are built from format strings. Each is passed to
        // CountFormatter.setColoredText with color_999999 and the arguments 0, 3, 0.
        String mCatStr = context.getString(R.string.my_private_radio_detail_type_text, info.programme.content_class_name);
        // buildTags returns null when there are no tags, and that null goes to setTitleAndTags
        // unchanged.
        ArrayList<PrivateRadioTag> list = buildTags(info);

        CountFormatter.setColoredText(holder.categoryView, context.getResources().getColor(R.color.color_999999), mCatStr, 0, 3, 0);
        holder.styleView.setTitleAndTags(context.getString(R.string.my_private_radio_detail_style_text), list);

        String mDescStr = context.getString(R.string.my_private_radio_detail_intro_text, info.programme.programme_intro);

        CountFormatter.setColoredText(holder.introView, context.getResources().getColor(R.color.color_999999), mDescStr, 0, 3, 0);

        return view;
    }

    /**
     * Copies each tag's id and name into a new PrivateRadioTag, keeping the order. It returns null
     * rather than an empty list when info is null or its tag list is null or empty. info.programme
     * itself must be non-null.
     */
    private ArrayList<PrivateRadioTag> buildTags(PrivateFmProgramResponse.PrivateFmProgramInfo info) {
        ArrayList<PrivateRadioTag> list = null;

        if (info == null || info.programme.tags_list == null || info.programme.tags_list.size() == 0) {
            return list;
        }

        list = new ArrayList<>();

        for (int i = 0; i < info.programme.tags_list.size(); i++) {
            PrivateRadioTag tag = new PrivateRadioTag();
            tag.setTag_id(info.programme.tags_list.get(i).tag_id);
            tag.setTag_name(info.programme.tags_list.get(i).tag_name);
            list.add(tag);
        }

        return list;
    }

    private InfoViewHolder createInfoHolder(InfoViewHolder infoViewHolder, View view) {
        InfoViewHolder holder = new InfoViewHolder();

        holder.introView = (TextView) view.findViewById(R.id.my_private_radio_detail_intro);
        holder.categoryView = (TextView) view.findViewById(R.id.my_private_radio_detail_intro_category);
        holder.styleView = (StyleIdentityView) view.findViewById(R.id.my_private_radio_detail_intro_style);

        return holder;
    }

    /**
     * Inflates a new view on every call with a null parent, hence the InflateParams suppression.
     * The view passed in is not reused.
     */
    @SuppressLint("InflateParams") public View inflateView(View convertView, int layoutId) {
        View view;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(layoutId, null);
        return view;
    }

    /**
     * Only vod rows (viewtype 1) can be clicked, and they defer to BaseAdapter, which returns
     * true. Info rows, empty rows and any unknown code are disabled.
     */
    @Override
    public boolean isEnabled(int position) {
        Object object = items.get(position);
        ViewTypeBean viewTypeBean = (ViewTypeBean) object;
        int viewType = viewTypeBean.getViewtype();
        boolean isEnable;

        switch (viewType) {
            case 1:
                isEnable = super.isEnabled(position);
                break;
            default:
                isEnable = false;
                break;
        }

        return isEnable;
    }

    /**
     * The fields are private, yet the outer adapter reads and writes them directly, as Java allows
     * for members of an inner class.
     */
    public class InfoViewHolder {
        private TextView introView;
        private TextView categoryView;
        private StyleIdentityView styleView;
    }

    public class VodViewHolder {
        public TextView titleView;
        public TextView playTimesView;
        public TextView durationView;
        public TextView downloadedView;
        public ImageView iconView;
        public ImageView editView;
        public ImageView deleteView;
        public ImageView sortView;
    }

    public class EmptyViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public Button addVodButton;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTingTingListener(OnTingTingListener listener) {
        tingTingListener = listener;
    }

    public void setEmptyActionListener(EmptyActionListener emptyActionListener) {
        this.emptyActionListener = emptyActionListener;
    }

    public void setPositionChangeListener(PositionChangeListener positionChangeListener) {
        this.positionChangeListener = positionChangeListener;
    }
}
