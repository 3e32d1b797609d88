/*
 * Feeds a list with four row kinds from one untyped item list: audio items, empty states, programs
 * and placeholders, each reporting its kind through ViewTypeBean. getView asks getItemViewType for
 * the kind, casts the item and calls a bind method. That method reuses the recycled row only when
 * its tag holds the matching holder, and otherwise inflates a fresh layout. editMode, set by
 * setEditMode, swaps audio rows between edit controls and download state. mode, from the
 * constructor or updateData, shows program edit and move-up buttons only when it is 1.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AlbumCache;
import com.dalravik.tingting.bean.EmptyType;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.dalravik.tingting.bean.Programs;
import com.dalravik.tingting.bean.ViewTypeBean;
import com.dalravik.tingting.response.MyPrivateRadioVodListResponse;
import com.dalravik.tingting.util.ImageLoader;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;

import java.util.ArrayList;

public class MyPrivateRadioAudioAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds rows of mixed classes. Every element must implement ViewTypeBean, and its view type
     * decides which class getView casts it to.
     */
    private ArrayList<?> items;
    private boolean editMode = false;

    /**
     * Row kind codes as returned by ViewTypeBean.getViewtype; they also serve as this adapter's
     * view types.
     */
    private final int viewTypeVod = 1;
    private final int viewTypeEmpty = 2;
    private final int viewTypeProgram = 3;
    private final int viewTypePlaceholder = 4;

    /**
     * Default 1, which shows program edit controls; the constructor always overwrites it.
     */
    private int mode = 1;
    /**
     * Passed with each audio item's vod id to SocialActions.isInCache to decide which download
     * indicator an audio row shows.
     */
    private int radioId;

    public MyPrivateRadioAudioAdapter(Context context, ArrayList<?> items, int mode, int radioId) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.radioId = radioId;
    }

    /**
     * Replaces the list reference and the mode together, then rebinds. The list is kept rather
     * than copied, so later changes the caller makes to it show on the next refresh.
     */
    public void updateData(ArrayList<?> items, int mode) {
        this.items = items;
        this.mode = mode;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinding every row is what applies the flag, since bindVodView reads it for each audio row.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving 0 rows.
        return items == null || items.size() <= 0 ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null || items.size() <= 0 ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items == null || items.size() <= 0 ? 0 : position;
    }

    @Override
    public boolean isEnabled(int position) {

        // Audio and program rows keep BaseAdapter's default of true. Empty rows, placeholder rows
        // and any unknown kind stay false, so they cannot be selected or clicked as list items.
        boolean result = false;

        switch (((ViewTypeBean) items.get(position)).getViewtype()) {
            case viewTypeVod:
                result = super.isEnabled(position);
                break;
            case viewTypeEmpty:
                break;
            case viewTypeProgram:
                result = super.isEnabled(position);
                break;
            case viewTypePlaceholder:
                break;
        }

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        int result;

        // Each known code maps to itself; any other code falls back to BaseAdapter's default of 0.
        switch (((ViewTypeBean) items.get(position)).getViewtype()) {
            case viewTypeVod:
                result = viewTypeVod;
                break;
            case viewTypeEmpty:
                result = viewTypeEmpty;
                break;
            case viewTypeProgram:
                result = viewTypeProgram;
                break;
            case viewTypePlaceholder:
                result = viewTypePlaceholder;
                break;
            default:
                result = super.getItemViewType(position);
                break;
        }

        return result;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View result = null;

        // Placeholder rows share bindEmptyView with empty rows, and both must hold EmptyType
        // items. Audio rows must hold PrivateRadioVod and program rows Programs.
        switch (getItemViewType(position)) {
            case viewTypeVod:
                result = bindVodView(convertView,  (MyPrivateRadioVodListResponse.PrivateRadioVod) items.get(position), position);
                break;
            case viewTypeEmpty:
                result = bindEmptyView(convertView, (EmptyType) items.get(position),  position);
                break;
            case viewTypeProgram:
                result = bindProgramView(convertView, (Programs) items.get(position),  position);
                break;
            case viewTypePlaceholder:
                result = bindEmptyView(convertView,  (EmptyType) items.get(position),  position);
                break;
        }

        return result;
    }

    /**
     * Binds a program row: name, play count, formatted change time, cover image and a lock icon
     * shown for a non-zero acl. In mode 1 it also wires the edit and move-up buttons.
     */
    private View bindProgramView(View view, Programs data, int position) {
        ProgramViewHolder holder = null;

        if (view == null) {
            view = inflateView(view, R.layout.item_by_private_radio_program);
            holder = createProgramHolder(null, view);
            view.setTag(holder);
        } else {
            // A recycled row of another kind carries a different holder, so only a
            // ProgramViewHolder tag allows reuse; anything else is inflated anew.
            if (view.getTag() instanceof ProgramViewHolder) {
                holder = (ProgramViewHolder) view.getTag();
            } else {
                view = inflateView(view, R.layout.item_by_private_radio_program);
                holder = createProgramHolder(null, view);
                view.setTag(holder);
            }
        }

        holder.rightLayout.setOnClickListener(new PrivateRadioEmptyClick(this));

        holder.radioNameText.setText(data.programme_name);
        holder.albumText.setText(String.valueOf(data.play_times));
        holder.timeText.setText(TimeUtils.format(TimeUtils.TimeFormat.TimeFormat1, data.audio_change_time));
        ImageLoader.getInstance().displayImage(data.cover_url, holder.coverImage, true);

        if (data.acl == 0) {
            holder.lockImage.setVisibility(View.GONE);
        } else {
            holder.lockImage.setVisibility(View.VISIBLE);
        }

        if (mode == 1) {
            // 菜单按钮
            holder.editButton.setVisibility(View.VISIBLE);
            // The row position is stored as the button's tag so it travels with the button; on a
            // recycled row the old tag is overwritten here.
            holder.editButton.setTag(position);
            holder.editButton.setOnClickListener(new PrivateRadioProgramEditClick(this));

            // 上 节目第一条不显示
            if (position == 0) {
                // INVISIBLE keeps the button's space, so the first row lines up with the rows
                // below it.
                holder.upButton.setVisibility(View.INVISIBLE);
            } else {
                holder.upButton.setVisibility(View.VISIBLE);
                holder.upButton.setTag(position);
                holder.upButton.setOnClickListener(new PrivateRadioProgramUpClick(this));
            }
        } else {
            // Outside mode 1 both buttons are hidden with GONE; the checks only skip the call when
            // a button is already hidden.
            if (holder.upButton.getVisibility() == View.VISIBLE) {
                holder.upButton.setVisibility(View.GONE);
            }
            if (holder.editButton.getVisibility() == View.VISIBLE) {
                holder.editButton.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Always builds a new holder; the holder argument is overwritten, and callers pass null.
     */
    private ProgramViewHolder createProgramHolder(ProgramViewHolder holder, View view) {
        holder = new ProgramViewHolder();
        holder.editButton = (ImageView) view.findViewById(R.id.item_by_private_radio_program_edit_btn);
        holder.upButton = (ImageView) view.findViewById(R.id.item_by_private_radio_program_up_btn);
        holder.lockImage = (ImageView) view.findViewById(R.id.item_by_private_radio_program_lock_imageview);
        holder.coverImage = (ImageView) view.findViewById(R.id.item_by_private_radio_program_left_imageview);
        holder.radioNameText = (TextView) view.findViewById(R.id.item_by_private_radio_program_top_radio_name_text);
        holder.albumText = (TextView) view.findViewById(R.id.item_by_private_radio_program_left_layout_ablum);
        holder.timeText = (TextView) view.findViewById(R.id.item_by_private_radio_program_left_layout_time);
        holder.rightLayout = (LinearLayout) view.findViewById(R.id.item_by_private_radio_program_right_layout);
        return holder;
    }

    /**
     * Binds empty and placeholder rows, which share one layout. Placeholder rows replace all three
     * texts, while empty rows keep the texts from the layout.
     */
    private View bindEmptyView(View view, EmptyType data, int position) {
        EmptyViewHolder holder = null;

        if (view == null) {
            view = inflateView(view, R.layout.item_private_radio_empty);

            holder = createEmptyHolder(null, view);

            view.setTag(holder);
        } else {
            // Empty rows take a fresh layout so they show its own texts, not a placeholder's.
            if (view.getTag() instanceof EmptyViewHolder && getItemViewType(position) == viewTypePlaceholder) {
                holder = (EmptyViewHolder) view.getTag();

            } else {
                view = inflateView(view, R.layout.item_private_radio_empty);

                holder = createEmptyHolder(null, view);

                view.setTag(holder);
            }
        }

        switch (getItemViewType(position)) {
            case viewTypePlaceholder:
                holder.topText.setText(R.string.my_private_radio_detail_empty_text_3);
                holder.centerText.setText(R.string.my_private_radio_detail_empty_text_4);
                holder.actionButton.setText(R.string.my_private_radio_detail_empty_button_1);
                break;
        }

        // The button carries its row position as tag, and both row kinds get the same type-switch
        // click handler.
        holder.actionButton.setTag(position);
        holder.actionButton.setOnClickListener(new PrivateRadioTypeSwitchClick(this));

        return view;
    }

    private EmptyViewHolder createEmptyHolder(EmptyViewHolder holder,
                                              View view) {
        holder = new EmptyViewHolder();
        holder.topText = (TextView) view.findViewById(R.id.my_private_radio_detail_add_vod_top_text);
        holder.centerText = (TextView) view.findViewById(R.id.my_private_radio_detail_add_vod_center_text);
        holder.actionButton = (Button) view.findViewById(R.id.my_private_radio_detail_add_vod_btn);
        return holder;
    }

    /**
     * Binds an audio row: title, play count, formatted duration and controls that depend on
     * editMode. The icon's click handler is built with the item itself rather than its position.
     */
    private View bindVodView(View view,
                             MyPrivateRadioVodListResponse.PrivateRadioVod data, int position) {
        VodViewHolder holder = null;

        if (view == null) {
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

        // In edit mode the delete and title-edit buttons are tagged with the position and shown
        // with the sort handle, while the download text and icon are hidden. Visibility is
        // switched only when a button is found GONE, so a recycled row already in edit state is
        // left unchanged.
        if (editMode) {
            holder.deleteButton.setTag(position);
            if (holder.deleteButton.getVisibility() == View.GONE) {
                holder.sortButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.downloadedText.setVisibility(View.GONE);
                holder.iconImage.setVisibility(View.GONE);
            }
            holder.deleteButton.setOnClickListener(new PrivateRadioDeleteClick(this));

            holder.titleEditButton.setTag(position);
            if (holder.titleEditButton.getVisibility() == View.GONE) {
                holder.sortButton.setVisibility(View.VISIBLE);
                holder.titleEditButton.setVisibility(View.VISIBLE);
                holder.downloadedText.setVisibility(View.GONE);
                holder.iconImage.setVisibility(View.GONE);
            }
            holder.titleEditButton.setOnClickListener(new PrivateRadioTitleEditClick(this));
        } else {
            // Leaving edit mode reverses those switches, again only when a button is still
            // visible. The download state below then chooses between text and icon.
            if (holder.deleteButton.getVisibility() == View.VISIBLE) {
                holder.sortButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                holder.downloadedText.setVisibility(View.VISIBLE);
                holder.iconImage.setVisibility(View.VISIBLE);
            }

            if (holder.titleEditButton.getVisibility() == View.VISIBLE) {
                holder.sortButton.setVisibility(View.GONE);
                holder.titleEditButton.setVisibility(View.GONE);
                holder.downloadedText.setVisibility(View.VISIBLE);
                holder.iconImage.setVisibility(View.VISIBLE);
            }

            // With a cache instance and an item, a cached entry shows the downloaded text in place
            // of the icon. Without them the icon is shown.
            if ((AlbumCache.instance != null) && (data != null)) {
                if (SocialActions.isInCache(radioId, data.vod_id)) {

                    holder.iconImage.setVisibility(View.GONE);
                    holder.downloadedText.setVisibility(View.VISIBLE);

                } else {

                    holder.downloadedText.setVisibility(View.GONE);
                    holder.iconImage.setVisibility(View.VISIBLE);

                }
            } else {
                holder.downloadedText.setVisibility(View.GONE);
                holder.iconImage.setVisibility(View.VISIBLE);
            }
        }

        holder.titleText.setText(data.audio_name);
        holder.playCountText.setText(String.valueOf(data.play_times));
        holder.subtitleText.setText(TimeUtils.formatTime(data.duration));

        holder.iconImage.setOnClickListener(new PrivateRadioVodClick(this, data));

        return view;
    }

    private VodViewHolder createVodHolder(VodViewHolder holder, View view) {
        holder = new VodViewHolder();

        holder.titleText = (TextView) view.findViewById(R.id.my_private_radio_audio_item_title);
        holder.playCountText = (TextView) view.findViewById(R.id.my_private_radio_audio_item_one);
        holder.subtitleText = (TextView) view.findViewById(R.id.my_private_radio_audio_item_two);
        holder.downloadedText = (TextView) view.findViewById(R.id.my_private_radio_audio_downloaded);
        holder.iconImage = (ImageView) view.findViewById(R.id.my_private_radio_audio_item_icon);
        holder.titleEditButton = (ImageView) view.findViewById(R.id.my_private_radio_audio_item_title_edit_btn);
        holder.deleteButton = (ImageView) view.findViewById(R.id.delete_my_private_radio_audio);
        holder.sortButton = (ImageView) view.findViewById(R.id.my_private_radio_audio_item_sort);
        return holder;
    }

    /**
     * With a null parent, the root layout parameters of the inflated layout are not applied.
     */
    public View inflateView(View view, int resId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(resId, null);
    }

    /**
     * Public listener slots, each null until its setter is called.
     */
    public ItemClickListener clickListener = null;
    public ItemLongClickListener longClickListener = null;
    public SortListener sortListener = null;
    public EmptyActionListener emptyListener = null;
    public EditListener editListener = null;

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setSortListener(SortListener listener) {
        this.sortListener = listener;
    }

    OnTingTingListener tingTingListener;

    public void setTingTingListener(OnTingTingListener listener) {
        this.tingTingListener = listener;
    }

    public void setEmptyListener(EmptyActionListener listener) {
        this.emptyListener = listener;
    }

    public void setEditListener(EditListener listener) {
        this.editListener = listener;
    }

    /**
     * Holder kept in an audio row's tag; bindVodView checks for this class before reusing a
     * recycled row.
     */
    public class VodViewHolder {
        public TextView titleText;
        public TextView playCountText;
        public TextView subtitleText;
        public TextView downloadedText;
        public ImageView iconImage;
        public ImageView titleEditButton;
        public ImageView deleteButton;
        public ImageView sortButton;
    }

    /**
     * Holder for empty and placeholder rows, checked the same way by bindEmptyView.
     */
    public class EmptyViewHolder {
        public TextView topText;
        public TextView centerText;
        public Button actionButton;
    }

    /**
     * Holder for program rows, checked by bindProgramView.
     */
    public class ProgramViewHolder {
        public ImageView editButton;
        public ImageView upButton;
        public ImageView lockImage;
        public ImageView coverImage;
        public TextView radioNameText;
        public TextView albumText;
        public TextView timeText;
        public LinearLayout rightLayout;
    }

    public interface ItemClickListener {
        void onItemDelete(int position);
    }

    public interface ItemLongClickListener {
        void onProgramEdit(int position);
    }

    public interface SortListener {
        void onItemSort(int position);
    }

    /**
     * The only callback group without a position, with one entry for adding audio and one for
     * adding a program.
     */
    public interface EmptyActionListener {
        void onAddVodClick();

        void onAddProgramClick();
    }

    public interface EditListener {
        void onItemEdit(int position);
    }
}
