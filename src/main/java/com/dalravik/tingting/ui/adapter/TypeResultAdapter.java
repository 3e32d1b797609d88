/*
 * Binds category channel results into radio list rows: the title, cover, recommendation, formatted
 * play count and a favorite button whose look comes from favoriteStates keyed by album_id.
 * updateResults swaps the data list and redraws, and refreshFavorites only redraws, so favorite
 * changes show once favoriteStates holds them. A tap on the favorite button goes to the
 * package-level TypeResultClickListener class, which receives this adapter and the tapped result.
 */
package com.dalravik.tingting.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.TypeResultResponse.TypeResult;

import java.util.ArrayList;
import java.util.Map;

/**
 * 分类的具体频道的adatper
 */
public class TypeResultAdapter extends DiscoverBaseAdapter<TypeResult> {

    public interface TypeResultClickListener {
        void onResultAction(Context context, View view, TypeResult result, int position);
    }

    /**
     * Stays null until setListener or a caller assigns it.
     */
    public TypeResultClickListener listener = null;//registry listener ,the call back

    public TypeResultAdapter(Context ctx, ArrayList<TypeResult> srLst, Map<Integer, Boolean> faveStateResuctMap, Map<Integer, Boolean> checkedMap) {
        super(ctx, R.layout.item_list_radio_fm, srLst);
    }

    public void updateResults(ArrayList<TypeResult> results, Map<Integer, Boolean> faveResultMap, Map<Integer, Boolean> checkedMap) {
        this.data = results;
        notifyDataSetChanged();
    }

    public void refreshFavorites(Map<Integer, Boolean> mapFaveODS) {
        notifyDataSetChanged();
    }

    public void setListener(TypeResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(final CommonViewHolder holder, final TypeResult result) {
        final TextView fav = (TextView) holder.getView(R.id.radio_fav);
        final TextView title = (TextView) holder.getView(R.id.radio_title);
        final TextView editRadioTitle = (TextView) holder.getView(R.id.native_area_album);
        final ImageView coverUrl = (ImageView) holder.getView(R.id.native_area_coverUrl);

        editRadioTitle.setText(result.title);
        editRadioTitle.setBackgroundColor(context.getResources().getColor(R.color.darkorange));

        //封面
        com.dalravik.tingting.util.ImageLoader.getInstance().displayImage(result.img, coverUrl);

        //第一行描述
        title.setText(result.recommendation);
        // Fixes the text height at exactly two lines, whatever the length of the recommendation.
        title.setLines(2);

        holder.setText(R.id.radio_fm_live_name, result.title);
        //播放数
        holder.setText(R.id.radio_zhubo_name, com.dalravik.tingting.util.CountFormatter.formatCount(result.playtimes));

        //收藏
        if (null == favoriteStates.get(result.album_id) || !favoriteStates.get(result.album_id)) {
            // A missing map entry counts as not favorited, the same as false; the null test comes
            // first so an absent Boolean is never unboxed.
            Drawable drawable = context.getResources().getDrawable(R.drawable.collect_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fav.setCompoundDrawables(drawable, null, null, null);
            // Negative padding pulls the text 3 px toward the icon.
            fav.setCompoundDrawablePadding(-3);
            fav.setText(R.string.collect_normal);
            fav.setBackgroundResource(R.drawable.collect_normal_backgroud_normal);
        } else {
            fav.setCompoundDrawables(null, null, null, null);
            //if already subscribed, the button is in "done" state
            fav.setText(R.string.collect_already);
            fav.setBackgroundResource(R.drawable.collect_normal_backgroud_already);
        }

        // Fully qualified because the nested interface with the same simple name would otherwise
        // shadow the package-level class.
        fav.setOnClickListener(new com.dalravik.tingting.ui.adapter.TypeResultClickListener(this, result));
    }
}
