/*
 * Loader that fetches the brand list from the web service on a background thread and returns it as
 * a WsBrandHolder.
 */
package com.alrevel.topdesconto.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

import com.alrevel.topdesconto.objects.WsBrandHolder;
import com.alrevel.topdesconto.utils.WebService;

public class BrandsTask extends AsyncTaskLoader
{
	WebService      webService = new WebService();

	WsBrandHolder	result;


	public BrandsTask(Context context, Bundle args)
	{
		super(context);
	}

	@Override
	public Object loadInBackground()
	{
		// The holder is kept in the field and also returned as the loader's result.
		result = webService.getBrands();
		return result;
	}
}
