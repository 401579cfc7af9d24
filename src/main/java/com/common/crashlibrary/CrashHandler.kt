/*
 * Installs a process-wide uncaught-exception handler that decides what to show after a crash, then
 * ends the process. register must run first, because it stores the class and debug flag in
 * CrashConfig and the handler reads the flag at crash time. Each crash writes its time to private
 * shared preferences. The gap since the stored time decides whether the app restarts or just
 * closes.
 */
package com.common.crashlibrary

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Process

class CrashHandler private constructor(private val application: Application) : Thread.UncaughtExceptionHandler {

    companion object {
        private const val crashTimeKey: String = "crash_time_key"

        private const val crashHandlerKey: String = "crash_handler_key"

        fun register(application: Application, cls: Class<*>, isDebug: Boolean) {
            CrashConfig.getInstance().setCls(cls)

            CrashConfig.getInstance().setIsDebug(isDebug)
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(application))
        }
    }

    private val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        // Compares class names, so registering twice fails with IllegalStateException.
        if (CrashHandler::class.java.name.equals(defaultHandler?.javaClass?.name)) {
            throw IllegalStateException("has register")
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun uncaughtException(t: Thread, e: Throwable) {
        val sharedPreferences: SharedPreferences =application
            .getSharedPreferences(crashHandlerKey, Context.MODE_PRIVATE)
        val current: Long = System.currentTimeMillis()
        // 0 when no crash was recorded, so the first crash always counts as outside the
        // four-minute window.
        val lastTime: Long = sharedPreferences.getLong(crashTimeKey, 0)

        //保存此次时间
        sharedPreferences.edit().putLong(crashTimeKey, current).commit()

        //两次时间小于4分钟 app关闭
        val isClose: Boolean = current - lastTime < 4 * 60 * 1000
        // Debug mode always opens CrashActivity with the error. Otherwise the app restarts only if
        // the last crash was at least 240000 ms ago. Example: last crash at 100000, now 300000,
        // gap 200000 is under the limit, so it just closes.
        if (CrashConfig.getInstance().getIsDebug()) {
            CrashActivity.start(application, e)
        } else if (!isClose) {
            run { RestartActivity.start(application) }
        }

        if (defaultHandler != null) {
            val name: String = defaultHandler.javaClass.name
            // The previous handler is passed the crash only when its class is outside the
            // com.android.internal.os package.
            if (!name.startsWith("com.android.internal.os")) {
                defaultHandler.uncaughtException(t, e)
            }
        }

        // The process is killed here, so the synchronous commit above is what keeps the crash time
        // for the next launch.
        Process.killProcess(Process.myPid())
        System.exit(10)
    }

}
