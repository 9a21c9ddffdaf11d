package ru.truba.touchgallery.TouchView;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for TouchGallery's zoomable image view (library not served): a plain ImageView.
 */
public class TouchImageView extends ImageView {
	public TouchImageView(Context context) {
		super(context);
	}
}
