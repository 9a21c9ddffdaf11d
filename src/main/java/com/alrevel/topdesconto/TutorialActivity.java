/*
 * Shows a four-page swipeable tutorial with a circle page indicator and skip and next buttons. It
 * also records in the default shared preferences that the tutorial was opened. The adapter, pager
 * and buttons are public so that the page, skip and next listeners, each given this activity, can
 * reach them.
 */
package com.alrevel.topdesconto;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.alrevel.topdesconto.adapter.TutorialPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import unnamed.TutorialPageListener;
import unnamed.TutorialSkipListener;
import unnamed.TutorialNextListener;

public class TutorialActivity extends SherlockFragmentActivity {
	public TutorialPagerAdapter pagerAdapter;
	public ViewPager viewPager;
	public Button skipButton;
	public Button nextButton;
	
	CirclePageIndicator pageIndicator;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, since window features must be set
		// before content exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
		
		skipButton = (Button) findViewById(R.id.tutorial_skip);
		nextButton = (Button) findViewById(R.id.tutorial_next);

		pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), this);
		
		// Pages show in the order they are added; the drawables are not in numeric order.
		pagerAdapter.addTutorial(getString(R.string.tutorial1_title), getString(R.string.tutorial1_message), R.drawable.tutorial_phone1);
		pagerAdapter.addTutorial(getString(R.string.tutorial2_title), getString(R.string.tutorial2_message), R.drawable.tutorial_phone3);
		pagerAdapter.addTutorial(getString(R.string.tutorial3_title), getString(R.string.tutorial3_message), R.drawable.tutorial_phone2);
		pagerAdapter.addTutorial(getString(R.string.tutorial4_title), getString(R.string.tutorial4_message), R.drawable.tutorial_phone0);
		
		viewPager = (ViewPager) findViewById(R.id.tutorial_vp);
		viewPager.setAdapter(pagerAdapter );
		
		pageIndicator = (CirclePageIndicator) findViewById(R.id.tutorial_indicator);
		pageIndicator.setViewPager(viewPager);
		
		// The page listener goes on the indicator rather than the pager, because once bound, the
		// indicator takes over the pager's page-change callbacks and forwards them.
		pageIndicator.setOnPageChangeListener(new TutorialPageListener(this));
		skipButton.setOnClickListener(new TutorialSkipListener(this));
		nextButton.setOnClickListener(new TutorialNextListener(this));
		
		// tutorial is set to 1 with a synchronous commit as soon as the screen is created, before
		// the user reaches the last page or skips.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor e = sp.edit();
		e.putInt("tutorial", 1);
		e.commit();
	}
}
