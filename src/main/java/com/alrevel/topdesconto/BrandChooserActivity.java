package com.alrevel.topdesconto;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.actionbarsherlock.widget.SearchView;
import com.alrevel.topdesconto.objects.WsBrand;
import com.alrevel.topdesconto.objects.WsBrandHolder;
import com.alrevel.topdesconto.task.BrandsTask;

import java.util.ArrayList;

import unnamed.BrandItemClickListener;
import unnamed.BrandQueryListener;
import unnamed.NewBrandClickListener;

/**
 * Lets the user pick a listed brand or type a new one, and returns the choice to the caller as the
 * activity result.
 */
public class BrandChooserActivity extends SherlockFragmentActivity
	implements LoaderCallbacks {
	
	private ArrayAdapter<String> brandAdapter;
	/**
	 * Kept parallel to brandAdapter: the id at index i belongs to the name in row i, so both must
	 * be filled and cleared together.
	 */
	private ArrayList<Integer> brandIds;
	Button newBrandButton;
	EditText newBrandEdit;
	ListView listView;
	ActionBar actionBar;
	
	/**
	 * A final constant, so onCreateLoader and onLoadFinished can use it as a case label.
	 */
	final int brandsLoaderId = 0;
	
	//Return brand adapter
	public static ArrayAdapter getBrandAdapter(BrandChooserActivity aty) {
		return aty.brandAdapter;
	}
	
	public static ArrayList getBrandIds(BrandChooserActivity aty) {
		return aty.brandIds;
	}
	
	//Return data from existing brand
	public static void finishWithBrand(BrandChooserActivity aty,
			String brandName, int brandId) {
		//Construct intent and fill required data
		Intent data = aty.getIntent();
		// The launching intent is reused as the result, so any extras the caller sent come back
		// along with these.
		data.putExtra("brandName", brandName);
		data.putExtra("brandId", brandId);
		data.putExtra("newBrand", false);
		
		//Set the result code
		aty.setResult(RESULT_OK, data);
		aty.finish();
	}
	
	//Return data from new brand
	public static void finishWithNewBrand(BrandChooserActivity aty) {
		//Make sure a brand name was entered
		if(aty.newBrandEdit.getText().toString().length() > 0) {
			//Construct intent and fill required data
			Intent data = aty.getIntent();
			// An empty name leaves the screen open with no result set; no brandId is sent here, so
			// callers must check newBrand first.
			data.putExtra("brandName", aty.newBrandEdit.getText().toString());
			data.putExtra("newBrand", true);
			
			//Set the result code
			aty.setResult(RESULT_OK, data);
			aty.finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        //This has to be called before setContentView and you must use the
        //class in com.actionbarsherlock.view and NOT android.view
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_chooser);
		
		//Get layout elements
		listView = (ListView)findViewById(R.id.brand_list);
		
		//Setup the action bar
		actionBar = getSupportActionBar();
		//Set the subtitle
		actionBar.setSubtitle(R.string.activity_brand_chooser_title);
		//Enable the up button
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		//Initialize the brand adapter
		brandAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1);
		// Created next to the adapter so both start empty and stay index-aligned.
		brandIds = new ArrayList<Integer>();
		newBrandButton = (Button)findViewById(R.id.btn_new_brand);
		newBrandEdit = (EditText)findViewById(R.id.edit_new_brand);
		listView.setAdapter(brandAdapter);
		listView.setOnItemClickListener(new BrandItemClickListener(this));
		newBrandButton.setOnClickListener(new NewBrandClickListener(this));
		
		//Enable the indeterminate progress feature
        setSupportProgressBarIndeterminateVisibility(true);
        
        //Fetch the brands
		//Initialize the loader to service the request
		Bundle args = new Bundle();
		//Start a new loader or re-connect to an existing one
		Loader brandLoader = getSupportLoaderManager().initLoader(brandsLoaderId,
				args, this);
		
		//Enable the progress bar
		setSupportProgressBarIndeterminateVisibility(true);
		
		//Start the loader
		brandLoader.forceLoad();
	}
	
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        //Create a menu inflater
        MenuInflater inflater = getSupportMenuInflater();
        //Inflate a menu hierarchy from the specified XML resource
        inflater.inflate(R.menu.search_menu, menu);
     
        //Obtain the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_item_search).getActionView();
        if (searchView != null) {
         searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
         searchView.setIconifiedByDefault(false);
        
         //Listen for query text changes
         searchView.setOnQueryTextListener(new BrandQueryListener(this));
        }
        
        return super.onCreateOptionsMenu(menu);
	}
	
	/*
	 * Initialize the loader and return Loader
	 */
	@Override
	public Loader onCreateLoader(int loaderId, Bundle params) {
		// Any id other than brandsLoaderId returns null; only the brands loader is started in this activity.
		BrandsTask loader = null;
		
		//Switch on the loader id
		switch(loaderId) {
			//Fetch the brands
			case brandsLoaderId:
				// Receives the empty bundle built in onCreate.
				loader = new BrandsTask(this, params);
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
				// A null result skips this switch, but the progress indicator is still hidden
				// below.
				case brandsLoaderId:
					// Exact class match: any other result type leaves both lists as they were,
					// though the adapter is still notified.
					if(result.getClass()==WsBrandHolder.class) {
						//Cast the result
						WsBrandHolder holder = (WsBrandHolder)result;
						
						//Set the brand adapter contents
						brandAdapter.clear();
						// Cleared and refilled in one loop so row i and id i always refer to the
						// same brand.
						brandIds.clear();
						
						//Iterate through all the items
						for(WsBrand item : holder.items) {
							//Add it to the array adapter
							brandAdapter.add(item.name);
							//Add the id to the array list
							brandIds.add(item.id);
						}
					}
					//Notify the adapter that the data is ready
					brandAdapter.notifyDataSetChanged();
					break;
			}
		}
		
		//Disable the indeterminate progress feature
        setSupportProgressBarIndeterminateVisibility(false);
	}
	
	/**
	 * Nothing is released on reset; the adapter keeps the last list shown.
	 */
	@Override
	public void onLoaderReset(Loader loader) {}
	
	@Override
	 public boolean onOptionsItemSelected(
			 com.actionbarsherlock.view.MenuItem item) {
	     // Up closes the chooser without setting a result, so the caller gets RESULT_CANCELED.
	     switch (item.getItemId()) {
	         case android.R.id.home:
	        	 finish();
	             break;
	     }
	     return super.onOptionsItemSelected(item);
	}

}
