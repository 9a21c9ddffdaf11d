/*
 * Decides when to offer the rating dialog. Its state lives in the private "apprater" preferences:
 * a launch counter, the first-launch time and a flag that stops all further checks. app_launched
 * counts each call and shows the dialog from the seventh launch on, once three days have passed
 * since the first. showRateDialog shows it on demand without an editor.
 */
package com.alrevel.topdesconto.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.alrevel.topdesconto.R;

public class AppRater {

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 means no first launch has been stored yet, so this call records the current time as
        // the first launch.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= 7) {
            // 3*24*60*60*1000 = 259,200,000 ms (three days), which fits in an int. For example,
            // launch 7 on day 2 shows nothing, while launch 8 on day 3 shows the dialog.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (3 * 24 * 60 * 60 * 1000)) {

                showDialog(mContext, editor);
            }
        }

        // show() does not block, so the count and date are committed before any button is pressed.
        // The listeners receive the same editor for later edits.
        editor.commit();
    }

    public static void showRateDialog(Context context) {
        // A null editor is passed through to all three button listeners.
        showDialog(context, null);
    }

    private static void showDialog(final Context mContext,
                                   final SharedPreferences.Editor editor) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(String.format(mContext.getString(R.string.rate_title),
                mContext.getString(R.string.app_name)));



        final String rateMessage = String.format(mContext.getString(R.string.rate_message), mContext.getString(R.string.app_name));
		builder.setMessage(rateMessage);

		String rateNowTitle = mContext.getString(R.string.rate_now);
        builder.setPositiveButton(rateNowTitle, new RateNowListener(mContext, editor));

        final String rateLaterTitle = mContext.getString(R.string.rate_later);
        builder.setNeutralButton(rateLaterTitle, new RemindLaterListener(editor));

        final String noThanks = mContext.getString(R.string.rate_never);
        builder.setNegativeButton(noThanks, new NoThanksListener(editor));

        builder.show();
    }
}
