package com.almezo.android.router;

import android.app.Activity;

/**
 * How a route is opened: the activity class it starts.
 */
public class RouterOptions {
	/**
	 * Set by Router.map; open() builds an explicit Intent for this class.
	 */
	public Class<? extends Activity> openClass;
}
