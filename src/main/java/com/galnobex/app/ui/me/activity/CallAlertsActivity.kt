/*
 * Shows two switches, soundChk and shakeChk, and keeps each one's state in the default MMKV store
 * under a key of the same name. initData loads the stored values into the switches before it
 * attaches the listeners, and the listeners then write every later change back.
 */
package com.galnobex.app.ui.me.activity

import com.galnobex.app.R
import com.galnobex.app.base.BaseActivity
import com.galnobex.app.databinding.ActivityCallAlertsBinding
import com.tencent.mmkv.MMKV

class CallAlertsActivity : BaseActivity<ActivityCallAlertsBinding>() {

    private val mmkv = MMKV.defaultMMKV()
    override fun getLayoutId(): Int = R.layout.activity_call_alerts

    override fun init() {
        setToolbar("来电提醒设置")
    }

    override fun initData() {
        // A key that is missing reads as true, so both switches start checked on first run.
        val he = mmkv.decodeBool("soundChk", true)
        val zh = mmkv.decodeBool("shakeChk", true)
        bind.soundChk.isChecked = he
        bind.shakeChk.isChecked = zh
        bind.soundChk.setOnCheckedChangeListener { _, isChecked ->
            mmkv.encode("soundChk", isChecked)
        }
        bind.shakeChk.setOnCheckedChangeListener { _, isChecked ->
            mmkv.encode("shakeChk", isChecked)
        }
    }

}
