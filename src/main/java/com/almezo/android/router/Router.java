package com.almezo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens activities by route name. Routes are mapped once, with the application context, when the
 * application starts.
 */
public class Router {
	/**
	 * The one shared instance. Its context must be set before open() is called.
	 */
	private static final Router router = new Router();

	public Context context;
	private final Map<String, RouterOptions> routes = new HashMap<>();

	public static Router sharedRouter() {
		return router;
	}

	public void map(String name, Class<? extends Activity> activityClass) {
		RouterOptions options = new RouterOptions();
		options.openClass = activityClass;
		routes.put(name, options);
	}

	/**
	 * Starts the activity mapped to name from the router's context.
	 */
	public void open(String name, int intentFlags) {
		// The name must already be mapped; routes.get returns null for an unknown name.
		Intent intent = new Intent(context, routes.get(name).openClass);
		// Starting from the application context, as this router does, needs FLAG_ACTIVITY_NEW_TASK
		// among the flags.
		intent.addFlags(intentFlags);
		context.startActivity(intent);
	}
}
