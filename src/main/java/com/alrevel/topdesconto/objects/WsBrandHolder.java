/*
 * Serializable page of brand results holding paging counters and the brand items.
 */
package com.alrevel.topdesconto.objects;

import java.io.Serializable;

public class WsBrandHolder implements Serializable
{

	public int page;

	public int recordsPerPage;

	public int totalPages;

	public int totalRecords;

	public WsBrand[] items;
}
