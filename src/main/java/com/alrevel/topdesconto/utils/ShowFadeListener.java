package com.alrevel.topdesconto.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Makes the view visible as its fade in starts.
 */
public class ShowFadeListener extends AnimatorListenerAdapter {
	private final View view;

	public ShowFadeListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		view.setVisibility(View.VISIBLE);
	}
}
