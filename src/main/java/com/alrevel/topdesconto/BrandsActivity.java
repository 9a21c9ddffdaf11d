package com.alrevel.topdesconto;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.ActionMode.Callback;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.google.android.gcm.GCMRegistrar;
import com.alrevel.topdesconto.adapter.WsBrandAdapter;
import com.alrevel.topdesconto.objects.WsBrand;
import com.alrevel.topdesconto.objects.WsBrandHolder;
import com.alrevel.topdesconto.task.BrandsTask;
import com.alrevel.topdesconto.task.DeviceBrandsRegisterTask;
import com.alrevel.topdesconto.task.DeviceBrandsTask;

import java.util.ArrayList;

import unnamed.BrandGridItemClickListener;

/**
 * Shows all brands in a grid, marks those registered for this device, and lets the user change the
 * marks in an action mode that registers them on exit.
 */
public class BrandsActivity extends SherlockFragmentActivity
	implements LoaderCallbacks, Callback {
	
	final String TAG = "BrandsActivity";
	WsBrandAdapter brandAdapter;
	GridView gridView;
	ActionBar actionBar;
	ActionMode actionMode;
	ProgressDialog progressDialog;
	
	/**
	 * Loader ids used by both onCreateLoader and onLoadFinished, so each must be distinct.
	 */
	final int loaderBrands = 0;
	final int loaderDeviceBrands = 1;
	final int loaderRegister = 2;
	
	/**
	 * editing is true only while the action mode is open; backPressed tells onDestroyActionMode
	 * whether back ended it.
	 */
	boolean editing = false;
	boolean backPressed = false;
	
	//Toggle brand selection
	public static void toggleBrandSelection(BrandsActivity aty, int position) {
		WsBrand item = aty.brandAdapter.getItem(position);
		
		//Are we editing?
		if(aty.brandAdapter.isEditing()) {
			//Toggle state
			item.setSelected(!item.isSelected());
		
			//Calculate the total selected
			if(item.isSelected()) {
				// Runs after the flip: a newly selected item adds one to the total, a cleared one
				// removes one.
				aty.brandAdapter.incrementTotalSelected();
			} else {
				aty.brandAdapter.decrementTotalSelected();
			}
		}
		
		//Notify the adapter the data set is inconsistent
		aty.brandAdapter.notifyDataSetInvalidated();
		
		//Update the action mode title
		aty.updateActionModeTitle();
	}
	
	/**
	 * Exactly one selected uses the singular text, more than one the plural, and zero or less a
	 * fixed text.
	 */
	private void updateActionModeTitle() {
		if(actionMode!=null) {
			//Set the title
			actionMode.setTitle(getString(R.string.brands_title));
			//Set the subtitle
			if(brandAdapter.getTotalSelected()==1) {
				actionMode.setSubtitle(
						String.format(getString(R.string.option_selected),
						brandAdapter.getTotalSelected()));
			} else if (brandAdapter.getTotalSelected()>1) {
				actionMode.setSubtitle(
						String.format(getString(R.string.options_selected),
						brandAdapter.getTotalSelected()));
			} else
				actionMode.setSubtitle(getString(R.string.no_options_selected));
		}
	}

	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
		//Create a menu inflater
        MenuInflater inflater = getSupportMenuInflater();
        //Inflate a menu hierarchy from the specified XML resource
        inflater.inflate(R.menu.menu_brands, menu);
        
        return true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//This has to be called before setContentView and you must use the
		//class in com.actionbarsherlock.view and NOT android.view
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brands);
		
		//Setup the action bar
		actionBar = getSupportActionBar();
		//Enable the up button
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		//Initialize brand adapter
		brandAdapter = new WsBrandAdapter(this);
		gridView = (GridView)findViewById(R.id.items_gridview);
		gridView.setOnItemClickListener(new BrandGridItemClickListener(this));
		gridView.setAdapter(brandAdapter);
		
		//Fetch the brands
		//Initialize the loader to service the request
		Bundle args = new Bundle();
		//Start a new loader or re-connect to an existing one
		Loader brandLoader = getSupportLoaderManager().initLoader(loaderBrands,
				args, this);
		
		//Enable the progress bar
		setSupportProgressBarIndeterminateVisibility(true);
		
		//Start the loader
		brandLoader.forceLoad();
	}
	
	/**
	 * Returns the GCM registration id, or an empty string if the device or manifest checks throw;
	 * callers skip any server call when it is empty.
	 */
	private String getRegistrationId() {
		String deviceId = "";
		
		try {
			// Make sure the device allows for push notifications
			GCMRegistrar.checkDevice(BrandsActivity.this);

			// Make sure the manifest was properly set
			GCMRegistrar.checkManifest(BrandsActivity.this);

			// Obtain our registration Id
			deviceId = GCMRegistrar.getRegistrationId(this);
		} catch (Exception e) {
			// Google Cloud Messaging unavailable, keep the empty id
		}
		
		return deviceId;
	}
	
	/*
	 * Initialize the loader and return Loader
	 */
	@Override
	public Loader onCreateLoader(int loaderId, Bundle params) {
		// Unknown ids leave this null.
		AsyncTaskLoader loader = null;
		
		//Switch on the loader id
		switch(loaderId) {
			//Fetch the brands
			case loaderBrands:
				loader = new BrandsTask(this, params);
				break;
			case loaderDeviceBrands:
				loader = new DeviceBrandsTask(this, params);
				break;
			// The dialog is built once and reused, so later registrations do not stack new
			// dialogs.
			case loaderRegister:
				//Make sure the progress dialog is shown
				if(progressDialog==null) {
					progressDialog = new ProgressDialog(this);
					//Set the progress message
					progressDialog.setMessage(getString(R.string.update_device_brands_message));
				}
				if(!progressDialog.isShowing())
					progressDialog.show();
				loader = new DeviceBrandsRegisterTask(this, params);
		}
		
		return loader;
	}
	
	/*
	 * Notify the Activity the data is available
	 */
	@Override
	public void onLoadFinished(Loader loader, Object result) {
		//Ensure we received result
		if(result!=null) {
			//Switch on the loader id
			switch(loader.getId()) {
				case loaderBrands:
					// Exact class match: any other result leaves the grid unchanged, but the
					// adapter is still notified.
					if(result.getClass()==WsBrandHolder.class) {
						//Cast the result
						WsBrandHolder holder = (WsBrandHolder)result;
						
						//Clear the adapter items defensively
						brandAdapter.clear();
						
						//Iterate through the results add all items
						for(WsBrand item: holder.items)
							brandAdapter.addItem(item);
						
						//Fetch device id
						String deviceId = getRegistrationId();
						
						// The device brands are fetched only after all brands are in the adapter,
						// because matching marks items already there.
						if(!deviceId.equals("")) {
							//Show the progress dialog
							progressDialog = new ProgressDialog(this);
							progressDialog.setMessage(getString(R.string.download_current_device_brands_message));
							progressDialog.show();
							// Not cancelable, so the user waits until the device brands arrive and
							// the dialog is dismissed.
							progressDialog.setCancelable(false);
							
							//Fetch the brands registered for this device
							//Initialize the loader to service the request
							Bundle args = new Bundle();
							// The device brands loader reads the id from this key.
							args.putString("deviceId", deviceId);
							//Start a new loader or re-connect to an existing one
							Loader brandLoader = getSupportLoaderManager().initLoader(loaderDeviceBrands,
									args, this);
							
							//Enable the progress bar
							setSupportProgressBarIndeterminateVisibility(true);
							
							//Start the loader
							brandLoader.forceLoad();
						} else {
							Toast.makeText(this, this.getString(R.string.registered_device_brands_error),
								Toast.LENGTH_SHORT).show();
						}
					}
					//Notify the adapter that the data is ready
					brandAdapter.notifyDataSetChanged();
					break;
					
				case loaderDeviceBrands:
					// Only an Integer array marks items; any other type skips the marking but
					// still dismisses the dialog.
					if(result.getClass()==Integer[].class) {
						//Get the Integer array
						Integer[] deviceBrands = (Integer[])result;
						
						//Iterate through the brands and
						//select those items that are
						//registered for this device
						for(int i=0;i<brandAdapter.getCount();i++) {
							// Every item is compared with every registered id, e.g. 50 brands and
							// 4 ids make 200 checks; matches are only set, never cleared.
							for(int id : deviceBrands) {
								WsBrand brand = brandAdapter.getItem(i);
								if(id==brand.id) {
									brand.setSelected(true);
								}
							}
						}
						
						//Notify the adapter of the data set change
						brandAdapter.notifyDataSetInvalidated();
					}
					
					//Close the progress dialog
					progressDialog.dismiss();
					break;
					
				// The registration result is not inspected; any non-null result only closes the
				// dialog.
				case loaderRegister:
					//Close the progress dialog if it is active
					if(progressDialog!=null && progressDialog.isShowing())
						progressDialog.dismiss();
					break;
			}
		} else if(progressDialog!=null && progressDialog.isShowing()) {
			// A load that failed closes its dialog too
			progressDialog.dismiss();
		}
		
		//Disable the progress bar
		setSupportProgressBarIndeterminateVisibility(false);
	}
	
	@Override
	public void onLoaderReset(Loader loader) {}
	
	@Override
	 public boolean onOptionsItemSelected(
			 com.actionbarsherlock.view.MenuItem item) {
		// True marks the edit and home items as handled; any other item goes to the superclass.
		boolean result = true;
	    switch (item.getItemId()) {
	    	case R.id.menu_brands_edit:
	    		//Enable editing mode
	    		brandAdapter.setEditing(true);
	    		// This activity is the callback, so onCreateActionMode sets editing and
	    		// onDestroyActionMode registers the selection.
	    		startActionMode(this);
	    		break;
	        case android.R.id.home:
	        	finish();
	        	break;
	        default:
	        	result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
	
	@Override
	public boolean dispatchKeyEvent (KeyEvent event) {
		// Recomputed on every key event, so only a back key as the latest event while editing
		// counts as a back exit.
		backPressed = editing && event.getKeyCode() == KeyEvent.KEYCODE_BACK;
		
        return super.dispatchKeyEvent(event);
	}
  
    /*
     * Action mode callbacks
     */

	@Override
	public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		//Inflate the actionbar menu
		MenuInflater inflater = actionMode.getMenuInflater();
		inflater.inflate(R.menu.menu_gridview_action_mode, menu);
		
		//Save a reference to the action mode
		this.actionMode = actionMode;
		//Update title
		updateActionModeTitle();
		
		// Set once the mode is open; until then dispatchKeyEvent never flags a back press.
		editing = true;
		
		//True causes action mode to be created
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		//False indicates that action mode was not updated
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode actionMode,
			MenuItem menuItem) {
		boolean result = false;
		
		switch(menuItem.getItemId()) {
			case R.id.menu_gridview_done:
				brandAdapter.setEditing(false);
				// Finishing calls onDestroyActionMode, which registers the selection unless back
				// was the latest key.
				actionMode.finish();
				result = true;
				break;
		}
		return result;
	}

	@Override
	public void onDestroyActionMode(ActionMode actionMode) {
		brandAdapter.setEditing(false);
		
		// GridView.setChoiceMode exists only from Honeycomb on, so older devices skip this call.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
			gridView.setChoiceMode(GridView.CHOICE_MODE_NONE);
		}
		
		editing = false;

		//Register the selected brands if back was not pressed
		if(!backPressed) {
			// Leaving with back keeps the marks in the grid but sends nothing to the server.
			onActionModeDoneClick();
		}
		
		// Cleared so the next action mode starts without a stale back flag.
		backPressed = false;
	}
	
	public void onActionModeDoneClick() {
		//Obtain all selected brands
		ArrayList<Integer> selectedBrands = new ArrayList<Integer>();
		// Ids are collected in adapter order; with nothing selected an empty array is still sent.
		for(WsBrand brand : brandAdapter.getItems())
			if(brand.isSelected())
				selectedBrands.add(brand.id);
		
		//Convert to int array
		int[] selected = new int[selectedBrands.size()];
		for(int i=0;i<selectedBrands.size();i++)
			selected[i] = selectedBrands.get(i);
		
		//Start a register process
		Bundle args = new Bundle();
		// The register loader reads the brands and deviceId keys.
		args.putIntArray("brands", selected);
		
		//Save the device id on the bundle
		String deviceId = getRegistrationId();
		// An empty device id skips registration without any message.
		args.putString("deviceId", deviceId);
		//Make sure deviceId is valid
		if(!deviceId.equals("")) {
			//Start the loader
			Loader loader = getSupportLoaderManager().restartLoader(loaderRegister, args, this);
			// It comes from restartLoader, so each exit registers with the current args instead of
			// reusing an earlier loader.
			loader.forceLoad();
		}
	}
}
