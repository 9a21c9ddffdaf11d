/*
 * Shows the outcome of an upload from the WsCallResult passed as the "result" extra: a status line
 * picked from the result's status, the service's message and its error lines.
 */
package com.alrevel.topdesconto;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.alrevel.topdesconto.objects.WsCallResult;
import com.alrevel.topdesconto.utils.Utils;

/**
 * Opened from the upload's last notification: whether the upload went through, the service's
 * message and its errors.
 */
public class UploadResultActivity extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_result);
		getSupportActionBar().setSubtitle(R.string.uploadResultSubtitle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		WsCallResult result = getIntent().getParcelableExtra("result");
		// Any status other than "ok" or "invalidToken", null included, keeps this generic error
		// text; "ok".equals also copes with a null status.
		int status = R.string.uploadResultError;
		if("ok".equals(result.status))
			status = R.string.uploadResultOk;
		else if("invalidToken".equals(result.status))
			status = R.string.uploadErrorToken;
		((TextView) findViewById(R.id.upload_result_status)).setText(status);
		((TextView) findViewById(R.id.upload_result_message)).setText(result.message == null ? "" : result.message);
		((TextView) findViewById(R.id.upload_result_errors)).setText(Utils.errorLines(result.errors));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's up arrow just closes this screen, returning to whatever is beneath it.
		if(item.getItemId() == android.R.id.home)
			finish();
		return super.onOptionsItemSelected(item);
	}
}
