/*
 * Shows one list of users, either the followed list or the fans list, chosen by the integer "type"
 * argument that newInstance puts in the arguments bundle. init reads that argument into mType.
 * mType then picks both the adapter in initAdapter and the endpoint in getData, so init must run
 * before either of them. initData starts the fetch, and its success callback fills the adapter and
 * shows or hides the tvNull placeholder.
 */
package com.galnobex.app.ui.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.galnobex.app.base.BaseFragment
import com.galnobex.app.base.adapter.BaseRecyclerMoreAdapter
import com.galnobex.app.base.api.ApiUrls
import com.galnobex.app.bean.home.HomeListBean
import com.galnobex.app.bean.home.ItemUserInfoBean
import com.galnobex.app.callback.JsonCallback
import com.galnobex.app.callback.LzyResponse
import com.galnobex.app.databinding.FragmentAttentionBinding
import com.galnobex.app.ui.me.adapter.MyAttentionAdapter
import com.galnobex.app.ui.me.adapter.MyFansAdapter

/**
 * 我的关注
 */
class AttentionFragment : BaseFragment() {
    /**
     * These values match the "type" argument. Any value other than ATTENTION_TYPE falls through to
     * the fans endpoint and adapter.
     */
    companion object {
        //0 关注    1粉丝
        const val ATTENTION_TYPE = 0
        const val FANS_TYPE = 1
    }

    /**
     * Typed as the shared base adapter so that it can hold either MyAttentionAdapter or
     * MyFansAdapter. It is set only in initAdapter, so the fetch callback needs initAdapter to
     * have run first.
     */
    private lateinit var mAdapter: BaseRecyclerMoreAdapter<ItemUserInfoBean>
    private lateinit var binding: FragmentAttentionBinding
    override fun initView(): View? {
        return null
    }

    override fun initBindView(inflater: LayoutInflater?, container: ViewGroup?): View {
        binding = FragmentAttentionBinding.inflate(inflater!!, container, false)
        return binding.root
    }
    private var mType = 0


    private fun getData() {
        OkGo.post<LzyResponse<HomeListBean>>(if (mType == ATTENTION_TYPE) ApiUrls.ATTENTION_LIST
        else ApiUrls.FANS_LIST)
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<HomeListBean>>() {
                override fun onSuccess(response: Response<LzyResponse<HomeListBean>>?) {
                    // The items are replaced, not appended. An empty list (size 0) clears the old
                    // rows and then shows tvNull. Only fans mode overwrites the placeholder text,
                    // so followed mode keeps the layout's own text.
                    mAdapter.updateItems(response!!.body().data.list)
                    if (response.body().data.list.size > 0) {
                        binding.tvNull.visibility = View.GONE
                    } else {
                        if (mType == FANS_TYPE) {
                            binding.tvNull.text = "暂无粉丝"
                        }
                        binding.tvNull.visibility = View.VISIBLE
                    }
                }

            })

    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = if (mType == ATTENTION_TYPE) MyAttentionAdapter(mContext)
        else MyFansAdapter(mContext)
        binding.recyclerView.adapter = mAdapter
    }

    override fun init() {
        // A missing "type" key gives 0, which is the followed list. Null arguments make the !!
        // throw.
        mType = arguments?.getInt("type")!!
        initAdapter()
    }

    override fun initData() {
        getData()
    }

    /**
     * Leaves the instance it is called on untouched and returns a new fragment, so callers invoke
     * it on a throwaway instance.
     */
    fun newInstance(type: Int): AttentionFragment {
        val args = Bundle()
        args.putInt("type", type)
        val fragment = AttentionFragment()
        fragment.arguments = args
        return fragment
    }

}
