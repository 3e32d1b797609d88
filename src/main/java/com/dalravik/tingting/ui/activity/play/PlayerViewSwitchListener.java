/*
 * Reacts to the three-page fling view. During a swipe it resizes and fades the bottom overlay; on
 * landing it loads the selection page (0) or the guess page (2) once, or restores the overlay on
 * page 1. scaleFactor keeps the last swipe fraction, and flingPosition blocks repeat handling of
 * the same page.
 */
package com.dalravik.tingting.ui.activity.play;

import android.os.AsyncTask;
import android.view.View;

import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.widget.FlingViewGroup;
import com.dalravik.tingting.request.BaseRequest;

class PlayerViewSwitchListener implements FlingViewGroup.ViewSwitchListener
{

    final FmPlayerActivity activity;

    PlayerViewSwitchListener(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSwitching(float f)
    {
        // The fraction is clamped at 0 and folded above 0.5, so it peaks midway through the swipe;
        // for example, 0.8 becomes 0.2.
        if (f < 0.0F)
        {
            f = 0.0F;
        }
        if (f > 0.5D)
        {
            f = 1.0F - f;
        }
        // The overlay height is f times twice bottomOverlayHeight; with a height of 100 and f of
        // 0.2 that gives 40, reaching the full 100 at f 0.5.
        int height = (int)(f * activity.bottomOverlayHeight * 2.0F);
        int overlayHeight = height;
        // When f exceeds the previous fraction, a height within 3 pixels of full snaps to full,
        // covering truncation by the int cast.
        if (f > activity.scaleFactor)
        {
            if (Math.abs(activity.bottomOverlayHeight - height) < 3)
            {
                overlayHeight = activity.bottomOverlayHeight;
            }
        }
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)activity.mAnimLayout.getLayoutParams();
        params.height = overlayHeight;
        params.width = activity.mAnimLayout.getWidth();
        activity.mAnimLayout.setLayoutParams(params);
        // Alpha is twice the fraction, clamped to 0..1, so the overlay is fully opaque at the
        // midpoint.
        float alpha = f * 2.0F;
        if (alpha > 1.0F)
        {
            alpha = 1.0F;
        } else
        if (alpha < 0.0F)
        {
            alpha = 0.0F;
        }
        activity.mAnimLayout.setAlpha(alpha);
        params = (android.widget.RelativeLayout.LayoutParams)activity.mHoldScaleView.getLayoutParams();
        // The hold view takes the remaining height, so the two views together always total
        // bottomOverlayHeight.
        params.height = activity.bottomOverlayHeight - overlayHeight;
        params.width = activity.mAnimLayout.getWidth();
        activity.mHoldScaleView.setLayoutParams(params);
        activity.mHoldScaleView.invalidate();
        activity.scaleFactor = f;
    }

    @Override
    public void onSwitched(int i)
    {
        // Ignores calls that arrive before playback data exists, and repeat calls for the page
        // already handled.
        if (activity.playerDelegate == null || activity.playerDelegate.playBase == null || activity.flingPosition == i)
        {
            return;
        }
        activity.flingPosition = i;
        activity.mSwitchView.setmSelectIndex(activity.flingPosition);
        if (i == 0 && !activity.selectionLoaded)
        {
            activity.presenter.loadSelection(0);
        } else
        if (i == 2 && !activity.guessLoaded)
        {
            boolean dataMissing;
            // Live play needs the single object and other types need the object list; if it is
            // missing, no request is sent.
            if (activity.playType == EnumPlayType.PLAYTYPE_LIVE)
            {
                dataMissing = activity.playerDelegate.playBase.isObjectNull();
            } else
            {
                dataMissing = activity.playerDelegate.playBase.isObjectListNull();
            }
            if (!dataMissing)
            {
                activity.mGuessLoveLoad.setVisibility(View.VISIBLE);
                int vodId;
                // The request carries either the live id as fmId or the sub id as vodId, with the
                // other set to 0; i is reused to hold fmId.
                if (activity.playType == EnumPlayType.PLAYTYPE_LIVE)
                {
                    i = activity.playerDelegate.playBase.getId();
                    vodId = 0;
                } else
                {
                    vodId = activity.playerDelegate.playBase.getSubId();
                    i = 0;
                }
                (new SimilarRequestTask(this, activity, vodId, i, false)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new BaseRequest[] {
                    new BaseRequest()
                });
            }
        } else
        if (i == 1)
        {
            android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)activity.mAnimLayout.getLayoutParams();
            // Page 1 restores the full, opaque overlay, an empty hold view and a zero scaleFactor.
            params.height = activity.bottomOverlayHeight;
            params.width = activity.mAnimLayout.getWidth();
            activity.mAnimLayout.setLayoutParams(params);
            activity.mAnimLayout.setAlpha(1.0F);
            params = (android.widget.RelativeLayout.LayoutParams)activity.mHoldScaleView.getLayoutParams();
            params.height = 0;
            params.width = activity.mAnimLayout.getWidth();
            activity.mHoldScaleView.setLayoutParams(params);
            activity.mHoldScaleView.invalidate();
            activity.scaleFactor = 0.0F;
        }
    }

    public void onTouchClick()
    {
    }

    public void onTouchDown()
    {
    }

    public void onTouchUp()
    {
    }
}
