/*
 * Typed read and write wrappers over one SharedPreferences instance, plus counters and data-usage
 * totals built on them. saveData turns each new session reading into a change to the lifetime
 * total, then passes the same change to calculateDefenderNotif. That method keeps a running sum
 * and calls the supplied callback once the sum's formatted size reaches gigabytes.
 */
package de.blinkt.openvpn.utils

import android.content.SharedPreferences
import android.content.res.Resources

import de.blinkt.openvpn.core.OpenVPNService

class VpnSharedPreferancesHelper (val preferences : SharedPreferences, val res: Resources) {

    fun saveField(key: String, value: Boolean) {
        // commit writes synchronously, so a following read sees the new value.
        preferences.edit().putBoolean(key, value).commit()
    }

    fun saveField(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    fun saveField(key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    fun saveField(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    fun readField(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    fun readField(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)

    fun readField(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    fun readField(key: String, defaultValue: String?) = "${preferences.getString(key, defaultValue)}"

    fun incrementAttacks() {
        // A missing key reads as 0, so the first call stores 1.
        val current = readField("ATTACKS_COUNTER", 0)
        saveField("ATTACKS_COUNTER", current + 1)
    }

    fun incrementSpy() {
        val current = readField("SPY_COUNTER", 0)
        saveField("SPY_COUNTER", current + 1)
    }

    fun incrementTracking() {
        val current = readField("TRACKING_COUNTER", 0)
        saveField("TRACKING_COUNTER", current + 1)
    }


    fun saveData(newData: Long, showNotif: () -> Unit) {
        val amount = readField("TOTAL_DATA", 0L)
        // This must be read before CURRENT_DATA_SESSION is overwritten below.
        val prev = readField("CURRENT_DATA_SESSION",0L)
        // newData is the session's current cumulative value, so the previously counted part is
        // swapped out: with TOTAL_DATA 1000, prev 300 and newData 500, the stored total becomes
        // 1200 and the delta passed on is 200.
        saveField("TOTAL_DATA", amount-prev+newData)
        saveField("CURRENT_DATA_SESSION", newData)
        calculateDefenderNotif(newData-prev, showNotif)
    }

    // Notifies once the accumulated traffic reaches the gigabyte range, then restarts the count
    fun calculateDefenderNotif(newData: Long, showNotif: () -> Unit) {
        val newNotif = readField("CURRENT_DATA_NOTIFICATION_COUNTER", 0L) + newData
        val readableCount = OpenVPNService.humanReadableByteCount(newNotif, false, res)
        // The check is case-insensitive. If the counter is 900 and the delta is 200, then 1100 is
        // stored unless its formatted text contains "gb", in which case the callback fires and the
        // counter restarts at 0.
        val notificationCounter =  if (readableCount.toLowerCase().contains("gb")) {
            showNotif.invoke()
            0L
        } else {
            newNotif
        }

        saveField("CURRENT_DATA_NOTIFICATION_COUNTER", notificationCounter)
    }

    fun endDataSession() {
        // Zeroing the session makes the next saveData count its whole reading as new data.
        saveField("CURRENT_DATA_SESSION", 0L)
    }

}
