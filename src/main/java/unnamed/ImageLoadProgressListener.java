/*
 * Relays download progress to an image load task: the fraction is scaled to a whole percentage, so
 * 0.456 becomes 45 by truncation, and is published through the task's static helper. Byte counts
 * are ignored.
 */
package unnamed;

import com.alrevel.topdesconto.image.UrlTouchImageView2;

import ru.truba.touchgallery.TouchView.InputStreamWrapper;

/**
 * Hands the download's percentage to the image task's progress bar.
 */
public class ImageLoadProgressListener implements InputStreamWrapper.InputStreamProgressListener {
	private final UrlTouchImageView2.ImageLoadTask task;

	public ImageLoadProgressListener(UrlTouchImageView2.ImageLoadTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(float progressValue, long bytesLoaded, long bytesTotal) {
		UrlTouchImageView2.ImageLoadTask.publish(task, new Integer[] { (int) (progressValue * 100) });
	}
}
