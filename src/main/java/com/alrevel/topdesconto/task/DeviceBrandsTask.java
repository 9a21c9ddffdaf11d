/*
 * Loader that asks the server for the brand ids stored for a device and parses the JSON array in
 * the reply into Integer values.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.google.gson.Gson;
import com.alrevel.topdesconto.utils.WebService;

public class DeviceBrandsTask extends AsyncTaskLoader
{
	WebService webService = new WebService();
	String	deviceId;
	Integer[] brandIds;


	public DeviceBrandsTask(Context context, Bundle args)
	{
		super(context);
		deviceId = args.getString("deviceId");
	}

	@Override
	public Object loadInBackground()
	{
		String result = webService.getWSResult("http://discounts.example/device/getBrands/deviceId/" + deviceId);
		try
		{
			Gson gson = new Gson();
			// A null reply gives null. A parse failure is logged and leaves brandIds null, which
			// is then returned.
			brandIds = gson.fromJson(result, Integer[].class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return brandIds;
	}
}
