/*
 * Loader that submits a new account's first name, surname, username, password and its
 * confirmation, email and profile type, returning the server's WsCallResult.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.alrevel.topdesconto.objects.WsCallResult;
import com.alrevel.topdesconto.utils.WebService;

public class RegisterTask extends AsyncTaskLoader
{
	WebService webService = new WebService();

	String	   surName;
	String firstName;
	String	   username;
	String	   password;
	String cpassword;
	String	   email;
	String profileType;

	WsCallResult  result;

	public RegisterTask(Context context, Bundle args)
	{
		super(context);
		username = args.getString("username");
		surName = args.getString("surName");
		firstName = args.getString("firstName");
		password = args.getString("password");
		cpassword = args.getString("cpassword");
		profileType = args.getString("profileType");
		email = args.getString("email");
	}

	@Override
	public Object loadInBackground()
	{
		// The arguments go in the order first name, surname, username, password, confirmation,
		// email, profile type, which differs from the order the constructor reads them.
		result = webService.Register(firstName,surName,username,password,cpassword,email,profileType);
		return result;
	}
}
