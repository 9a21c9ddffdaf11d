/*
 * Loader that asks the server to revoke a user's device token and returns the WsCallResult of that
 * call.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.alrevel.topdesconto.objects.WsCallResult;
import com.alrevel.topdesconto.utils.WebService;

public class LogoutTask extends AsyncTaskLoader
{
	WebService webService = new WebService();

	String	   username;
	String	   token;
	String	   deviceId;

	WsCallResult  result;

	public LogoutTask(Context context, Bundle args)
	{
		super(context);
		// Reads the username, token and deviceId from the Bundle; any missing key reads as null.
		username = args.getString("username");
		token = args.getString("token");
		deviceId = args.getString("deviceId");
	}

	@Override
	public Object loadInBackground()
	{
		result = webService.killDeviceToken(username, token, deviceId);
		return result;
	}
}
