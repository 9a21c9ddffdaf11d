package com.alrevel.topdesconto;

/**
 * Implemented by callers that take a background result through onThreadFinished.
 */
public interface ASyncTaskListener {
	/*
	 * Callback hook to provide results
	 */
	public void onThreadFinished(Object result);
}
