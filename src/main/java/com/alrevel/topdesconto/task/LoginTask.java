/*
 * Loader that exchanges a username, password and device id for a device token, returning the
 * server's WsTokenResult.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.alrevel.topdesconto.objects.WsTokenResult;
import com.alrevel.topdesconto.utils.WebService;

public class LoginTask extends AsyncTaskLoader
{
	WebService webService = new WebService();

	String	   username;
	String	   password;
	String	   deviceId;

	WsTokenResult  tokenResult;

	public LoginTask(Context context, Bundle args)
	{
		super(context);
		// Missing string keys read as null and are passed to the web service unchanged.
		username = args.getString("username");
		password = args.getString("password");
		deviceId = args.getString("deviceId");
	}

	@Override
	public Object loadInBackground()
	{
		tokenResult = webService.requestDeviceToken(username, password, deviceId);
		return tokenResult;
	}
}
