/*
 * Builds a query string of name=value pairs joined by '&', encoding each value as UTF-8 form data
 * and leaving names as given.
 */
package com.alrevel.topdesconto.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Query string builder: pairs are kept in the order added, values URL-encoded.
 */
public class UrlPair {
	private final StringBuilder params = new StringBuilder();

	public void addPair(String name, int value) {
		addPair(name, String.valueOf(value));
	}

	public void addPair(String name, String value) {
		// No separator before the first pair: adding ("a", 1) then ("q", "x y") gives "a=1&q=x+y".
		if (params.length() > 0) {
			params.append('&');
		}
		try {
			params.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public String getUrlParams() {
		return params.toString();
	}
}
