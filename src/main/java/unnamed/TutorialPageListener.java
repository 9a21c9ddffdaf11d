package unnamed;

import android.support.v4.view.ViewPager;

import com.alrevel.topdesconto.R;
import com.alrevel.topdesconto.TutorialActivity;

/**
 * On the last page the next button reads the end label, elsewhere next.
 */
public class TutorialPageListener extends ViewPager.SimpleOnPageChangeListener {
	private final TutorialActivity activity;

	public TutorialPageListener(TutorialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		boolean last = position == activity.pagerAdapter.getCount() - 1;
		activity.nextButton.setText(last ? R.string.btn_tutorialend : R.string.btn_tutorialnext);
	}
}
