/*
 * Lays out a zoomable TouchImageView over a horizontal progress bar and fills it from a URL on a
 * background task. setUrl starts an ImageLoadTask, which downloads through a stream wrapper that
 * reports progress back to the bar through publish. When the task finishes it shows either the
 * decoded bitmap or a bundled default image, then hides the bar.
 */
package com.alrevel.topdesconto.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alrevel.topdesconto.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import ru.truba.touchgallery.TouchView.InputStreamWrapper;
import ru.truba.touchgallery.TouchView.TouchImageView;

import unnamed.ImageLoadProgressListener;

public class UrlTouchImageView2 extends RelativeLayout
{
	protected TouchImageView	mImageView;
	protected ProgressBar		mProgressBar;
	protected Context			mContext;

	public UrlTouchImageView2(Context ctx)
	{
		super(ctx);
		mContext = ctx;
		init();
	}

	public UrlTouchImageView2(Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
		mContext = ctx;
		init();
	}

	public TouchImageView getImageView()
	{
		return mImageView;
	}

	protected void init()
	{
		mImageView = new TouchImageView(mContext);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mImageView.setLayoutParams(params);
		addView(mImageView);
		// Stays hidden until onPostExecute swaps visibility, so only the progress bar shows during
		// the download.
		mImageView.setVisibility(GONE);

		// The horizontal style draws a determinate bar, and progress values are read against the
		// maximum of 100 set below.
		mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
		mProgressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.holo_red_light), PorterDuff.Mode.SRC_IN);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params1.addRule(CENTER_VERTICAL);
		// setMargins takes raw pixels, so this inset is not scaled for screen density.
		params1.setMargins(30, 0, 30, 0);
		mProgressBar.setLayoutParams(params1);
		mProgressBar.setIndeterminate(false);
		mProgressBar.setMax(100);
		addView(mProgressBar);
	}

	public void setUrl(String url)
	{
		// Each call starts a new task, so calling it twice runs two downloads and the one that
		// finishes last sets the image.
		new ImageLoadTask(this, url).execute(url);
	}

	/**
	 * Static, so it holds the view only through its explicit view field and not through an
	 * implicit outer reference.
	 */
	public static class ImageLoadTask extends AsyncTask<String, Integer, Bitmap>
	{
		String						url;
		final UrlTouchImageView2	view;

		ImageLoadTask(UrlTouchImageView2 v, String url)
		{
			view = v;
			this.url = url;
		}

		// Lets the download progress listener report progress through this task
		public static void publish(ImageLoadTask ilt, Object[] args)
		{
			// The cast only works when the array's runtime type is Integer[]; an Object[] that
			// holds Integers throws ClassCastException.
			ilt.publishProgress((Integer[]) args);
		}

		@Override
		protected Bitmap doInBackground(String... args)
		{
			InputStream is;
			Bitmap bmImg = null;
			try
			{
				URL aURL = new URL(args[0]);
				URLConnection conn = aURL.openConnection();
				conn.connect();
				is = conn.getInputStream();
				// Returns -1 when the server sends no length, and that value is passed to the
				// wrapper as the expected total.
				int lengthOfFile = conn.getContentLength();

				InputStreamWrapper wrapper = new InputStreamWrapper(is, 8192, lengthOfFile);
				wrapper.setProgressListener(new ImageLoadProgressListener(this));
				// decodeStream returns null for data it cannot decode, and onPostExecute handles
				// that the same way as a failed download.
				bmImg = BitmapFactory.decodeStream(wrapper);
				wrapper.close();
				is.close();
			}
			catch (Exception e)
			{
				// Any connection or read failure is logged and leaves bmImg null.
				e.printStackTrace();
			}

			return bmImg;
		}

		@Override
		protected void onPostExecute(Bitmap result)
		{
			// A null result shows the default drawable centred and unscaled. A real bitmap uses
			// MATRIX, which leaves sizing to the touch view's own image matrix.
			if(result == null)
			{
				view.mImageView.setScaleType(ImageView.ScaleType.CENTER);
				Bitmap bm = BitmapFactory.decodeResource(view.getResources(), R.drawable.ic_default_entry);
				view.mImageView.setImageBitmap(bm );
			}
			else
			{
				view.mImageView.setScaleType(ImageView.ScaleType.MATRIX);
				view.mImageView.setImageBitmap(result);
			}
			view.mImageView.setVisibility(VISIBLE);
			view.mProgressBar.setVisibility(GONE);
		}
		@Override
		protected void onProgressUpdate(Integer... progress) {
			// Only the first reported value is applied to the bar.
			view.mProgressBar.setProgress(progress[0]);
		}
	}

}
