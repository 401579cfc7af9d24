/*
 * Shows the user's fans. init puts a linear layout and a MyFansAdapter on the recycler view, then
 * posts to FANS_LIST right away. The success callback replaces the adapter items and, when the
 * list is empty, shows tvNull with a no-fans message. It reuses the attention layout binding.
 */
package com.galnobex.app.ui.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.galnobex.app.base.BaseFragment
import com.galnobex.app.base.api.ApiUrls
import com.galnobex.app.bean.home.HomeListBean
import com.galnobex.app.callback.JsonCallback
import com.galnobex.app.callback.LzyResponse
import com.galnobex.app.databinding.FragmentAttentionBinding
import com.galnobex.app.ui.me.adapter.MyFansAdapter

/**
 * 我的粉丝
 */
class FansFragment : BaseFragment() {
    /**
     * Assigned in initAdapter and written by getData's callback, so initAdapter has to run before
     * any response arrives.
     */
    private lateinit var mAdapter: MyFansAdapter
    private lateinit var binding: FragmentAttentionBinding
    override fun initView(): View? {
        return null
    }

    override fun initBindView(inflater: LayoutInflater?, container: ViewGroup?): View {
        binding = FragmentAttentionBinding.inflate(inflater!!, container, false)
        return binding.root
    }


    private fun getData() {
        OkGo.post<LzyResponse<HomeListBean>>(ApiUrls.FANS_LIST)
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<HomeListBean>>() {
                override fun onSuccess(response: Response<LzyResponse<HomeListBean>>?) {
                    // Items are replaced, not appended, so an empty list clears earlier rows
                    // before the placeholder appears.
                    mAdapter.updateItems(response!!.body().data.list)
                    if (response.body().data.list.size > 0) {
                        binding.tvNull.visibility = View.GONE
                    } else {
                        binding.tvNull.text = "暂无粉丝"
                        binding.tvNull.visibility = View.VISIBLE
                    }
                }

            })

    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = MyFansAdapter(mContext)
        binding.recyclerView.adapter = mAdapter
    }

    override fun init() {
        // The order matters here because the adapter must exist before the fetch callback can
        // update it.
        initAdapter()
        getData()
    }


}
