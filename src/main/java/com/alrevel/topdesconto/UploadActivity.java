/*
 * Collects a promotion entry and sends it to UploadIntentService as intent extras. The entry holds
 * title, description, link, brand, region, category, optional start and end dates and an optional
 * picture. onCreate starts two background tasks, for categories and regions, and their finish
 * listeners receive this activity. The picked brand and picture come back through
 * onActivityResult, and dates through onDateSet. Brand and date state survive recreation through
 * onSaveInstanceState and restoreState. The static helpers let listener classes outside this class
 * read and change its private fields.
 */
package com.alrevel.topdesconto;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.alrevel.topdesconto.db.DatabaseManager;
import com.alrevel.topdesconto.objects.WsDistrict;
import com.alrevel.topdesconto.task.CategoriesTask;
import com.alrevel.topdesconto.task.RegionsTask;
import com.alrevel.topdesconto.task.UploadIntentService;
import com.alrevel.topdesconto.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.StartDateClickListener;
import unnamed.CategoriesFinishedListener;
import unnamed.RegionsFinishedListener;
import unnamed.UploadDialogOkListener;
import unnamed.EndDateClickListener;
import unnamed.ClearEndDateListener;
import unnamed.ClearStartDateListener;
import unnamed.PickImageListener;
import unnamed.RemoveImageListener;
import unnamed.BrandClickListener;
import unnamed.SubmitClickListener;
import unnamed.RegionItemSelectedListener;

public class UploadActivity extends SherlockActivity implements DatePickerDialog.OnDateSetListener  {
	public final String TAG="UploadActivity";
	ActionBar actionBar;
	public EditText titleEdit, descriptionEdit;
	EditText linkEdit;
	private Spinner regionSpinner, districtSpinner, categorySpinner;
	private Button submitButton;
	private Button startDateButton;
	private Button endDateButton;
	private Button clearEndDateButton;
	private Button clearStartDateButton;
	private Button pickImageButton;
	private Button removeImageButton;
	
	private Button brandButton;
	
	private ImageView imageView;
	Uri imageUri;
	/**
	 * A calendar keeps its value even when its DateSet flag is false; only the flags decide
	 * whether a date is shown and sent.
	 */
	Calendar startCalendar, endCalendar;
	public boolean startDateSet, endDateSet;
	
	private RegionsTask regionsTask;
	/**
	 * Created empty in onCreate, together with districtIds, and reached by the listener classes
	 * through getRegionIds and getDistrictIds.
	 */
	private ArrayList<Integer> regionIds;
	private ArrayAdapter<String> regionAdapter;
	private WsDistrict[] districts;	
	private ArrayList<Integer> districtIds;
	private ArrayAdapter<String> districtAdapter;
	
	private CategoriesTask categoriesTask;
	/**
	 * submit turns the selected category position into an id by index, so this list must match
	 * categoryAdapter row for row.
	 */
	private ArrayList<Integer> categoryIds = new ArrayList<Integer>();
	private ArrayAdapter<String> categoryAdapter;
	
	private DatabaseManager databaseManager;
	
	private int selectedRegionIndex;
	private int selectedDistrictIndex;
	
	private AdapterView.OnItemSelectedListener regionItemListener;
	
	/**
	 * Stays -1 until a brand comes back from the chooser; when newBrand is true, brandName is sent
	 * instead of this id.
	 */
	private int brandId = -1;
	private String brandName = "";
	private boolean newBrand = false;
	
	/**
	 * Set before showDatePicker and read again in onDateSet; any value other than 0 is treated as
	 * the end date.
	 */
	public int calendarMode = 0; // 0: start , 1: end
	
	/**
	 * Request codes that onActivityResult uses to tell the image result from the brand result.
	 */
	private final int REQUEST_IMAGE_CAPTURE = 111;
	private final int REQUEST_BRAND = 1;
	
	/**
	 * The file every camera app is told to write to; onActivityResult uses it when the result
	 * carries no Uri.
	 */
	private Uri cameraImageUri;
	
	/**
	 * This static helper and the ones below give outside listener classes access to private
	 * fields; each setter returns the value it stored.
	 */
	public static int setSelectedRegionIndex(UploadActivity activity, int index) {
		activity.selectedRegionIndex = index;
		return index;
	}
	
