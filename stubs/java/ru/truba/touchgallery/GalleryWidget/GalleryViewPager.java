package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import ru.truba.touchgallery.TouchView.TouchImageView;

/**
 * Replacement for TouchGallery's pager (library not served): a ViewPager that holds the image view
 * of its current page.
 */
public class GalleryViewPager extends ViewPager {
	public TouchImageView mCurrentView;

	public GalleryViewPager(Context context) {
		super(context);
	}

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
