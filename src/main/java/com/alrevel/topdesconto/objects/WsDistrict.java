/*
 * District record persisted by ORMLite, keyed by id, with a name column.
 */
package com.alrevel.topdesconto.objects;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class WsDistrict implements Serializable
{
	@DatabaseField(id = true)
	public int		id;
	
	/**
	 * Has no DatabaseField annotation, so regions are not stored in the district row.
	 */
	public WsRegion[] regions;
	
	@DatabaseField
	public String name;
}
