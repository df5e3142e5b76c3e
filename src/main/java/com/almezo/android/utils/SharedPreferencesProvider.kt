/*
 * Wraps a SharedPreferences instance to store and read session tokens and single Boolean or String
 * settings, mostly as RxJava Observables. Each Observable is built with fromCallable, so the
 * preferences are not touched until someone subscribes. Any failure is rewrapped in a
 * RuntimeException and reaches the subscriber's onError. The Boolean reader is the only
 * synchronous call. Token writes and reads share the SESSION_TOKEN and REFRESH_TOKEN keys.
 */
package com.almezo.android.utils

import android.content.SharedPreferences
import com.domain.vpn.models.Token
import io.reactivex.Observable

class SharedPreferencesProvider(val preferences: SharedPreferences) {


    /**
     * apply() queues the disk write asynchronously, so the emitted true means the edit was
     * accepted in memory, not that it was persisted.
     */
    fun saveField(key: String, value: Boolean): Observable<Boolean> {
        return Observable.fromCallable {
            try {
                preferences.edit().putBoolean(key, value).apply()
                return@fromCallable true
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    fun saveField(key: String, value: String): Observable<Boolean> {
        return Observable.fromCallable {
            try {
                preferences.edit().putString(key, value).apply()
                return@fromCallable true
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    fun saveSessionToken(value: Token): Observable<Boolean> {
        return Observable.fromCallable {
            try {
                // Both keys go through one editor and one apply(), so they are updated together
                // and a new session token never sits beside an old refresh token.
                preferences.edit().apply {
                    putString("SESSION_TOKEN", value.token)
                    putString("REFRESH_TOKEN", value.refreshToken)
                    apply()
                }
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            return@fromCallable true
        }

    }

    fun readField(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun readField(key: String, defaultValue: String): Observable<String> {
        return Observable.fromCallable {
            try {
                return@fromCallable "${preferences.getString(key, defaultValue)}"
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    fun readSessionToken(): Observable<Token> {
        return Observable.fromCallable {
            try {
                val sessionToken = preferences.getString("SESSION_TOKEN", null)
                val refreshToken = preferences.getString("REFRESH_TOKEN", null)

                // Both keys must be present; if either is missing the Observable errors instead of
                // emitting a partial Token.
                if (sessionToken != null && refreshToken!=null) {
                    return@fromCallable Token(sessionToken ,refreshToken )
                } else {
                    throw  RuntimeException(Exception("No Session Token"))
                }
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

}
