/*
 * Empty marker type for the listener that NavigationVertical stores; it declares no methods.
 */
package com.garvozo.bussidadiputro.widget;

public interface NavigationListener {
}
