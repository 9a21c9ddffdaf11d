package com.alrevel.topdesconto.utils;

/**
 * Callback for work finished off the main thread. The result's type is set by each caller.
 */
public interface ASyncTaskListener {

	 /**
     * Called once the background work has finished.
     */
    public void onThreadFinished(Object result);
}
