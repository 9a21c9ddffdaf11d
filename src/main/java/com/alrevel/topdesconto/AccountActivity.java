/*
 * Builds a tabbed account screen: the action bar gets an up button and title, a ViewPager is
 * filled by AccountPagerAdapter, and a TabPageIndicator draws tabs for that pager. The adapter
 * receives this activity, and getViewPager exposes the pager to other code.
 */
package com.alrevel.topdesconto;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.alrevel.topdesconto.adapter.AccountPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class AccountActivity extends SherlockFragmentActivity {
	
	FragmentPagerAdapter pagerAdapter;
	ViewPager viewPager;
	TabPageIndicator tabIndicator;
	ActionBar actionBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//This has to be called before setContentView and you must use the
        //class in com.actionbarsherlock.view and NOT android.view
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		
		//Setup the action bar
		actionBar = getSupportActionBar();
		//Enable the up button
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(getString(R.string.menu_account));
		
		// The progress feature requested above starts hidden, because nothing is loading when the
		// screen opens.
		setSupportProgressBarIndeterminateVisibility(false);
		
		pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager(), this);
		viewPager = (ViewPager)findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		
		tabIndicator = (TabPageIndicator)findViewById(R.id.titles);
		// The indicator builds its tabs from the pager's adapter, so it is bound only after the
		// adapter is set.
		tabIndicator.setViewPager(viewPager);
	}
	
	@Override
	 public boolean onOptionsItemSelected(
			 com.actionbarsherlock.view.MenuItem item) {
	     switch (item.getItemId()) {
	         case android.R.id.home:
	        	 // The up button only closes this screen; super still supplies the return value.
	        	 finish();
	             break;
	     }
	     return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Returns null if called before onCreate has run.
	 */
	public ViewPager getViewPager() {
		return viewPager;
	}

}
