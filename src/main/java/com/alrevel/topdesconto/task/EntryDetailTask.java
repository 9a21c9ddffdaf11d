/*
 * Loader that fetches one discount entry's details, using the id passed under "id" in its
 * arguments.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.alrevel.topdesconto.objects.WsEntry;
import com.alrevel.topdesconto.utils.WebService;

public class EntryDetailTask extends AsyncTaskLoader
{
		WebService	webService	= new WebService();
		int		id;
		WsEntry				entry;


		public EntryDetailTask(Context context, Bundle args)
		{
			super(context);
			// getInt yields 0 when the key is missing.
			id = args.getInt("id");
		}

		@Override
		public Object loadInBackground()
		{
			entry = webService.getEntryDetail(id);
			return entry;
		}

}
