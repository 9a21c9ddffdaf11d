/*
 * Outcome of a web service call, holding a status, a message and lists of errors by key. It can be
 * passed either as Serializable or as a Parcelable.
 */
package com.alrevel.topdesconto.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class WsCallResult implements Parcelable, Serializable
{
	public String				status;
	public String				message;
	/**
	 * Each key maps to an array of messages; the constructor leaves this null, as it does message.
	 */
	public Map<String, String[]>	errors;

	public WsCallResult(String status)
	{
		this.status = status;
	}

	protected WsCallResult(Parcel in)
	{
		// The fields are read in the same order writeToParcel writes them, so changing either side
		// requires the same change to the other.
		status = in.readString();
		message = in.readString();
		// readValue rebuilds the map written by writeValue, and the unchecked cast relies on that
		// map holding String arrays.
		errors = (Map<String, String[]>)in.readValue(Map.class.getClassLoader());
	}

	@Override
	public int describeContents()
	{
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(status);
		dest.writeString(message);
		dest.writeValue(errors);
	}


	public static final Parcelable.Creator<WsCallResult> CREATOR	= new Parcelable.Creator<WsCallResult>()
																			{
																				@Override
																				public WsCallResult createFromParcel(
																					Parcel in)
																				{
																					return new WsCallResult(in);
																				}

																				@Override
																				public WsCallResult[] newArray(int size)
																				{
																					return new WsCallResult[size];
																				}
																			};
}
