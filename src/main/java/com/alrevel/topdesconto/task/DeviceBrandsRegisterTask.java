/*
 * Loader that sends a device's chosen brand ids to the server, encoding them as a URL-escaped JSON
 * array in the request path.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.alrevel.topdesconto.utils.WebService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceBrandsRegisterTask extends AsyncTaskLoader
{
	WebService			webService	= new WebService();
	String				deviceId;
	int[] brandIds;

	public DeviceBrandsRegisterTask(Context context,  Bundle args)
	{
		super(context);
		// Expects the ids under "brands" and the device id under "deviceId".
		brandIds = args.getIntArray("brands");
		deviceId = args.getString("deviceId");
	}

	@Override
	public Object loadInBackground()
	{
		Gson gson = new Gson();
		try
		{
			// For example, ids {3, 7} become [3,7] and are escaped to %5B3%2C7%5D.
			webService.getWSResult("http://discounts.example/device/setBrands/deviceId/" + deviceId + "/brands/" +URLEncoder.encode(gson.toJson(brandIds),"UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// Returns 1 whether or not the call succeeded.
		return 1;
	}

}
