package unnamed;

import android.view.View;

import com.alrevel.topdesconto.TutorialActivity;

/**
 * Goes to the next page; after the last one the tutorial closes.
 */
public class TutorialNextListener implements View.OnClickListener {
	private final TutorialActivity activity;

	public TutorialNextListener(TutorialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int next = activity.viewPager.getCurrentItem() + 1;
		if (next < activity.pagerAdapter.getCount()) {
			activity.viewPager.setCurrentItem(next);
		} else {
			activity.finish();
		}
	}
}
