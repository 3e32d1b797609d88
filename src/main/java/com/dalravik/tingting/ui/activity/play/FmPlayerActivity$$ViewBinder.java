/*
 * Connects FmPlayerActivity's view fields and click handlers to the inflated layout through
 * ButterKnife. bind looks up each view by resource id through the supplied Finder, casts it to the
 * field's declared type and stores it on the target. For ids that also have a click method, bind
 * attaches a listener object that holds both this binder and the target. unbind nulls every field
 * that bind set, so these fields are only usable between the two calls; unbind does not remove the
 * click listeners.
 */
package com.dalravik.tingting.ui.activity.play;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.widget.FlingViewGroup;
import com.dalravik.tingting.view.PlayerAnchorView;
import com.dalravik.tingting.view.SelectLinearLayout;
import com.dalravik.tingting.view.SwitchIndicateView;
import com.dalravik.tingting.view.seekbar.GeniusSeekBar;

/**
 * The type parameter lets the same binder serve FmPlayerActivity or any subclass of it, because
 * every field it writes is declared on FmPlayerActivity and is reachable from this package.
 */
public class FmPlayerActivity$$ViewBinder<T extends FmPlayerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks views up in declaration order and passes source unchanged to every Finder call. Every
     * id goes through findRequiredView, so a layout that lacks any one of these ids makes the
     * whole bind fail with the description string naming the field or method, rather than leaving
     * that field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // This is the pattern for plain fields: find the required view, then castView checks it
        // against the field type and reports the same description if the layout holds a different
        // widget class under that id.
        target.mLeftAreView = (SelectLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.player_left_are_view, "field 'mLeftAreView'"), R.id.player_left_are_view, "field 'mLeftAreView'");
        target.mRightAreView = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.player_right_are_view, "field 'mRightAreView'"), R.id.player_right_are_view, "field 'mRightAreView'");
        target.mTvTopBarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_content2, "field 'mTvTopBarTitle'"), R.id.title_content2, "field 'mTvTopBarTitle'");
        target.mTvTopBarSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_sub_content2, "field 'mTvTopBarSource'"), R.id.title_sub_content2, "field 'mTvTopBarSource'");
        // An id that carries both a field and a click method is looked up once into the shared
        // local view. That one instance is then cast for the field and given the listener, so the
        // stored field and the clickable widget are the same object.
        View view = (View) finder.findRequiredView(source, R.id.title_right2, "field 'mIvTopBarRightView' and method 'funTopBarRightView'");
        target.mIvTopBarRightView = (ImageView) finder.castView(view, R.id.title_right2, "field 'mIvTopBarRightView'");
        // The listener is built with the binder and the target, so the view keeps a reference to
        // the activity for as long as it holds this listener.
        view.setOnClickListener(new FmPlayerTopBarRightClickListener(this, target));
        target.mFunLayoutBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.player_fun_layout_bg, "field 'mFunLayoutBg'"), R.id.player_fun_layout_bg, "field 'mFunLayoutBg'");
        // mHoldScaleView is declared as a plain View, so it is stored straight from
        // findRequiredView without a castView step.
        target.mHoldScaleView = (View) finder.findRequiredView(source, R.id.player_hold_scale_view, "field 'mHoldScaleView'");
        target.mSwitchView = (SwitchIndicateView) finder.castView((View) finder.findRequiredView(source, R.id.player_switch_flag_view, "field 'mSwitchView'"), R.id.player_switch_flag_view, "field 'mSwitchView'");
        target.mAnimLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.player_anim_layout, "field 'mAnimLayout'"), R.id.player_anim_layout, "field 'mAnimLayout'");
        target.mBottomContentLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.player_top_bottom_layout, "field 'mBottomContentLayout'"), R.id.player_top_bottom_layout, "field 'mBottomContentLayout'");
        target.mFlingViewGroup = (FlingViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'mFlingViewGroup'"), R.id.content, "field 'mFlingViewGroup'");
        target.mCenterAlbumImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.player_album_image, "field 'mCenterAlbumImage'"), R.id.player_album_image, "field 'mCenterAlbumImage'");
        target.mContentMainTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.player_txt_title, "field 'mContentMainTitle'"), R.id.player_txt_title, "field 'mContentMainTitle'");
        target.mContentAnchor = (PlayerAnchorView) finder.castView((View) finder.findRequiredView(source, R.id.player_txt_anchor, "field 'mContentAnchor'"), R.id.player_txt_anchor, "field 'mContentAnchor'");
        // The local view is reassigned at the start of each field-plus-method block. Within a
        // block the order find, cast, set listener matters, because the listener must go on the
        // same view the field received.
        view = (View) finder.findRequiredView(source, R.id.player_fun_layout_favorite, "field 'mTvFavorite' and method 'funToFavorite'");
        target.mTvFavorite = (TextView) finder.castView(view, R.id.player_fun_layout_favorite, "field 'mTvFavorite'");
        view.setOnClickListener(new FmPlayerFavoriteClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.player_fun_layout_type, "field 'mTvFunType' and method 'funToDetail'");
        target.mTvFunType = (TextView) finder.castView(view, R.id.player_fun_layout_type, "field 'mTvFunType'");
        view.setOnClickListener(new FmPlayerDetailClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.player_fun_layout_timer, "field 'mTvTimer' and method 'funToTimer'");
        target.mTvTimer = (TextView) finder.castView(view, R.id.player_fun_layout_timer, "field 'mTvTimer'");
        view.setOnClickListener(new FmPlayerTimerClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.player_fun_layout_list, "field 'mTvPlayList' and method 'funToPlayList'");
        target.mTvPlayList = (TextView) finder.castView(view, R.id.player_fun_layout_list, "field 'mTvPlayList'");
        view.setOnClickListener(new FmPlayerPlayListClickListener(this, target));
        target.mTvCommentNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.player_comment_num, "field 'mTvCommentNum'"), R.id.player_comment_num, "field 'mTvCommentNum'");
        target.mTvSeekBarTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'mTvSeekBarTime'"), R.id.time, "field 'mTvSeekBarTime'");
        target.mTvSeekBarLength = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.length, "field 'mTvSeekBarLength'"), R.id.length, "field 'mTvSeekBarLength'");
        // The timeline id must hold a GeniusSeekBar; the activity later sets its change listener
        // and reads its thumb, so any other bar class fails here in castView.
        target.mSeekBar = (GeniusSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.timeline, "field 'mSeekBar'"), R.id.timeline, "field 'mSeekBar'");
        view = (View) finder.findRequiredView(source, R.id.play_pause, "field 'mIvPlayPause' and method 'funToPlayPause'");
        target.mIvPlayPause = (ImageView) finder.castView(view, R.id.play_pause, "field 'mIvPlayPause'");
        view.setOnClickListener(new FmPlayerPlayPauseClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.next, "field 'mIvPlayNext' and method 'funToNext'");
        target.mIvPlayNext = (ImageView) finder.castView(view, R.id.next, "field 'mIvPlayNext'");
        view.setOnClickListener(new FmPlayerNextClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.previous, "field 'mIvPlayPrevious' and method 'funToPrevious'");
        target.mIvPlayPrevious = (ImageView) finder.castView(view, R.id.previous, "field 'mIvPlayPrevious'");
        view.setOnClickListener(new FmPlayerPreviousClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.play_refresh, "field 'mIvPlayRefresh' and method 'funToRefersh'");
        target.mIvPlayRefresh = (ImageView) finder.castView(view, R.id.play_refresh, "field 'mIvPlayRefresh'");
        view.setOnClickListener(new FmRefreshClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.retreat, "field 'mRetreat' and method 'funToRetreat'");
        target.mRetreat = (ImageView) finder.castView(view, R.id.retreat, "field 'mRetreat'");
        view.setOnClickListener(new FmPlayerRetreatClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.forward, "field 'mForWard' and method 'funToForward'");
        target.mForWard = (ImageView) finder.castView(view, R.id.forward, "field 'mForWard'");
        view.setOnClickListener(new FmPlayerForwardClickListener(this, target));
        // Only the two adapter-backed lists are bound here; their adapters and item click
        // listeners are set later by the activity in handleCreate.
        target.mTodayGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.listview_player_selection, "field 'mTodayGridView'"), R.id.listview_player_selection, "field 'mTodayGridView'");
        target.mSimilarListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listview_player_similar, "field 'mSimilarListView'"), R.id.listview_player_similar, "field 'mSimilarListView'");
        target.mEmptyView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.play_listview_empty, "field 'mEmptyView'"), R.id.play_listview_empty, "field 'mEmptyView'");
        target.mPlayBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.player_bg, "field 'mPlayBackground'"), R.id.player_bg, "field 'mPlayBackground'");
        target.mPlayBackgroundMask = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.player_bg_zhezhao, "field 'mPlayBackgroundMask'"), R.id.player_bg_zhezhao, "field 'mPlayBackgroundMask'");
        // This is the last field binding. The three lookups after it only attach click listeners
        // to title_left2, player_fun_layout_share and player_comment_layout, so no field is stored
        // for them and unbind has nothing to clear for them.
        target.mGuessLoveLoad = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.play_right_loading, "field 'mGuessLoveLoad'"), R.id.play_right_loading, "field 'mGuessLoveLoad'");
        ((View) finder.findRequiredView(source, R.id.title_left2, "method 'funTopBarLeftView'")).setOnClickListener(new FmPlayerTopBarLeftClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.player_fun_layout_share, "method 'funToShare'")).setOnClickListener(new FmPlayerShareClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.player_comment_layout, "method 'funToComment'")).setOnClickListener(new FmPlayerCommentClickListener(this, target));
    }

    /**
     * Nulls each bound field in the same order bind set them, which drops the activity's
     * references to its views. Any activity code that reads these fields after this call sees
     * null.
     */
    @Override
    public void unbind(T target) {
        target.mLeftAreView = null;
        target.mRightAreView = null;
        target.mTvTopBarTitle = null;
        target.mTvTopBarSource = null;
        target.mIvTopBarRightView = null;
        target.mFunLayoutBg = null;
        target.mHoldScaleView = null;
        target.mSwitchView = null;
        target.mAnimLayout = null;
        target.mBottomContentLayout = null;
        target.mFlingViewGroup = null;
        target.mCenterAlbumImage = null;
        target.mContentMainTitle = null;
        target.mContentAnchor = null;
        target.mTvFavorite = null;
        target.mTvFunType = null;
        target.mTvTimer = null;
        target.mTvPlayList = null;
        target.mTvCommentNum = null;
        target.mTvSeekBarTime = null;
        target.mTvSeekBarLength = null;
        target.mSeekBar = null;
        target.mIvPlayPause = null;
        target.mIvPlayNext = null;
        target.mIvPlayPrevious = null;
        target.mIvPlayRefresh = null;
        target.mRetreat = null;
        target.mForWard = null;
        target.mTodayGridView = null;
        target.mSimilarListView = null;
        target.mEmptyView = null;
        target.mPlayBackground = null;
        target.mPlayBackgroundMask = null;
        target.mGuessLoveLoad = null;
    }
}
