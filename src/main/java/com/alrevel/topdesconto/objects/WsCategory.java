/*
 * Category record, keyed by id, that ORMLite stores in the Category table and that can be passed
 * as Serializable.
 */
package com.alrevel.topdesconto.objects;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Category")
public class WsCategory implements Serializable
{
	@DatabaseField(id = true)
	public int		id;
	@DatabaseField
	public String	name;
	@DatabaseField
	public String	image;
}
