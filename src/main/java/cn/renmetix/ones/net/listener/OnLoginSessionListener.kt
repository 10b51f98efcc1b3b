/*
 * Callback contract for reporting an expired login session, with its kind.
 */
package cn.renmetix.ones.net.listener

import android.content.Context

interface OnLoginSessionListener {
    fun onLoginSessionException(context: Context?, type: Int)
}
