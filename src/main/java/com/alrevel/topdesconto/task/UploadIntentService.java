/*
 * Runs one upload per received intent on the IntentService worker thread and reports it through a
 * single notification. onHandleIntent first posts an indeterminate progress notification that
 * opens the upload screen. It then reads the upload's fields from the intent extras and passes
 * them to WebService.uploadImage. The JSON reply is parsed by Gson into a WsCallResult, whose
 * status picks the final title and text. The same notification id is then reposted without
 * progress, auto-cancelling, and opening UploadResultActivity with the result. Any exception along
 * the way ends the notification with an error title and text instead.
 */
package com.alrevel.topdesconto.task;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.alrevel.topdesconto.R;
import com.alrevel.topdesconto.UploadActivity;
import com.alrevel.topdesconto.UploadResultActivity;
import com.alrevel.topdesconto.objects.WsCallResult;
import com.alrevel.topdesconto.utils.WebService;

public class UploadIntentService extends IntentService {

    public static final String TAG = "UPLOADINTENT";
    /**
     * Keys of the extras read in onHandleIntent. When absent, IMAGE, LINK, STARTSAT and ENDSAT
     * give "", CREATE_BRAND, REGION and CATEGORY give -1, and the other keys give null.
     */
    public static final String TOKEN = "token";
    public static final String DEVICE_ID = "deviceId";
    public static final String USER_NAME = "username";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BRAND = "brand";
    public static final String IMAGE = "image";
    public static final String STARTSAT = "starts";
    public static final String ENDSAT = "ends";
    public static final String LINK = "link";
    public static final String CREATE_BRAND = "createBrand";
    public static final String REGION = "region";
    public static final String CATEGORY ="category";

    // Sets an ID for the notification, so it can be updated
    private int notificationId;
    private int requestCode = 0;
    private NotificationCompat.Builder notificationBuilder;

    private NotificationManager notificationManager;
    /**
     * Start as the generic upload title and message. If the reply's status is none of the three
     * checked values, these are what the finished notification shows.
     */
    private CharSequence contentTitle;
    private CharSequence contentText;
    private String progressMessage;

    /**
     * IntentService needs a public no-argument constructor so the system can instantiate it; TAG
     * names its worker thread.
     */
    public UploadIntentService() {

        super(TAG);
        // The millisecond clock is cast to int, which keeps only its low 32 bits; that is enough
        // to give the id a value per instance.
        notificationId = (int)System.currentTimeMillis();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        contentTitle = getString(R.string.upload_title);
        contentText = getString(R.string.upload_message);
        progressMessage = getString(R.string.upload_progress_message);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);

        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_stat_tophb);

        notificationBuilder.setLargeIcon(bitmap);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_tophb);
        notificationBuilder.setContentText(progressMessage);
        notificationBuilder.setContentTitle(contentTitle);
        // Min and max 0 with indeterminate true shows a running bar with no fraction; it stays
        // until the final post clears it.
        notificationBuilder.setProgress(0, 0, true);

        // Intent for the upload screen while the upload is running
        Intent uploadScreenIntent = new Intent(UploadActivity.class.getSimpleName());
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // same intent, so only the newest one works.
        PendingIntent uploadScreenPendingIntent =
                PendingIntent.getActivity(this, 0, uploadScreenIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(uploadScreenPendingIntent);

        try {
            // Posted inside the try, so a failure from here on still ends in the error
            // notification below.
            notificationManager.notify(notificationId, notificationBuilder.build());

            String imagePath = "";
            if (intent.hasExtra(IMAGE)){
                imagePath = intent.getStringExtra(IMAGE);
            }
            String title = intent.getStringExtra(TITLE);
            String desc = intent.getStringExtra(DESCRIPTION);
            String deviceIdent = intent.getStringExtra(DEVICE_ID);
            String token = intent.getStringExtra(TOKEN);
            String userName = intent.getStringExtra(USER_NAME);
            String brandName = intent.getStringExtra(BRAND);
            int createBrand = -1;
            String link = "";
            if (intent.hasExtra(LINK)){
                link = intent.getStringExtra(LINK);
            }
            createBrand = intent.getIntExtra(CREATE_BRAND, -1);
            int regionId = intent.getIntExtra(REGION, -1);
            int categoryId = intent.getIntExtra(CATEGORY, -1);

            String starts = "", ends = "";
            if (intent.hasExtra(STARTSAT)){
                starts = intent.getStringExtra(STARTSAT);
            }

            if (intent.hasExtra(ENDSAT)){
                ends = intent.getStringExtra(ENDSAT);
            }

            WebService ws = new WebService();
            String sendImageResult = ws.uploadImage(userName, deviceIdent, token, title, desc, imagePath, brandName, 
            		createBrand,regionId,categoryId, starts, ends, link)	;
            // Parse result
            WsCallResult callResult = null;
            Gson gson = new Gson();
            try {
                // If parsing throws, callResult stays null. Gson also returns null for a null
                // reply. Both cases take the else branch below.
                callResult =
                        gson.fromJson(sendImageResult, WsCallResult.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (callResult != null) {
                if (callResult.status.equals("invalidToken")) {
                    contentTitle = getString(R.string.upload_result_title_error);
                    contentText = getString(R.string.upload_result_message_invalid_token);


                } else if (callResult.status.equals("error")) {
                    contentTitle = getString(R.string.upload_result_title_error);
                    contentText = getString(R.string.upload_result_message_error);
                   
                } else if (callResult.status.equals("ok")) {
                    contentTitle = getString(R.string.upload_title_finished);
                    contentText = getString(R.string.upload_message_finished);
                    
                }

            } else {

                contentTitle = getString(R.string.upload_result_title_error);
                contentText = getString(R.string.upload_result_message_error);
                callResult = new WsCallResult("error");            	


            }
            
            Intent resultIntent = new Intent(this, UploadResultActivity.class);
            // WsCallResult must implement Parcelable, or this cast throws and the outer catch
            // tells of an error instead.
            resultIntent.putExtra("result", (Parcelable) callResult);
            resultIntent.setAction("uploadIntent");
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // Using notificationId as the request code keeps each upload's result intent apart.
            // FLAG_UPDATE_CURRENT puts the new result extra into a matching pending intent.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder.setContentIntent(resultPendingIntent);

            notificationBuilder.setContentTitle(contentTitle);
            notificationBuilder.setContentText(contentText);
            // Removes the progress bar
            notificationBuilder.setProgress(0, 0, false);
            // Tapping the finished notification both opens the result screen and dismisses it.
            notificationBuilder.setAutoCancel(true);

            // Same id as the progress post, so this replaces the progress notification instead of
            // adding a second one.
            notificationManager.notify(notificationId, notificationBuilder.build());
        } catch (Exception e) {

            e.printStackTrace();
            // The progress notification still ends, telling of the error
            notificationBuilder.setContentTitle(getString(R.string.upload_result_title_error));
            notificationBuilder.setContentText(getString(R.string.upload_result_message_error));
            // The content intent is not reset here. It is whichever one was last set: the upload
            // screen, or the result screen if the failure came after that point.
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
}
