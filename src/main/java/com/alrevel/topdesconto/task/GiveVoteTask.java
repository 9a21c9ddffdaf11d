/*
 * Loader that sends a device's vote on a discount and returns the server's WsVote, which holds the
 * status and the vote counts.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.alrevel.topdesconto.objects.WsVote;
import com.alrevel.topdesconto.utils.WebService;

public class GiveVoteTask extends AsyncTaskLoader
{
	WebService	webService	= new WebService();
	int			discountId;
	String		deviceId;
	int userVote;
	WsVote vote;

	public GiveVoteTask(Context context, Bundle args)
	{
		super(context);
		// Missing keys read as 0 for the vote and discount id and as null for the device id.
		userVote = args.getInt("userVote");
		discountId = args.getInt("discountId");
		deviceId = args.getString("deviceId");
	}

	@Override
	public Object loadInBackground()
	{
		vote = webService.giveVote(userVote, discountId, deviceId);
		return vote;
	}

}
