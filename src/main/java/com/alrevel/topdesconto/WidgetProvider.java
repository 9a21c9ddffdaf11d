package com.alrevel.topdesconto;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.alrevel.topdesconto.task.WidgetUpdateTask;

/**
 * The home screen widget: each of its ids is filled by a WidgetUpdateTask.
 */
public class WidgetProvider extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for(int widgetId : appWidgetIds) {
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_entry);
			new WidgetUpdateTask(views, widgetId, appWidgetManager, context).execute(widgetId);
		}
	}
}
