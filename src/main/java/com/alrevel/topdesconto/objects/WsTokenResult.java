/*
 * Login call result carrying status, user name, token, full name, user id and error lists by key,
 * with a readable toString.
 */
package com.alrevel.topdesconto.objects;

import com.alrevel.topdesconto.utils.Utils;

import java.util.Map;

public class WsTokenResult
{
	public String		status;
	public String		username;
	public String		token;
	public Map<String, String[]>	errors;
	public String		fullname;
	public int userId;
	public WsTokenResult(String status)
	{
		this.status = status;
	}
	@Override
	public String toString()
	{
		String s = "";
		s += "status ="+status+", username="+username+",fullName="+fullname+"\n,token = "+token; 
		if(errors!=null)
		{
			// Each error key is appended after a bar, with its messages joined by newlines; a null
			// map adds nothing.
			for(Map.Entry<String, String[]> entry : errors.entrySet())
			{
				s += "|"+entry.getKey()+"->"+Utils.implode("\n", entry.getValue());
			}
		}
		return s;
	}
}
