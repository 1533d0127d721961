/*
 * Declares no members. AppDatabase.get returns an implementation of this empty interface.
 */
package com.garvozo.bussidadiputro.database;

public interface AppDbSource {
}
