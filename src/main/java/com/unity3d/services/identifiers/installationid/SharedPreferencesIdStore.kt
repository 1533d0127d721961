/*
 * Keeps an installation id as one string in a private SharedPreferences file, read afresh on every
 * get.
 */
package com.unity3d.services.identifiers.installationid

import android.content.Context

class SharedPreferencesIdStore(
    private val context: Context,
    private val settingsFile: String,
    private val key: String,
) : InstallationIdStore {
    /**
     * Reads give an empty string when the key is absent.
     */
    override var id: String
        get() =
            context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE).getString(key, "")
                ?: ""
        set(id) {
            with(context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE).edit()) {
                putString(key, id)
                // apply updates memory at once and writes to disk in the background.
                apply()
            }
        }
}
