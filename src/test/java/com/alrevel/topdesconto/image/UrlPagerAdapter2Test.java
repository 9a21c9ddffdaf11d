/*
 * Puts a UrlPagerAdapter2 with two URLs into a GalleryViewPager, one an image URL on the stub
 * service and one a missing path. The test then waits until both pages show their image view. The
 * page that loaded is told apart from the failed one by its scale type, not by child order. It is
 * then checked for its bitmap, its finished progress bar and its place as the pager's current
 * view, and the failed page for a centred default drawable.
 */
package com.alrevel.topdesconto.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alrevel.topdesconto.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UrlPagerAdapter2Test {

	@Test
	public void pagesLoadTheirImageOrShowTheDefault() throws Exception {
		Wait.service();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final GalleryViewPager pager = new GalleryViewPager(activity);
		activity.setContentView(pager);
		pager.setAdapter(new UrlPagerAdapter2(activity, Arrays.asList("http://deals.example/images/1.png", "http://deals.example/missing/1.png")));
		// Measuring and laying out at 480x800 makes the pager create and place its page children,
		// which page() then reads by index.
		pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 480, 800);
		// Wait.until idles the main looper between checks, so the download callbacks posted back
		// to it can run.
		Wait.until(() -> page(pager, 0).mImageView.getVisibility() == View.VISIBLE && page(pager, 1).mImageView.getVisibility() == View.VISIBLE);

		// The loaded page is the one whose image view uses MATRIX, and the other page is taken as
		// the failed one.
		UrlTouchImageView2 loaded = page(pager, 0).mImageView.getScaleType() == ImageView.ScaleType.MATRIX ? page(pager, 0) : page(pager, 1);
		UrlTouchImageView2 failed = loaded == page(pager, 0) ? page(pager, 1) : page(pager, 0);
		// The stub image is 400 pixels wide, so this proves the decoded bitmap reached the view.
		assertEquals(400, ((BitmapDrawable) loaded.mImageView.getDrawable()).getBitmap().getWidth());
		assertEquals(100, loaded.mProgressBar.getProgress());
		assertEquals(View.GONE, loaded.mProgressBar.getVisibility());
		assertSame(loaded.getImageView(), pager.mCurrentView);
		assertEquals(ImageView.ScaleType.CENTER, failed.mImageView.getScaleType());
		assertNotNull(failed.mImageView.getDrawable());
	}

	/**
	 * The cast throws ClassCastException if the child at that index is not a UrlTouchImageView2.
	 */
	static UrlTouchImageView2 page(GalleryViewPager pager, int child) {
		return (UrlTouchImageView2) pager.getChildAt(child);
	}
}
