/*
 * Binds the sixteen view fields of a ViewHolderFunction and clears them again. The fields form
 * four groups of four: the root layout with three line images, then an icon, a label and a
 * containing layout for each of four entries. Every lookup is required, so the source must contain
 * every id or bind throws with the field named in the message.
 */
package com.dalravik.tingting.view.holder;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolderFunction$$ViewBinder<T extends ViewHolderFunction> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The root is bound first, but order has no effect because each lookup searches the source
        // separately.
        target.functionRoot = finder.castView(finder.findRequiredView(source, R.id.home_function_llayout, "field 'functionRoot'"), R.id.home_function_llayout, "field 'functionRoot'");
        target.onLive = finder.castView(finder.findRequiredView(source, R.id.img_onlive, "field 'onLive'"), R.id.img_onlive, "field 'onLive'");
        target.musicfm = finder.castView(finder.findRequiredView(source, R.id.img_musicfm, "field 'musicfm'"), R.id.img_musicfm, "field 'musicfm'");
        target.subscribe = finder.castView(finder.findRequiredView(source, R.id.img_subscribe, "field 'subscribe'"), R.id.img_subscribe, "field 'subscribe'");
        target.podcast = finder.castView(finder.findRequiredView(source, R.id.img_podcast, "field 'podcast'"), R.id.img_podcast, "field 'podcast'");
        // The three line images are required like every other view here.
        target.dottyLine1 = finder.castView(finder.findRequiredView(source, R.id.img_home_function_line1, "field 'dottyLine1'"), R.id.img_home_function_line1, "field 'dottyLine1'");
        target.dottyLine2 = finder.castView(finder.findRequiredView(source, R.id.img_home_function_line2, "field 'dottyLine2'"), R.id.img_home_function_line2, "field 'dottyLine2'");
        target.dottyLine3 = finder.castView(finder.findRequiredView(source, R.id.img_home_function_line3, "field 'dottyLine3'"), R.id.img_home_function_line3, "field 'dottyLine3'");
        // Label fields: each id must resolve to a view assignable to TextView, so a layout change
        // that swaps a label for another widget type fails in bind.
        target.txtLive = finder.castView(finder.findRequiredView(source, R.id.tv_onlive, "field 'txtLive'"), R.id.tv_onlive, "field 'txtLive'");
        target.txtMusic = finder.castView(finder.findRequiredView(source, R.id.tv_musicfm, "field 'txtMusic'"), R.id.tv_musicfm, "field 'txtMusic'");
        target.txtSubscribe = finder.castView(finder.findRequiredView(source, R.id.tv_subscribe, "field 'txtSubscribe'"), R.id.tv_subscribe, "field 'txtSubscribe'");
        // txtblog takes the tv_podcast id; its name does not match the id, so search by id when
        // changing it.
        target.txtblog = finder.castView(finder.findRequiredView(source, R.id.tv_podcast, "field 'txtblog'"), R.id.tv_podcast, "field 'txtblog'");
        // Containing layouts for the four entries, required like the rest.
        target.layoutOnLive = finder.castView(finder.findRequiredView(source, R.id.layout_onlive, "field 'layoutOnLive'"), R.id.layout_onlive, "field 'layoutOnLive'");
        target.layoutMusicfm = finder.castView(finder.findRequiredView(source, R.id.layout_musicfm, "field 'layoutMusicfm'"), R.id.layout_musicfm, "field 'layoutMusicfm'");
        target.layoutSubscribe = finder.castView(finder.findRequiredView(source, R.id.layout_subscribe, "field 'layoutSubscribe'"), R.id.layout_subscribe, "field 'layoutSubscribe'");
        target.layoutPodcast = finder.castView(finder.findRequiredView(source, R.id.layout_podcast, "field 'layoutPodcast'"), R.id.layout_podcast, "field 'layoutPodcast'");
    }

    /**
     * Nulls all sixteen fields so the holder stops referencing the bound views.
     */
    @Override
    public void unbind(T target) {
        target.functionRoot = null;
        target.onLive = null;
        target.musicfm = null;
        target.subscribe = null;
        target.podcast = null;
        target.dottyLine1 = null;
        target.dottyLine2 = null;
        target.dottyLine3 = null;
        target.txtLive = null;
        target.txtMusic = null;
        target.txtSubscribe = null;
        target.txtblog = null;
        target.layoutOnLive = null;
        target.layoutMusicfm = null;
        target.layoutSubscribe = null;
        target.layoutPodcast = null;
    }
}
