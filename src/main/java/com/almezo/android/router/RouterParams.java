/*
 * Holds a RouterOptions and a string-to-string map as public fields with no checks; both start
 * null.
 */
package com.almezo.android.router;

import java.util.Map;

public class RouterParams {
	public RouterOptions routerOptions;
	public Map<String, String> openParams;
}
