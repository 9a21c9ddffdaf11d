/*
 * Caches categories and districts with their regions behind one shared instance, which getInstance
 * returns only after init has run. Reads return null and writes stop quietly when the database
 * throws, printing the stack trace. Regions are linked to their district by districtId when saved
 * and found again by it when read.
 */
package com.alrevel.topdesconto.db;

import android.content.Context;

import com.alrevel.topdesconto.objects.WsCategory;
import com.alrevel.topdesconto.objects.WsDistrict;
import com.alrevel.topdesconto.objects.WsRegion;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * The app's cache of categories and districts with their regions. init must run before
 * getInstance.
 */
public class DatabaseManager
{
	private static DatabaseManager	instance;

	private final Context			context;
	private final DatabaseHelper	helper;

	private DatabaseManager(Context context)
	{
		this.context = context;
		helper = new DatabaseHelper(context);
	}

	public static synchronized void init(Context context)
	{
		// The application context is kept so the instance does not hold an activity; a new one is
		// made only when none exists or the application context differs.
		if(instance == null || instance.context != context.getApplicationContext())
		{
			instance = new DatabaseManager(context.getApplicationContext());
		}
	}

	public static DatabaseManager getInstance()
	{
		return instance;
	}

	public List<WsCategory> getAllCategories()
	{
		try
		{
			return categoryDao().queryForAll();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			// Null, not an empty list, on failure, so callers must check.
			return null;
		}
	}

	public void addCategory(WsCategory category)
	{
		try
		{
			// Inserts a new id and replaces the row of an existing one, so saving the same
			// category twice leaves one row.
			categoryDao().createOrUpdate(category);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	// Each district comes with its regions, stored by districtId
	public List<WsDistrict> getDistricts()
	{
		try
		{
			List<WsDistrict> districts = districtDao().queryForAll();
			for(WsDistrict district : districts)
			{
				// One query per district; a district with no stored regions gets an empty array.
				List<WsRegion> regions = regionDao().queryForEq("districtId", new SelectArg(district.id));
				district.regions = regions.toArray(new WsRegion[regions.size()]);
			}
			return districts;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public void saveDistricts(WsDistrict[] districts)
	{
		try
		{
			// A database error stops the loop, leaving the districts and regions saved before it
			// in place.
			for(WsDistrict district : districts)
			{
				districtDao().createOrUpdate(district);
				if(district.regions != null)
				{
					for(WsRegion region : district.regions)
					{
						// Set before saving so getDistricts finds the region under this district
						// again.
						region.districtId = district.id;
						regionDao().createOrUpdate(region);
					}
				}
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	// Empties the cached categories and regions, so the next screen fetches them again
	public void clearDatabase()
	{
		try
		{
			// Districts are cleared along with categories and regions; an error on one table skips
			// the ones after it.
			TableUtils.clearTable(helper.getConnectionSource(), WsCategory.class);
			TableUtils.clearTable(helper.getConnectionSource(), WsDistrict.class);
			TableUtils.clearTable(helper.getConnectionSource(), WsRegion.class);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	private Dao<WsCategory, Integer> categoryDao() throws SQLException
	{
		return helper.getDao(WsCategory.class);
	}

	private Dao<WsDistrict, Integer> districtDao() throws SQLException
	{
		return helper.getDao(WsDistrict.class);
	}

	private Dao<WsRegion, Integer> regionDao() throws SQLException
	{
		return helper.getDao(WsRegion.class);
	}
}
