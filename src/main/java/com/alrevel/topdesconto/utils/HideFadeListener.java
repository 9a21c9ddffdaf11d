package com.alrevel.topdesconto.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Takes the view out of the layout once its fade out ends.
 */
public class HideFadeListener extends AnimatorListenerAdapter {
	private final View view;

	public HideFadeListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
	}
}
