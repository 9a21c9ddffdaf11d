package com.alrevel.topdesconto.utils;

/**
 * Request code for the account screen, so its result can be told apart in onActivityResult.
 */
public class MyConstants {
    //request code activity
    public static final int ACTIVITY_ACCOUNT = 1;
}