	/**
	 * Presets the picker to the selected calendar; the activity is both the context and the
	 * OnDateSetListener, so the picked date lands in onDateSet.
	 */
	public static void showDatePicker(UploadActivity activity) {
		if(activity.calendarMode == 0)
			new DatePickerDialog(activity, activity, activity.startCalendar.get(Calendar.YEAR), activity.startCalendar.get(Calendar.MONTH), activity.startCalendar.get(Calendar.DAY_OF_MONTH)).show();
		else
			new DatePickerDialog(activity, activity, activity.endCalendar.get(Calendar.YEAR), activity.endCalendar.get(Calendar.MONTH), activity.endCalendar.get(Calendar.DAY_OF_MONTH)).show();
	}
	
	public static WsDistrict[] setDistricts(UploadActivity activity, WsDistrict[] districts) {
		activity.districts = districts;
		return districts;
	}
	
	public static int setSelectedDistrictIndex(UploadActivity activity, int index) {
		activity.selectedDistrictIndex = index;
		return index;
	}
	
	public static void refreshDateButtons(UploadActivity activity) {
		activity.updateDateButtons();
	}
	
	// Offers the camera apps (writing to a file in the TopDesconto folder) and the image pickers in one chooser
	public static void pickImage(UploadActivity activity) {
		// Camera output goes to a TopDesconto folder at the root of external storage, which is
		// created if it is missing.
		File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "TopDesconto" + File.separator);
		dir.mkdirs();
		try {
			// createTempFile is used only to get a unique name: it creates an empty file in the
			// default temp directory, and that name plus .jpg names the target in dir, e.g.
			// img<random>_<millis>.jpg.
			String fileName = File.createTempFile("img", "_" + System.currentTimeMillis()).getName() + ".jpg";
			activity.cameraImageUri = Uri.fromFile(new File(dir, fileName));
			
			List<Intent> cameraIntents = new ArrayList<Intent>();
			Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Builds one explicit intent for each installed camera app, all pointing EXTRA_OUTPUT
			// at the same file, so whichever camera is picked writes to cameraImageUri.
			for(ResolveInfo info : activity.getPackageManager().queryIntentActivities(captureIntent, 0)) {
				String packageName = info.activityInfo.packageName;
				Intent intent = new Intent(captureIntent);
				intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
				intent.setPackage(packageName);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);
				cameraIntents.add(intent);
			}
			
			Intent galleryIntent = new Intent();
			galleryIntent.setType("image/*");
			galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
			
