/*
 * Collects a real name and an ID card number, checks them locally, then runs a three-step identity
 * check. getToken posts the name and card number, plus device meta info from ZIMFacade, to get a
 * verify token. toIdentity hands that token to the face verification SDK, and on a passing result
 * refreshResult sends the same token back to the server. Only after that last call succeeds is the
 * host activity finished and a GetUserInfoEvent posted on EventBus.
 */
package com.galnobex.app.ui.identity.fragment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.galnobex.app.base.BaseFragment
import com.galnobex.app.base.api.ApiUrls
import com.galnobex.app.bean.base.IdentityTokenBean
import com.galnobex.app.callback.JsonCallback
import com.galnobex.app.callback.LzyResponse
import com.galnobex.app.callback.MyServerException
import com.galnobex.app.databinding.FragmentIdentifyCardBinding
import com.galnobex.app.event.GetUserInfoEvent
import com.galnobex.app.utils.IdCardUtils
import com.galnobex.app.utils.LoadingDialogUtil
import com.galnobex.app.utils.ToastUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus

class IdentifyCardFragment : BaseFragment() {

    /**
     * This is set only in initBindView, and every other method reads it, so initBindView must run
     * before init or any click handler or the lateinit access throws.
     */
    private lateinit var mBinding: FragmentIdentifyCardBinding
    /**
     * Holds the last token response. getToken's success path assigns it before reading its token.
     */
    private lateinit var data: IdentityTokenBean


    override fun initView(): View? {
        return null
    }

    override fun init() {
        mBinding.tvNext.setOnClickListener {
            checkInfo()
        }
    }

    /**
     * Stops at the first failing check with a toast: empty name, then empty card number, then
     * IdCardUtils.isIdCardNum. Only input that passes all three reaches the network.
     */
    private fun checkInfo() {

        val name: String = mBinding.edName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入名字")
            return
        }

        val cardId: String = mBinding.edCard.text.toString()

        if (TextUtils.isEmpty(cardId)) {
            ToastUtil.showToast("请输入身份证号")
            return
        }

        if (!IdCardUtils.isIdCardNum(cardId)) {
            ToastUtil.showToast("请输入正确的身份证号")
            return
        }

        try {
            hideKeyboard()
            getToken(name, cardId)
        } catch (e: Exception) {
        }

    }

    private fun getToken(name: String, cardId: String) {
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext,"")
        // Device meta info is sent as meta_info alongside the name and card number in the token
        // request.
        val metaInfos = ZIMFacade.getMetaInfos(requireContext())
        // tag(this) labels the request with this fragment, so OkGo can cancel it by that tag.
        OkGo.post<LzyResponse<IdentityTokenBean>>(ApiUrls.IDENTITY_TOKEN)
                .params("real_name", name)
                .params("id_card", cardId)
                .params("meta_info", metaInfos)
                .tag(this)
                .execute(object : JsonCallback<LzyResponse<IdentityTokenBean>>() {

                    override fun onSuccess(response: Response<LzyResponse<IdentityTokenBean>>) {
                        // A response that arrives after the fragment is detached is ignored.
                        if (isDetached) {
                            return
                        }
                        LoadingDialogUtil.getInstance().closeLoadingDialog()
                        val body: LzyResponse<IdentityTokenBean>? = response.body()
                        // A missing body or data ends the flow with a toast, so no face check
                        // starts.
                        if (body == null || body.data == null) {
                            ToastUtil.showToast(" 获取token失败! ")
                            return
                        }

                        data = body.data
                        val token: String = data.verfy_token
                        // An empty token ends the flow silently: the dialog is already closed and
                        // no SDK screen opens.
                        if (!TextUtils.isEmpty(token)) {
                            toIdentity(token)
                        }

                    }

                    override fun onError(response: Response<LzyResponse<IdentityTokenBean>>) {
                        super.onError(response)
                        LoadingDialogUtil.getInstance().closeLoadingDialog()
                       val exception = response.exception

                        // Server errors show their own message, and any other failure shows a
                        // generic one.
                        if (exception is MyServerException) {
                            ToastUtil.showToast(""+exception.msg)
                        } else {
                            ToastUtil.showToast(" onError ")
                        }
                    }

                })
    }

    /**
     * Posts the verify token as biz_no. Any successful response counts as passed, and its body is
     * not inspected.
     */
    private fun refreshResult(token: String) {

        OkGo.post<LzyResponse<*>>(ApiUrls.IDENTITY_RESULT)
                .params("biz_no", token)
                .tag(this)
                .execute(object : JsonCallback<LzyResponse<*>>() {

                    override fun onSuccess(response: Response<LzyResponse<*>>) {

                        ToastUtil.showToast("认证通过")


                        // The activity is finished first, and then GetUserInfoEvent is posted for
                        // any subscriber.
                        mActivity.finish()

                        EventBus.getDefault().post(GetUserInfoEvent())

                    }

                    override fun onError(response: Response<LzyResponse<*>>) {
                        super.onError(response)
                        val exception = response.exception
                        if (exception is MyServerException) {
                            ToastUtil.showToast(exception.msg)
                        } else {
                            ToastUtil.showToast("认证失败，请重试")
                        }
                    }

                })


    }

    /**
     * The data parameter here is the verify token string from getToken, not the data field. The
     * same string later becomes biz_no.
     */
    private fun toIdentity(data: String) {
        ToastUtil.showToast("正在打开认证界面，请稍等")
        ZIMFacadeBuilder.create(requireContext()).verify(data, true, null) { response ->

            if (response != null && 1000 == response.code) { // code 1000 means the face verification succeeded
                ToastUtil.showToast("认证通过")
                refreshResult(data)
            } else {
                ToastUtil.showToast("认证不通过,请重试")
            }

            // The lambda returns true to the SDK in every branch.
            true
        }
    }

    /**
     * A missing context, focused view or window token each end this quietly, with nothing hidden.
     */
    fun hideKeyboard() {
        if (mContext == null) return
        val view = mActivity.currentFocus ?: return
        val windowToken = view.windowToken ?: return
        val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun initBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = FragmentIdentifyCardBinding.inflate(inflater, container, false)
        return mBinding.root
    }


}
