/*
 * Hosts three pages in a ViewPager2 with a tab indicator: a friends page, the followed list and
 * the fans list. The last two are both built from AttentionFragment, with type 0 and type 1. The
 * activity keeps references to the three fragments, tracks the selected page in pos, and on each
 * resume calls that page's initData. It also observes MessageEvent, finishes when an EventBean
 * with index set arrives, and unregisters in onDestroy.
 */
package com.galnobex.app.ui.friends

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galnobex.app.R
import com.galnobex.app.base.BaseActivity
import com.galnobex.app.bean.main.MessageEvent
import com.galnobex.app.databinding.ActivityFriendsBinding
import com.galnobex.app.eventbean.EventBean
import com.galnobex.app.ui.message.fragment.MsgFriendFragment
import com.galnobex.app.utils.CommonNavigatorUtil
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * 密友
 * 朋友列表
 */
class FriendsActivity : BaseActivity<ActivityFriendsBinding>(), Observer {
    override fun getLayoutId(): Int {
        return R.layout.activity_friends
    }

    private var msgFriend: MsgFriendFragment? = null
    private var attention: AttentionFragment? = null
    private var fans: AttentionFragment? = null
    /**
     * Index of the selected page, updated by the page-change callback. It starts at 0, so a resume
     * before any swipe reloads the friends page.
     */
    private var pos = 0
    private fun initAdapter() {
        msgFriend = MsgFriendFragment.getInstance()
        attention = AttentionFragment().newInstance(0)
        fans = AttentionFragment().newInstance(1)
        fragmentList.add(msgFriend!!)
        fragmentList.add(attention!!)
        fragmentList.add(fans!!)
        // createFragment returns the pre-built instances by position instead of creating new ones.
        // This keeps msgFriend, attention and fans pointing at the fragments first handed to the
        // pager.
        val fragmentPagerAdapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        bind.viewPager.setAdapter(fragmentPagerAdapter)
        // From any position, a limit of 3 covers the other two pages, so all three stay created
        // alongside the current one.
        bind.viewPager.setOffscreenPageLimit(3)
        bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pos = position
            }
        })
    }

    override fun init() {
        MessageEvent.getInstance().addObserver(this)
        bind.close.setOnClickListener {
            finish()
        }
        initAdapter()
        // The titles follow the same order as fragmentList: friends, followed, fans.
        val titls = listOf("密友", "关注", "粉丝")
        CommonNavigatorUtil.setNavigator(bind.magicIndicator, titls, bind.viewPager)
    }

    private val fragmentList = ArrayList<Fragment>()

    override fun onDestroy() {
        super.onDestroy()
        if (msgFriend != null) {
            msgFriend = null
        }
        if (attention != null) {
            attention = null
        }
        if (fans != null) {
            fans = null
        }
        MessageEvent.getInstance().deleteObserver(this)
    }

    /**
     * Only a MessageEvent.MyObservable carrying an EventBean with index true closes the screen.
     * Any other notification is ignored.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is MessageEvent.MyObservable) {
            if (data is EventBean) {
                if (data.index) {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        when (pos) {
            0 -> {
                msgFriend?.initData()
            }
            1 -> {
                attention?.initData()
            }
            2 -> {
                fans?.initData()
            }
        }
    }
}