			// The gallery picker is the chooser's base intent, and EXTRA_INITIAL_INTENTS lists the
			// camera entries ahead of the picker apps.
			Intent chooserIntent = Intent.createChooser(galleryIntent, activity.getString(R.string.imageChooser));
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));
			// If createTempFile throws, no chooser is shown.
			activity.startActivityForResult(chooserIntent, activity.REQUEST_IMAGE_CAPTURE);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lets a listener set or clear imageUri; a null value means submit sends no image extra.
	 */
	public static Uri setImageUri(UploadActivity activity, Uri uri) {
		activity.imageUri = uri;
		return uri;
	}
	
	public static ImageView getImageView(UploadActivity activity) {
		return activity.imageView;
	}
	
	/**
	 * The chooser's answer arrives in onActivityResult under REQUEST_BRAND.
	 */
	public static void openBrandChooser(UploadActivity activity) {
		activity.startActivityForResult(new Intent(activity, BrandChooserActivity.class), activity.REQUEST_BRAND);
	}
	
	public static int getBrandId(UploadActivity activity) {
		return activity.brandId;
	}
	
	public static boolean isNewBrand(UploadActivity activity) {
		return activity.newBrand;
	}
	
	public static Button getBrandButton(UploadActivity activity) {
		return activity.brandButton;
	}
	
	/**
	 * Reads username and token from the default preferences, using an empty string when absent,
	 * and packs every form field as an extra. The success dialog appears right after startService,
	 * without waiting for the service to finish.
	 */
	public static void submit(UploadActivity activity) {
		Intent intent = new Intent(activity, UploadIntentService.class);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		String username = sp.getString("username", "");
		String token = sp.getString("token", "");
		intent.putExtra("username", username);
		intent.putExtra("deviceId", CommonUtilities.getDeviceId(activity));
		intent.putExtra("token", token);
		intent.putExtra("link", activity.linkEdit.getText().toString());
		// createBrand is 1 when brand carries a new brand name, and 2 when brand carries the
		// existing id as text; e.g. brandId 7 gives brand "7" and createBrand 2.
		intent.putExtra("brand", activity.newBrand ? activity.brandName : String.valueOf(activity.brandId));
		intent.putExtra("createBrand", activity.newBrand ? 1 : 2);
		// Calendar.MONTH is zero-based, hence the +1: a MONTH of 2 is sent as 3. Parts have no
		// zero padding, start dates get 9:00 and end dates 21:00, e.g. Y-3-5 9:00.
		if(activity.startDateSet)
			intent.putExtra("starts", activity.startCalendar.get(Calendar.YEAR) + "-" + (activity.startCalendar.get(Calendar.MONTH)+1) + "-" + activity.startCalendar.get(Calendar.DAY_OF_MONTH) + " 9:00");
		if(activity.endDateSet)
			intent.putExtra("ends", activity.endCalendar.get(Calendar.YEAR) + "-" + (activity.endCalendar.get(Calendar.MONTH)+1) + "-" + activity.endCalendar.get(Calendar.DAY_OF_MONTH) + " 21:00");
		// Position 0 of the region spinner counts as no region; nothing is sent then, or while the
		// region list is still empty.
		if(activity.regionSpinner.getSelectedItemPosition() > 0 && activity.regionIds.size() > 0)
			intent.putExtra("region", activity.regionIds.get(activity.districtSpinner.getSelectedItemPosition()));
		// A category is sent only once the category list has loaded.
		if(activity.categoryIds.size() > 0)
			intent.putExtra("category", activity.categoryIds.get(activity.categorySpinner.getSelectedItemPosition()));
		// The extra holds a file-system path; after onActivityResult, imageUri points at the
		// resized copy in the cache directory.
		if(activity.imageUri != null)
			intent.putExtra("image", Utils.getRealPath(activity, activity.imageUri).toString());
		intent.putExtra("title", activity.titleEdit.getText().toString());
		intent.putExtra("description", activity.descriptionEdit.getText().toString());
		activity.startService(intent);
		
		// The dialog's Ok button runs UploadDialogOkListener with this activity.
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setTitle(activity.getString(R.string.uploadSuccessTitle));
		dialog.setMessage(activity.getString(R.string.uploadSent));
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new UploadDialogOkListener(activity));
		dialog.show();
	}
	
	public static ArrayList getDistrictIds(UploadActivity activity) {
		return activity.districtIds;
	}
	
	public static ArrayAdapter getDistrictAdapter(UploadActivity activity) {
		return activity.districtAdapter;
	}
	
	public static ArrayList getRegionIds(UploadActivity activity) {
		return activity.regionIds;
	}
	
	public static WsDistrict[] getDistricts(UploadActivity activity) {
		return activity.districts;
	}
	
	public static ArrayAdapter getCategoryAdapter(UploadActivity activity) {
		return activity.categoryAdapter;
	}
	
	public static ArrayList getCategoryIds(UploadActivity activity) {
		return activity.categoryIds;
	}
	
	public static ArrayAdapter getRegionAdapter(UploadActivity activity) {
		return activity.regionAdapter;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These key names must match those read in restoreState.
		outState.putInt("brandId", brandId);
		outState.putString("brandName", brandName);
		outState.putBoolean("newBrand", newBrand);
		outState.putInt("curCalendar", calendarMode);
		outState.putBoolean("useCalendar1", startDateSet);
		outState.putBoolean("useCalendar2", endDateSet);
		outState.putSerializable("calendar1", startCalendar);
		outState.putSerializable("calendar2", endCalendar);
	}

	/**
	 * Shared by onCreate and onRestoreInstanceState. Each key is applied only if present, so a
	 * null bundle or a missing key leaves the field at its default.
	 */
	private void restoreState(Bundle savedInstanceState) {
		if(savedInstanceState != null) {
			if(savedInstanceState.containsKey("brandId"))
				brandId = savedInstanceState.getInt("brandId");
			if(savedInstanceState.containsKey("brandName"))
				brandName = savedInstanceState.getString("brandName");
			if(savedInstanceState.containsKey("newBrand"))
				newBrand = savedInstanceState.getBoolean("newBrand");
			if(savedInstanceState.containsKey("curCalendar"))
				calendarMode = savedInstanceState.getInt("curCalendar");
			if(savedInstanceState.containsKey("useCalendar1"))
				startDateSet = savedInstanceState.getBoolean("useCalendar1");
			if(savedInstanceState.containsKey("useCalendar2"))
				endDateSet = savedInstanceState.getBoolean("useCalendar2");
			if(savedInstanceState.containsKey("calendar1"))
				startCalendar = (Calendar) savedInstanceState.getSerializable("calendar1");
			if(savedInstanceState.containsKey("calendar2"))
				endCalendar = (Calendar) savedInstanceState.getSerializable("calendar2");
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		restoreState(savedInstanceState);
		// onCreate has already run here, so the views exist and can show the restored dates and
		// brand name.
		updateDateButtons();
		if(!brandName.equals(""))
			brandButton.setText(brandName);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload);
		restoreState(savedInstanceState);
	
		titleEdit = (EditText) findViewById(R.id.upload_title_text);
		descriptionEdit = (EditText) findViewById(R.id.upload_description_text);
		linkEdit = (EditText) findViewById(R.id.upload_link_text);
		regionSpinner = (Spinner) findViewById(R.id.upload_region_spinner);
		districtSpinner = (Spinner) findViewById(R.id.upload_district_spinner);
		categorySpinner = (Spinner) findViewById(R.id.upload_category_spinner);
		submitButton = (Button) findViewById(R.id.upload_submit_button);
		startDateButton = (Button) findViewById(R.id.upload_start_date_button);
		endDateButton = (Button) findViewById(R.id.upload_end_date_button);
		clearEndDateButton = (Button) findViewById(R.id.upload_clear_end_date_button);
		clearStartDateButton = (Button) findViewById(R.id.upload_clear_start_date_button);
		pickImageButton = (Button) findViewById(R.id.upload_pick_image_button);
		removeImageButton = (Button) findViewById(R.id.upload_remove_image_button);
		brandButton = (Button) findViewById(R.id.upload_brand_button);
		imageView = (ImageView) findViewById(R.id.upload_imageview);
		
		actionBar = getSupportActionBar();
		actionBar.setSubtitle(R.string.create_promo);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		regionIds = new ArrayList<Integer>();
		districtIds = new ArrayList<Integer>();
		
		regionSpinner.setOnItemSelectedListener(regionItemListener);
		
		// These fresh calendars replace any that restoreState just read; the saved ones are put
		// back by onRestoreInstanceState, which runs after onCreate.
		startCalendar = Calendar.getInstance();
		endCalendar = Calendar.getInstance();

		
		startDateButton.setOnClickListener(new StartDateClickListener(this));
		endDateButton.setOnClickListener(new EndDateClickListener(this));

		clearEndDateButton.setOnClickListener(new ClearEndDateListener(this));
		clearStartDateButton.setOnClickListener(new ClearStartDateListener(this));

		pickImageButton.setOnClickListener(new PickImageListener(this));
		removeImageButton.setOnClickListener(new RemoveImageListener(this));

		brandButton.setOnClickListener(new BrandClickListener(this));
		
		submitButton.setOnClickListener(new SubmitClickListener(this));
		
		if(regionAdapter == null) {
			// The adapters start with no rows, and the task and selection listeners add rows later
			// through the static getters.
			regionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
			regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}
		regionSpinner.setAdapter(regionAdapter);
		
		if(districtAdapter == null) {
			districtAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
			districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}
		districtSpinner.setAdapter(districtAdapter);
		
		regionSpinner.setAdapter(regionAdapter);
		
		categoryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		DatabaseManager.init(this);
		databaseManager = DatabaseManager.getInstance();
		
		categorySpinner.setAdapter(categoryAdapter);
        
		// Attached after the region adapter is set, so this listener handles selections in the
		// region list.
		regionItemListener = new RegionItemSelectedListener(this);
		regionSpinner.setOnItemSelectedListener(regionItemListener);
		
		if(categoriesTask != null) categoriesTask.cancel(true);
		// Categories and regions load in parallel, and each finish listener is bound to this
		// activity.
		categoriesTask = new CategoriesTask(this);
		categoriesTask.setOnThreadFinishedListener(new CategoriesFinishedListener(this));
		categoriesTask.execute();
		
		if(regionsTask != null) regionsTask.cancel(true);
		regionsTask = new RegionsTask(this);
		regionsTask.setOnThreadFinishedListener(new RegionsFinishedListener(this));
		regionsTask.execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		// Cancelled or failed results are ignored, leaving the previous picture or brand in place.
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
				case REQUEST_IMAGE_CAPTURE:
					// A null result intent, one with no data, or one whose action is
					// ACTION_IMAGE_CAPTURE, counts as a camera shot and uses cameraImageUri.
					// Otherwise the gallery Uri comes from getData.
					boolean isCamera = (intent == null || intent.getData() == null ? true : (intent.getAction() == null ? false : intent.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE)));
					imageUri = (isCamera ? cameraImageUri : (intent == null ? null : intent.getData()));
					
					Uri resizedUri = null;
					try {
						// The chosen picture is always re-encoded to a new copy; 1280 is the
						// smallest length a side may be halved down to.
						resizedUri = resizeImage(this, imageUri, 1280);
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					// A picture that can't be read or copied is dropped: it is neither shown nor sent.
					imageUri = resizedUri;
					if(resizedUri != null) {
						File f = new File(Utils.getRealPath(this, resizedUri));
						Picasso.with(this).load(f).into(imageView);
						removeImageButton.setVisibility(View.VISIBLE);
					}
					break;
				case REQUEST_BRAND:
					// The brand chooser must return extras with RESULT_OK. Each key present
					// overrides the stored value, so a result without newBrand keeps the previous
					// flag.
					Bundle ex = intent.getExtras();
					if(ex.containsKey("newBrand"))
						newBrand = ex.getBoolean("newBrand");
					if(ex.containsKey("brandName"))
						brandName = ex.getString("brandName");
					if(ex.containsKey("brandId"))
						brandId = ex.getInt("brandId");

					// An empty brand name leaves the button's current text unchanged.
					if(!brandName.equals("")) {
						brandButton.setText(brandName);
					}
					break;
			}
		}
		
	}

	// Downsamples the image by powers of two until one side would drop below maxSize, and saves it as a JPEG in the cache dir
	public Uri resizeImage(Context context, Uri uri, int maxSize) throws FileNotFoundException {
		Bitmap bmp;
		
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		// The first pass decodes only the bounds, filling outWidth and outHeight without
		// allocating pixels.
		BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, o);
		
		int resizeScale = 1;
		
		int width = o.outWidth;
		int height = o.outHeight;
		
		// Halves both sides while both halves stay at least maxSize. For 4000x3000 with 1280,
		// 2000x1500 passes but 1000x750 does not, so resizeScale ends at 2. For 2000x1200, the
		// first halving already fails and the scale stays 1.
		while(true) {
			if(width/2 >= maxSize && height/2 >= maxSize) {
				width /= 2;
				height /= 2;
				resizeScale *= 2;
			} else
				break;
		}
		
		// A fresh Options object turns inJustDecodeBounds off again; inSampleSize is always a
		// power of two here.
		o = new BitmapFactory.Options();
		o.inSampleSize = resizeScale;
		
		// The Uri is opened a second time because the first stream was consumed by the bounds
		// pass.
		bmp = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, o);
		// Data that is no picture decodes to null and gives no copy.
		if(bmp == null)
			return null;

        // The copy goes to this activity's cache directory, not the passed context's, and each
        // call leaves a new top*.jpg file there.
        File cacheDir = this.getCacheDir();
        
        Uri outputUri = null;
        
		try {
            File tempFile = File.createTempFile("top", ".jpg", cacheDir);
			FileOutputStream fos = new FileOutputStream(tempFile);
			// Written as JPEG at quality 95; on an IOException, outputUri stays null and the
			// caller drops the picture.
			bmp.compress(Bitmap.CompressFormat.JPEG, 95, fos);
			fos.flush();
			fos.close();
			outputUri = Uri.fromFile(tempFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return outputUri;
	}
	
	
	/**
	 * Only the date fields change, so the time of day stays as when the calendar was created;
	 * submit appends fixed times anyway.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if(calendarMode == 0){
			startCalendar.set(Calendar.YEAR, year);
			startCalendar.set(Calendar.MONTH, monthOfYear);
			startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			startDateSet = true;
		} else {
			endCalendar.set(Calendar.YEAR, year);
			endCalendar.set(Calendar.MONTH, monthOfYear);
			endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			endDateSet = true;
		}
		
		updateDateButtons();
	}
	
	/**
	 * Shows day-month-year with a 1-based month, or "--" when a date is unset. It is also
	 * reachable through refreshDateButtons, so listener classes can update the buttons.
	 */
	private void updateDateButtons() {
		
		if(startDateSet)
			startDateButton.setText(""+startCalendar.get(Calendar.DAY_OF_MONTH) + "-" + (startCalendar.get(Calendar.MONTH)+1) + "-" + startCalendar.get(Calendar.YEAR));
		else
			startDateButton.setText("--");
		if(endDateSet) {
			endDateButton.setText(""+endCalendar.get(Calendar.DAY_OF_MONTH) + "-"+ (endCalendar.get(Calendar.MONTH)+1) + "-"+ endCalendar.get(Calendar.YEAR));
		}
		else
			endDateButton.setText("--");
		
	}
	
	
}
