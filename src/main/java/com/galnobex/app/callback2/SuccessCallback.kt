/*
 * Callback interface reporting success with an integer id.
 */
package com.galnobex.app.callback2

interface SuccessCallback {
    fun onSuccess(id:Int)
}
