/*
 * Abstract base activity that forwards its lifecycle events to a Facebook UiLifecycleHelper
 * created in onCreate, so subclasses get session handling without wiring it themselves. The helper
 * gets no status callback. Activity results are passed to it with a new FacebookSessionCallback
 * each time. getUiHelper returns null before onCreate has run.
 */
package com.alrevel.topdesconto.utils;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.facebook.UiLifecycleHelper;

public abstract class FacebookActivity extends SherlockFragmentActivity{

	private UiLifecycleHelper uiHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		uiHelper = new UiLifecycleHelper(this, null);
		uiHelper.onCreate(savedInstanceState);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookSessionCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		uiHelper.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
	}

	public UiLifecycleHelper getUiHelper(){
		return uiHelper;
	}

}
