/*
 * Feeds each frame of a thumb ValueAnimator into the seek bar. It stores the raw animated value,
 * then normalises it to a 0-1 fraction for the thumb position.
 */
package com.dalravik.tingting.view.seekbar;

import android.animation.ValueAnimator;

class ThumbAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	final GeniusAbsSeekBar seekBar;

	ThumbAnimatorListener(GeniusAbsSeekBar seekBar)
	{
		this.seekBar = seekBar;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator)
	{
		seekBar.animatedValue = (Float) valueAnimator.getAnimatedValue();
		// For example, min 0, max 100 and value 25 give 0.25. Equal min and max give NaN or
		// infinity, not an exception.
		float p = (seekBar.animatedValue - seekBar.minValue) / (seekBar.maxValue - seekBar.minValue);
		seekBar.updateThumbPosition(p);
	}
}
