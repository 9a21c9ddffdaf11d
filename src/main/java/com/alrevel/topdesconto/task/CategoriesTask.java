/*
 * Loads categories cache-first on a background thread. It reads them from the local database and,
 * only when none are stored, downloads them and saves each one. The listener set through
 * setOnThreadFinishedListener receives the array on the UI thread, so it must be set before the
 * task completes.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alrevel.topdesconto.db.DatabaseManager;
import com.alrevel.topdesconto.objects.WsCategory;
import com.alrevel.topdesconto.utils.ASyncTaskListener;
import com.alrevel.topdesconto.utils.WebService;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoriesTask extends AsyncTask<Integer, Integer, Integer>
{
	WebService			webService	= new WebService();
	WsCategory[]        categories;
	ASyncTaskListener	listener;
	/**
	 * The weak reference means the task does not keep the context alive. If the context is gone,
	 * nothing is loaded and the listener receives null.
	 */
	WeakReference<Context> contextRef;

	public CategoriesTask(Context context)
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
			List<WsCategory> list = dbManager.getAllCategories();
			if(list != null && list.size() > 0)
			{
				categories = list.toArray(new WsCategory[list.size()]);
			}
			else
			{
				categories = webService.getCategories();
				if(categories != null)
				{
					for(WsCategory category : categories)
					{
						dbManager.addCategory(category);
					}
				}
			}
		}
		// The categories reach the listener through the field, not through this return value.
		return null;
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		if(listener != null)
		{
			// categories is null if the context was collected or the download returned nothing.
			listener.onThreadFinished(categories);
		}
	}

	public void setOnThreadFinishedListener(ASyncTaskListener listener)
	{
		this.listener = listener;
	}
}
