/*
 * Robolectric tests for the tutorial pager. The first launch shows page one and stores 1 under the
 * tutorial preference. Three clicks on next reach the last of the four pages, where the label
 * changes and a further click finishes the activity. Skip finishes at once.
 */
package com.alrevel.topdesconto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

	@Test
	public void launcherShowsFirstPageAndWalksToTheEnd() {
		ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class).setup();
		TutorialActivity activity = controller.get();
		TextView title = (TextView) activity.viewPager.getChildAt(0).findViewById(R.id.tutorial_title);
		assertEquals(activity.getString(R.string.tutorial1_title), title.getText().toString());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("tutorial", 0));

		assertEquals(4, activity.pagerAdapter.getCount());
		// Three clicks move from page 0 to page 3, the last one. A fourth click finishes instead
		// of moving.
		for (int i = 0; i < 3; i++) {
			activity.nextButton.performClick();
		}
		assertEquals(3, activity.viewPager.getCurrentItem());
		// Builds page 3's view straight from its fragment, so its text and image can be read
		// without the pager having attached it.
		View last = activity.pagerAdapter.getItem(3).onCreateView(LayoutInflater.from(activity), null, null);
		assertEquals(activity.getString(R.string.tutorial4_message), ((TextView) last.findViewById(R.id.tutorial_message)).getText().toString());
		assertEquals(R.drawable.tutorial_phone0, shadowOf(((ImageView) last.findViewById(R.id.tutorial_image)).getDrawable()).getCreatedFromResId());
		// On the last page the button shows the end label.
		assertEquals(activity.getString(R.string.btn_tutorialend), activity.nextButton.getText().toString());
		activity.nextButton.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void skipCloses() {
		TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
		activity.skipButton.performClick();
		assertTrue(activity.isFinishing());
	}
}
