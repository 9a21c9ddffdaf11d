/*
 * Click handler that closes the tutorial from any page, whereas the next button finishes only
 * after the last page.
 */
package unnamed;

import android.view.View;

import com.alrevel.topdesconto.TutorialActivity;

public class TutorialSkipListener implements View.OnClickListener {
	private final TutorialActivity activity;

	public TutorialSkipListener(TutorialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
