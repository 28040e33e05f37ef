package app.logging

import android.util.Log

/**
 * Debug log of the ads code.
 */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("Ads", message)
    }
}
