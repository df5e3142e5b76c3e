/*
 * Empty class with no fields or methods, so it offers nothing to call.
 */
package com.almezo.android;

public class DataBindingTriggerClass {
}
