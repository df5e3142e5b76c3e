/*
 * One-method callback that is handed a RouteContext when run.
 */
package com.almezo.android.router;

public interface RouterCallback {
	void run(RouteContext routeContext);
}
