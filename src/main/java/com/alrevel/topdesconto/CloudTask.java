package com.alrevel.topdesconto;

import android.os.AsyncTask;

import com.alrevel.topdesconto.utils.WebService;

/**
 * Tells the service about the device in the background. Action 1 unregisters the device; 0
 * registers it for the district and region given.
 */
public class CloudTask extends AsyncTask<Void, Void, Void> {
	public static final int REGISTER = 0;
	public static final int UNREGISTER = 1;

	private final int action;
	private final String regId;
	private final int districtId;
	private final int regionId;

	public CloudTask(int action, String regId, int districtId, int regionId) {
		this.action = action;
		this.regId = regId;
		this.districtId = districtId;
		this.regionId = regionId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		WebService webService = new WebService();
		if (action == UNREGISTER) {
			webService.UnregisterDevice(regId);
		} else {
			webService.registerDevice(regId, districtId, regionId);
		}
		return null;
	}
}
