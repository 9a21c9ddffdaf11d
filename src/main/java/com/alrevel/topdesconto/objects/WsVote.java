/*
 * Vote call result with a status and the positive and negative vote counts.
 */
package com.alrevel.topdesconto.objects;

import java.io.Serializable;

public class WsVote implements Serializable
{
	public String status;
	public int positiveVotes;
	public int negativeVotes;
}
