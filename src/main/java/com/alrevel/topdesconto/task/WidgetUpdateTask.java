/*
 * Fills one home-screen widget with the first entry the web service returns for the district and
 * region stored in default shared preferences. doInBackground fetches that entry and downloads its
 * thumbnail into fields. onPostExecute, on the UI thread, copies whichever of them got filled into
 * the RemoteViews and pushes the views to the widget. The Integer result is always 0.
 */
package com.alrevel.topdesconto.task;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.alrevel.topdesconto.R;
import com.alrevel.topdesconto.objects.WsEntry;
import com.alrevel.topdesconto.objects.WsResult;
import com.alrevel.topdesconto.utils.WebService;

import java.io.InputStream;
import java.net.URL;

public class WidgetUpdateTask extends AsyncTask<Integer, Integer, Integer> {

	private Context context;
	private RemoteViews views;
	private int widgetId;
	private AppWidgetManager appWidgetManager;
	Bitmap thumbnail;

	private WsEntry entry;

	public WidgetUpdateTask(RemoteViews views, int widgetId, AppWidgetManager appWidgetManager, Context context) {

		this.views = views;
		this.widgetId = widgetId;
		this.appWidgetManager = appWidgetManager;
		this.context = context;
	}

	@Override
	protected Integer doInBackground(Integer... params) {

		int result = 0;

		try {

			WebService ws = new WebService();

			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// Both ids are -1 when the preference has never been saved.
			int districtId = prefs.getInt("districtId", -1);
			int regionId = prefs.getInt("regionId", -1);

			WsResult wsResult = ws.getEntries(0, 1, -1, districtId, regionId, "");

			if (wsResult != null && wsResult.entries.length > 0) {

				entry = wsResult.entries[0];
				// If the thumbnail download or decode fails after entry is set, the catch below
				// still lets onPostExecute update the title but not the image.
				InputStream in = new URL(entry.thumbnail).openStream();
				thumbnail = BitmapFactory.decodeStream(in);
				in.close();
			}

		} catch (Exception e) {

			result = 0;
		}
		return result;

	}

	@Override
	protected void onPostExecute(Integer result) {

		// A cancelled task drops the image but still sets any title and pushes the views.
		if (isCancelled()) {
			thumbnail = null;
		}

		if (thumbnail != null) {
			views.setImageViewBitmap(R.id.widgetImage, thumbnail);
		}

		if (entry != null)
			views.setTextViewText(R.id.widgetTitle, entry.title);

		appWidgetManager.updateAppWidget(widgetId, views);
	}

}
