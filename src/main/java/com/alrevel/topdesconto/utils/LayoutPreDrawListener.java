package com.alrevel.topdesconto.utils;

import android.view.ViewTreeObserver.OnPreDrawListener;

/**
 * Waits for the first pre-draw, when the layout's height is known, then gives it to the animation
 * and recomputes its margins.
 */
public class LayoutPreDrawListener implements OnPreDrawListener {
	private final LinearLayoutVerticalScaleAnimation animation;

	public LayoutPreDrawListener(LinearLayoutVerticalScaleAnimation animation) {
		this.animation = animation;
	}

	@Override
	public boolean onPreDraw() {
		LinearLayoutVerticalScaleAnimation.getLayout(animation).getViewTreeObserver().removeOnPreDrawListener(this);
		LinearLayoutVerticalScaleAnimation.setHeight(animation, LinearLayoutVerticalScaleAnimation.getLayout(animation).getHeight());
		LinearLayoutVerticalScaleAnimation.recomputeMargins(animation);
		LinearLayoutVerticalScaleAnimation.resetMargin(animation);
		return true;
	}
}
