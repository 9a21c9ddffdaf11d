/*
 * Serializable discount entry as the web service returns it, with texts, dates, vote counts,
 * links, images, its brand and category, brochure strings and regions.
 */
package com.alrevel.topdesconto.objects;

import java.io.Serializable;

public class WsEntry implements Serializable
{
	public int		id;
	/**
	 * Text fields start as empty strings, while startsAt, endsAt and the three image fields start
	 * as null.
	 */
	public String	name				= "";
	public String	title				= "";
	public String	smallDescription	= "";
	public String	description			= "";
	public String	createdAt			= "";
	public String	updatedAt			= "";
	public int		positiveVotes;
	public int		negativeVotes;
	public int		hasBrochure;
	public int		type;

	public String	startsAt;
	public String	endsAt;
	public String	link				= "";
	public String	selfLink			= "";
	public String	picture;
	public String	fullPicture;
	public String	thumbnail;

	public WsBrand  brand;
	
	public WsCategory category;
	
	public String[] brochure;

	public WsRegion[] regions;
}
