/*
 * Process-wide singleton, created lazily with double-checked locking, that holds the activity
 * class and debug flag which CrashHandler.register stores and the crash handler reads back.
 */
package com.common.crashlibrary

class CrashConfig private constructor(){

    private var cls: Class<*>? = null

    private var isDebug: Boolean? = false

    fun getCls(): Class<*> {
        // Throws if read before setCls has been called, since cls starts null.
        return cls!!
    }

    fun setCls(cls: Class<*>) {
        this.cls = cls
    }

    fun getIsDebug(): Boolean {
        return isDebug!!
    }

    fun setIsDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    companion object {

        @Volatile
        private  var instance:CrashConfig?=null

        fun getInstance():CrashConfig{
            if (instance == null){
                synchronized(CrashConfig::class.java){
                    if (instance == null){
                        instance= CrashConfig()
                    }
                }
            }
            return instance!!
        }

    }
}
