/*
 * Pager adapter that shows one zoomable image per URL in the list it is given. Each page is built
 * as a UrlTouchImageView2, which starts its own download. The page the pager shows hands its inner
 * image view to the gallery pager so touch gestures reach it. A removed page drops its bitmap
 * before the base class detaches it.
 */
package com.alrevel.topdesconto.image;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter;
import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

public class UrlPagerAdapter2 extends BasePagerAdapter
{

	List<String> urls;

	public UrlPagerAdapter2(Context context, List<String> resources)
	{
		super(context, resources);
		urls = resources;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		// The casts assume the container is a GalleryViewPager and the page is a
		// UrlTouchImageView2; any other type throws ClassCastException.
		super.setPrimaryItem(container, position, object);
		((GalleryViewPager) container).mCurrentView = ((UrlTouchImageView2) object).getImageView();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		UrlTouchImageView2 imageView = new UrlTouchImageView2(mContext);
		imageView.setUrl(mResources.get(position));
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Index 0 adds the new page beneath any child views already in the container.
		container.addView(imageView, 0);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// Clearing the bitmap lets its memory be reclaimed; any failure is only logged, so the
		// page is still removed below.
		try
		{
			((UrlTouchImageView2) object).getImageView().setImageBitmap(null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.destroyItem(container, position, object);
	}
}
