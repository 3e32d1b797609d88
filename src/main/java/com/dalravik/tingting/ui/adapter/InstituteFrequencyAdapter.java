/*
 * A ListView adapter that shows one of three row kinds, with a single mode choosing the kind for
 * the whole list. Mode 0 draws InstitutionFrequencyBean items, mode 1 draws AnchorBean items and
 * mode 2 draws InstituRadioBean items, and getView casts each item to the type its mode expects.
 * updateData swaps the list and the mode together and then refreshes. Each bind method reuses
 * convertView only when its tag already holds the matching holder class; otherwise it inflates a
 * new row and tags it.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AnchorBean;
import com.dalravik.tingting.bean.InstituRadioBean;
import com.dalravik.tingting.bean.InstitutionFrequencyBean;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.ImageLoader;

import java.util.ArrayList;

public class InstituteFrequencyAdapter extends BaseAdapter {
    Context context;
    private ArrayList<?> items;
    /**
     * The constructor never sets this, so until updateData is called the mode is 0 and items are
     * treated as frequency beans.
     */
    private int mode;

    public InstituteFrequencyAdapter(Context context, ArrayList<?> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The new list must hold the bean type the new mode casts to. Passing null makes getCount
     * report 0 rows.
     */
    public void updateData(ArrayList<?> newItems, int mode) {
        items = newItems;
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // Intro rows (mode 2) are never clickable; the other modes keep BaseAdapter's default.
        switch (mode) {
            case 0:
                return super.isEnabled(position);
            case 1:
                return super.isEnabled(position);
            case 2:
                return false;
            default:
                return super.isEnabled(position);
        }
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null == items ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return null == items ? 0 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type equals the mode, so every row in a given mode shares one type; the bind methods
        // still check the holder tag before reusing a view.
        switch (mode) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        switch (mode) {
            case 0:
                view = bindFrequencyView(convertView, (InstitutionFrequencyBean) items.get(position), position);
                break;
            case 1:
                view = bindAnchorView(convertView, (AnchorBean) items.get(position), position);
                break;
            case 2:
                view = bindIntroView(convertView, (InstituRadioBean) items.get(position), position);
                break;
        }
        return view;
    }

    /**
     * Frequency rows reuse the anchor layout. A recycled view tagged with an AnchorViewHolder
     * therefore fails the instanceof check and is inflated again rather than reused.
     */
    private View bindFrequencyView(View convertView, InstitutionFrequencyBean info, int position) {
        View view = convertView;
        InstituteViewHolder holder = null;
        if (null == view) {
            view = inflateView(view, R.layout.item_list_anchor);
            holder = new InstituteViewHolder(view);
            view.setTag(holder);
        } else {
            if (view.getTag() instanceof InstituteViewHolder) {
                holder = (InstituteViewHolder) view.getTag();
            } else {
                view = inflateView(view, R.layout.item_list_anchor);
                holder = new InstituteViewHolder(view);
                view.setTag(holder);
            }
        }
        if (null == items) {
            return null;
        }
        holder.detail.setImageResource(R.drawable.institute_detail);
        // The play icon is placed left of the count with setCompoundDrawables, which draws using
        // the drawable's own bounds. Without explicit bounds the icon would not appear.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_common_play);
        holder.content.setTextColor(context.getResources().getColor(R.color.color_fa6567));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());// 设置边界
        holder.num.setCompoundDrawables(drawable, null, null, null);
        holder.anchorImage.setVisibility(View.GONE);
        holder.anchorImage.setBackgroundResource(R.drawable.institute_detail);
        // Name and frequency are joined with no separator; for example, a name "City" and a
        // frequency "98.6" give "City98.6".
        holder.anchorName.setText(info.getName() + info.getFrequency());
        // Inserts the current program's name into the radio_institu_play format string.
        String content = context.getString(R.string.radio_institu_play, info.getFm_current_program().program_name);
        CountFormatter.setSpannableText(holder.content, 0, content, 0, 0, 0);
        holder.num.setText(CountFormatter.formatCount(info.getTotal_play_times()));

        // A new listener is made on every bind, so a recycled row's arrow always refers to the
        // bean it currently shows.
        holder.detail.setOnClickListener(new InstituteFrequencyClickListener(this, info));
        return view;
    }

    /**
     * Holder for frequency rows; ButterKnife.bind fills its fields through the InstituteViewHolder
     * binder.
     */
    class InstituteViewHolder {
        @Bind(R.id.txt_anchor_name) TextView anchorName;
        @Bind(R.id.txt_anchor_play) TextView content;
        @Bind(R.id.txt_anchor_fansnum) TextView num;
        @Bind(R.id.img_anchor) ImageView anchorImage;
        @Bind(R.id.txt_anchor_arrow) ImageView detail;

        public InstituteViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the intro text and the divider are touched here; the category, number and address views
     * keep whatever the layout or a recycled row left in them.
     */
    private View bindIntroView(View convertView, InstituRadioBean info, int position) {
        View view = convertView;
        IntroViewHolder holder = null;
        if (null == view) {
            view = inflateView(view, R.layout.item_list_institution_intro);
            holder = new IntroViewHolder(view);
            view.setTag(holder);
        } else {
            if (view.getTag() instanceof IntroViewHolder) {
                holder = (IntroViewHolder) view.getTag();
            } else {
                view = inflateView(view, R.layout.item_list_institution_intro);
                holder = new IntroViewHolder(view);
                view.setTag(holder);
            }
        }
        // Inserts the bean's intro into the detail_program_audio_intro format string before it is
        // styled.
        String intro = context.getString(R.string.detail_program_audio_intro, info.getIntro());
        CountFormatter.setSpannableText(holder.mIntro, context.getResources().getColor(R.color.color_999999), intro, 0, 3, 0);
        // The divider is hidden on every intro row.
        holder.line.setVisibility(View.GONE);
        return view;
    }

    private View bindAnchorView(View convertView, AnchorBean info, int position) {
        View view = convertView;
        AnchorViewHolder holder = null;
        if (null == view) {
            view = inflateView(view, R.layout.item_list_anchor);
            holder = new AnchorViewHolder(view);
            view.setTag(holder);
        } else {
            if (view.getTag() instanceof AnchorViewHolder) {
                holder = (AnchorViewHolder) view.getTag();
            } else {
                view = inflateView(view, R.layout.item_list_anchor);
                holder = new AnchorViewHolder(view);
                view.setTag(holder);
            }
        }
        ImageLoader.getInstance().display(info.getCovers_url(), holder.anchorImage);
        holder.anchorName.setText(info.getAnchor_name());
        holder.content.setText(info.getAnchor_programs());
        // Concatenating with an empty string turns the fan count into text. Unlike the frequency
        // rows' play count, it is shown unformatted.
        holder.num.setText(info.getUser_fans_num() + "");
        return view;
    }

    /**
     * Holder for anchor rows; it has the same four ids as InstituteViewHolder but no arrow.
     */
    class AnchorViewHolder {
        @Bind(R.id.txt_anchor_name) TextView anchorName;
        @Bind(R.id.txt_anchor_play) TextView content;
        @Bind(R.id.txt_anchor_fansnum) TextView num;
        @Bind(R.id.img_anchor) ImageView anchorImage;

        public AnchorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for intro rows; its fields are public and filled by the IntroViewHolder binder.
     */
    public class IntroViewHolder {

        @Bind(R.id.txt_institution_intro_category) public TextView mCategory;
        @Bind(R.id.txt_institution_intro_num) public TextView mNum;
        @Bind(R.id.txt_institution_intro_content) public TextView mIntro;
        @Bind(R.id.txt_institution_intro_address) public TextView mAddress;
        @Bind(R.id.institute_detail_line) public View line;

        public IntroViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The incoming view argument is ignored and a fresh view is always inflated. Inflating with a
     * null parent means the root's layout_ parameters from the XML are not applied.
     */
    public View inflateView(View view, int tmp) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(tmp, null);
        return view;
    }
}
