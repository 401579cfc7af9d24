/*
 * Shared device, app and build info for the app, plus two mutable fields that quick-match code
 * reads and writes. Most values come from android.os.Build or the Context passed in. The package
 * name, version, build type and debug flag are hard-coded, not read from the build.
 */
package com.galnobex.app

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.galnobex.app.base.api.ApiUrls
import com.galnobex.app.bean.message.CallBean

object DeviceUtils {

    /**
     * Both instance and getInstance return the object itself, so Java callers can use either form.
     */
    @JvmField val instance = this

    @JvmStatic fun getInstance() = this

    /** quick match: the call type being matched (call_type: 0 voice, 1 video) and the last callNext answer */
    var callType: Int = 0
    var callBean: CallBean? = null

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        // May be null, hence the nullable return type.
        return Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        )
    }

    fun getAppName(context: Context): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    val packageName: String get() = "com.galnobex.app"

    val sysVersion: String get() = Build.VERSION.RELEASE

    val versionName: String get() = "1.4.2"

    val versionCode: Int get() = 142

    val brandName: String get() = Build.BRAND

    val releaseVersion: String get() = Build.VERSION.RELEASE

    val productInfo: String get() = Build.MODEL

    val buildType: String get() = "release"

    val isDebug: Boolean get() = false

    /**
     * Read again from ApiUrls on each access.
     */
    val isUseMHui: Boolean get() = ApiUrls.useMHui

}
