/*
 * Creates the SQLite file "topdesconto.db" through ORMLite and, the first time it is opened,
 * builds a table each for categories, districts and regions from those three classes' mappings.
 */
package com.alrevel.topdesconto.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alrevel.topdesconto.objects.WsCategory;
import com.alrevel.topdesconto.objects.WsDistrict;
import com.alrevel.topdesconto.objects.WsRegion;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens the app's database and creates its three tables: categories, districts and regions.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
	private static final String	DATABASE_NAME		= "topdesconto.db";
	private static final int	DATABASE_VERSION	= 1;

	public DatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
	{
		// A failure is rethrown unchecked because onCreate cannot throw SQLException, so a schema
		// error fails the open instead of leaving tables missing.
		try
		{
			TableUtils.createTable(connectionSource, WsCategory.class);
			TableUtils.createTable(connectionSource, WsDistrict.class);
			TableUtils.createTable(connectionSource, WsRegion.class);
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs only when DATABASE_VERSION is raised above the stored version, and changes nothing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion)
	{
	}
}
