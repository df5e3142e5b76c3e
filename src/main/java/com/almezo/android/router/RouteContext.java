package com.almezo.android.router;

/**
 * The route being handled, as a RouterCallback receives it.
 */
public class RouteContext {
}
