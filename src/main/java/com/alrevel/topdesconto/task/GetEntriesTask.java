/*
 * Loader that requests one page of entries filtered by category, district and region and ordered
 * by a sort key. All of these values are read from its Bundle.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.alrevel.topdesconto.objects.WsResult;
import com.alrevel.topdesconto.utils.ASyncTaskListener;
import com.alrevel.topdesconto.utils.WebService;

public class GetEntriesTask extends AsyncTaskLoader
{
	WebService webService = new WebService();
	int        page;
	int        max;
	int        category;
	int        district;
	int        region;
	String     sort  = "";

	ASyncTaskListener listener;
	WsResult result;

	public GetEntriesTask(Context context, Bundle args)
	{
		super(context);
		// Missing int keys read as 0, and a missing "sort" key reads as null, which overwrites the
		// empty default.
		page = args.getInt("page");
		max = args.getInt("max");
		category = args.getInt("category");
		district = args.getInt("district");
		region = args.getInt("region");
		sort = args.getString("sort");

	}


	public void setOnThreadFinishedListener(ASyncTaskListener listener)
	{
		this.listener = listener;
	}

	@Override
	public Object loadInBackground()
	{
		// Runs on the loader's background thread, and the WsResult is both stored and returned.
		result = webService.getEntries(page, max, category, district, region, sort);
		return result;
	}
	
}
