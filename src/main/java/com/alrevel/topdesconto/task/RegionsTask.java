/*
 * Loads districts cache-first on a background thread. It reads them from the local database and,
 * only when none are stored, downloads them and saves the whole array. The listener set through
 * setOnThreadFinishedListener receives the array on the UI thread, so it must be set before the
 * task completes.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alrevel.topdesconto.db.DatabaseManager;
import com.alrevel.topdesconto.objects.WsDistrict;
import com.alrevel.topdesconto.utils.ASyncTaskListener;
import com.alrevel.topdesconto.utils.WebService;

import java.lang.ref.WeakReference;
import java.util.List;

public class RegionsTask extends AsyncTask<Integer, Integer, Integer>
{
	WebService          webService = new WebService();
	WsDistrict[]        districts;
	ASyncTaskListener   listener;
	/**
	 * The weak reference means the task does not keep the context alive. If the context is gone,
	 * nothing is loaded and the listener receives null.
	 */
	WeakReference<Context> contextRef;

	public RegionsTask(Context context)
	{
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	protected void onPreExecute()
	{
	}

	@Override
	protected Integer doInBackground(Integer... args)
	{
		Context context = contextRef.get();
		if(context != null)
		{
			// Initialises the database manager before getInstance is called, because the manager
			// needs a context.
			DatabaseManager.init(context);
			DatabaseManager dbManager = DatabaseManager.getInstance();
			List<WsDistrict> list = dbManager.getDistricts();
			if(list != null && list.size() > 0)
			{
				districts = list.toArray(new WsDistrict[list.size()]);
			}
			else
			{
				districts = webService.getRegions();
				if(districts != null)
				{
					// The whole array is saved in a single call, unlike categories, which are
					// added one at a time.
					dbManager.saveDistricts(districts);
				}
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		if(listener != null)
		{
			// districts is null if the context was collected or the download returned nothing.
			listener.onThreadFinished(districts);
		}
	}

	public void setOnThreadFinishedListener(ASyncTaskListener listener)
	{
		this.listener = listener;
	}
}
