package com.alrevel.topdesconto.utils;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * LinearLayouts don't scale well. Falls back to resizing margins instead.
 */
public class LinearLayoutVerticalScaleAnimation extends ScaleAnimation {
	/**
	 * Stays 0 until the layout has a measured height or setHeight supplies one.
	 */
	private int height;
	private final float toY;
	private final float fromY;
	/**
	 * Whether or not we've recomputed margins to work with our knowledge of the
	 * final layout's height.
	 */
	private boolean layoutReady = false;
	/**
	 * A {@link ViewTreeObserver.OnPreDrawListener} that will recompute the
	 * start and end bottom margins to work with our knowledge of the final
	 * layout's height.
	 */
	private OnPreDrawListener preDrawListener;

	private final LinearLayout layout;
	private final LinearLayout.LayoutParams layoutParams;
	private final int originalBottomMargin;
	private int startMargin;
	private int endMargin;

	/**
	 * @param fromY
	 *            the Y dimension scaling factor to begin the animation with.
	 * @param toY
	 *            the Y dimension scaling factor to end the animation with.
	 */
	public LinearLayoutVerticalScaleAnimation(float fromY, float toY, LinearLayout layout) {
		super(1f, 1f, fromY, toY);
		this.layout = layout;
		layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
		this.fromY = fromY;
		this.toY = toY;
		originalBottomMargin = layoutParams.bottomMargin;
		// getHeight() is 0 before the first layout pass, so margins cannot be computed yet.
		if (this.layout.getHeight() != 0) {
			// If the layout already has a height, go ahead and use it to
			// compute appropriate margins.
			height = this.layout.getHeight();
			computeMargins();
		}
		// Otherwise we'll either recompute margins in a
		// ViewTreeObserver.OnPreDrawListener or use our knowledge of the final
		// layout's height.
	}

	/**
	 * Sets the height of the animated layout.
	 */
	public static int setHeight(LinearLayoutVerticalScaleAnimation animation, int height) {
		// Static accessors let LayoutPreDrawListener reach private state once the real height is
		// known.
		animation.height = height;
		return height;
	}

	/**
	 * @return the animated layout
	 */
	public static LinearLayout getLayout(LinearLayoutVerticalScaleAnimation animation) {
		return animation.layout;
	}

	public static void recomputeMargins(LinearLayoutVerticalScaleAnimation animation) {
		animation.computeMargins();
	}

	public static void resetMargin(LinearLayoutVerticalScaleAnimation animation) {
		// Time 0 puts the bottom margin back to startMargin.
		animation.applyMargin(0.0F);
	}

	/**
	 * Recompute the start and end bottom margins to work with our knowledge of
	 * the final layout's height.
	 */
	private void computeMargins() {
		// A negative bottom margin equal to the hidden part of the height pulls the following
		// views up over it. Example: height 200, fromY 0, toY 1, original margin 10 gives start
		// 0+10-200 = -190 and end 10+200-200 = 10.
		float fromHeight = (height * fromY);
		float toHeight = (height * toY);
		startMargin = (int) fromHeight + originalBottomMargin - height;
		endMargin = originalBottomMargin + (int) toHeight - height;
		layoutReady = true;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);

		// Registered only once. Until it fires, layoutReady is false and no margin is applied.
		if (!layoutReady && preDrawListener == null) {
			// We don't know the height of the final layout yet. Set up a
			// callback to compute the correct margins when it's known,
			// but don't use any specific margin.
			preDrawListener = new LayoutPreDrawListener(this);
			layout.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
		}

		// Made visible at the start so an expanding layout can be seen while it grows.
		if (interpolatedTime < 1.0f && layout.getVisibility() != View.VISIBLE) {
			layout.setVisibility(View.VISIBLE);
		}

		if (layoutReady) {
			if (interpolatedTime < 1.0f) {
				applyMargin(interpolatedTime);
			} else {
				// The last frame sets the end margin. Only a collapse to zero or less hides the
				// layout when the animation ends.
				applyMargin(interpolatedTime);
				if (toY <= 0 && layout.getVisibility() != View.GONE) {
					layout.setVisibility(View.GONE);
				}
			}
		}
	}

	private void applyMargin(float interpolatedTime) {
		int bottomMarginDelta = (int) ((endMargin - startMargin) * interpolatedTime);
		int margin = startMargin + bottomMarginDelta;
		layoutParams.bottomMargin = margin;
		// A margin change has no effect until the parent lays out again.
		layout.getParent().requestLayout();
	}
}
