/*
 * Scale animation that also moves the view's bottom margin on each frame, so its LinearLayout
 * parent shifts the siblings as the view grows or shrinks. The margins come from the view's height
 * at construction time, so the view must already be laid out and hold LinearLayout.LayoutParams,
 * or the cast throws.
 */
package com.alrevel.topdesconto.utils;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class MyScaler extends ScaleAnimation{

	private LinearLayout.LayoutParams layoutParams;
	private int startMargin;
	private int endMargin;
	private boolean hideOnEnd = false;
	private View view;
	
	public MyScaler(float fromX, float toX, float fromY, float toY, int durationMillis, View view, boolean hideOnEnd){
		super(fromX, toX, fromY, toY);
		
		this.setDuration(durationMillis);
		this.view = view;
		this.hideOnEnd = hideOnEnd;
		
		// calculate the margins properly, based on the layout's height
		this.layoutParams = (LinearLayout.LayoutParams) this.view.getLayoutParams();
		int height = this.view.getHeight();
		// Example: height 100, fromY 1, bottom margin 0 gives a start margin of 0.
		this.startMargin = (int) (height * fromY) + layoutParams.bottomMargin - height;
		// Example: height 100, toY 0, bottom margin 0 gives -(0+0)-100 = -100; toY 1 gives -200.
		this.endMargin = - (int) (0 + (height * toY) + layoutParams.bottomMargin) - height;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		super.applyTransformation(interpolatedTime, t);
		
		// The margin is only interpolated before the end. The final frame leaves the last
		// interpolated margin in place and only applies hideOnEnd.
		if (interpolatedTime < 1.0f){

			int elementsMarginDeltaY = (int) ((this.endMargin - this.startMargin) * interpolatedTime);
			// apply the margins as necessary
			int margin = this.startMargin + elementsMarginDeltaY;
			// The left, top and right margins are kept; only the bottom margin changes.
			this.layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin);
			
			// request the parent to re-layout this view
			view.getParent().requestLayout();	
			
		}
		else{
			if (this.hideOnEnd){
				
				this.view.setVisibility(View.GONE);
			}
			
		}
		
	}
	

}
