/*
 * One page of entries with the server's total record and page counts.
 */
package com.alrevel.topdesconto.objects;

import java.io.Serializable;

public class WsResult implements Serializable
{
    public int		totalRecords;
    public int		totalPages;
    public WsEntry[] entries;
}
