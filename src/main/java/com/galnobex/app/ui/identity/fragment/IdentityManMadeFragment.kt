/*
 * Runs a manual identity check: the user enters a name and ID card number and attaches three
 * photos (front, back, and holding the card), which are sent to the auth endpoint. Tapping a photo
 * slot records its index and asks PersissionUtils for camera and storage access, and its onFinish
 * callback opens the image picker with that slot's request code. onActivityResult hands the picked
 * paths to Luban for compression, then unLoadImage previews each file and uploads it through
 * OssUtils, storing the returned name in the slot's imgOut field. submitInfo checks the form and
 * all three names before posting them as one comma-joined value.
 */
package com.galnobex.app.ui.identity.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.lcw.library.imagepicker.ImagePicker
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.galnobex.app.R
import com.galnobex.app.base.BaseFragment
import com.galnobex.app.base.api.ApiUrls
import com.galnobex.app.bean.identity.ManMadeBean
import com.galnobex.app.callback.JsonCallback
import com.galnobex.app.callback.LzyResponse
import com.galnobex.app.databinding.FragmentManmadeIdentityBinding
import com.galnobex.app.event.SumbitCardEvent
import com.galnobex.app.utils.ClickUtils
import com.galnobex.app.utils.GlideLoader
import com.galnobex.app.utils.IdCardUtils
import com.galnobex.app.utils.ImageLoadeUtils
import com.galnobex.app.utils.OssUtils
import com.galnobex.app.utils.PermissionInter
import com.galnobex.app.utils.PersissionUtils
import com.galnobex.app.utils.ToastUtil
import me.weyye.hipermission.PermissionItem
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class IdentityManMadeFragment : BaseFragment(), PermissionInter {

    /**
     * Assigned only in initBindView, so init and every method that touches a view rely on that
     * having run first.
     */
    private lateinit var mBinding: FragmentManmadeIdentityBinding

    /**
     * Camera, write-storage and read-storage items, built once on first use and handed to
     * PersissionUtils on every tap.
     */
    private val permissions by lazy {
        PermissionItem("android.permission.CAMERA", "相机", R.drawable.permission_ic_camera).let {
            ArrayList<PermissionItem>().apply {
                add(it)
                add(PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE", "写", R.drawable.permission_ic_storage))
                add(PermissionItem("android.permission.READ_EXTERNAL_STORAGE", "读", R.drawable.permission_ic_storage))
            }
        }
    }

    /**
     * Slot index saved by checkPermission and read later by onFinish, so it always reflects the
     * most recently tapped slot.
     */
    private var checkIndex = 0
    private fun checkPermission(index: Int) {
        this.checkIndex = index
        PersissionUtils.setOnPermissionInter(this)
        PersissionUtils.setPermissionList(mContext, permissions, "需要使用相机、存储权限,以便获取你保存的图片用来展示")
    }

    /**
     * Each code serves twice: as the picker's request code and as the slot selector in
     * unLoadImage.
     */
    val REQUEST_CODE_POS = 101
    val REQUEST_CODE_BACK = 102
    val REQUEST_CODE_HAND = 103

    /**
     * Local paths of the compressed files, used for the on-screen preview and as the upload
     * source.
     */
    private var imagePos = ""
    private var imageBack = ""
    private var imageHand = ""

    /**
     * Names returned by OssUtils after upload; these, not the local paths, are what submitInfo
     * checks and sends.
     */
    private var imgOutPos = ""
    private var imgOutBack = ""
    private var imgOutHand = ""

    /**
     * The request code passed to start is what onActivityResult later receives, which ties the
     * picked image back to its slot.
     */
    private fun getImage(code: Int) {
        ImagePicker.getInstance()
            .setTitle("图片")
            .showCamera(true)
            .showImage(true)
            .showVideo(false)
            .setSingleType(true)
            .setMaxCount(0)
            .setShowOriginal(false)
            .setImageLoader(GlideLoader()).start(mActivity, code);
    }

    /**
     * Each path in "selectItems" is compressed on its own, and every result is routed to the same
     * slot through requestCode.
     */
    private fun getResultData(data: Intent?, requestCode: Int) {
        if (data == null)
            return
        data.getStringArrayListExtra("selectItems")?.forEach {
            // ignoreBy(100) tells Luban to leave files of 100 KB or less uncompressed, and the
            // filter keeps empty paths and ".gif" files out of compression.
            Luban.with(mContext)
                .load(it)
                .ignoreBy(100)
                .filter(CompressionPredicate { path ->
                    !(TextUtils.isEmpty(path) || path.lowercase().endsWith(".gif"))
                }).setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        // The compression callback can arrive after the fragment has lost its
                        // context, so the upload step is skipped in that case.
                        mContext ?: return
                        unLoadImage(requestCode, file)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.showToast("图片获取失败")
                    }

                    override fun onStart() {
                    }

                }).launch()
        }
    }

    /**
     * The tag(this) lets OkGo match this request to the fragment. Both the error and success paths
     * close the loading dialog that submitInfo opened.
     */
    private fun requestData(name: String, card: String, path: String) {
        OkGo.post<LzyResponse<ManMadeBean>>(ApiUrls.post_auth)
            .tag(this)
            .params("real_name", name)
            .params("id_card", card)
            .params("id_card_pics", path)
            .execute(object : JsonCallback<LzyResponse<ManMadeBean>>() {

                override fun onError(response: Response<LzyResponse<ManMadeBean>>) {
                    super.onError(response)
                    closeLoadingDialog()
                }

                override fun onSuccess(response: Response<LzyResponse<ManMadeBean>>) {
                    // On success, a SumbitCardEvent is posted to EventBus listeners and the
                    // hosting activity finishes.
                    mActivity ?: return
                    closeLoadingDialog()
                    ToastUtil.showToast("提交资料成功！")
                    EventBus.getDefault().post(SumbitCardEvent())
                    mActivity.finish()
                }
            })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own toast: name,
     * card number present, card number valid, then the front, back and hand photos.
     */
    private fun submitInfo() {
        //提交信息
        val name = mBinding.edName.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名")
            return
        }
        val card = mBinding.edCard.text.toString()
        if (TextUtils.isEmpty(card)) {
            ToastUtil.showToast("请输入身份证号")
            return
        }
        if (!IdCardUtils.isIdCardNum(card)) {
            ToastUtil.showToast("请输入正确的身份证号")
            return
        }
        if (TextUtils.isEmpty(imgOutPos)) {
            ToastUtil.showToast("请添加身份证正面照")
            return
        }
        if (TextUtils.isEmpty(imgOutBack)) {
            ToastUtil.showToast("请添加身份证反面照")
            return
        }
        if (TextUtils.isEmpty(imgOutHand)) {
            ToastUtil.showToast("请添加手持身份证")
            return
        }
        KeyboardUtils.hideSoftInput(mActivity)
        // The order is front, back, hand. For example, names a.jpg, b.jpg and c.jpg are sent as
        // "a.jpg,b.jpg,c.jpg".
        val path = "$imgOutPos,$imgOutBack,$imgOutHand"

        showLoadingDialog()
        requestData(name, card, path)
    }


    /**
     * The three branches differ only in which image view shows the preview and which path and name
     * fields they write. Any other request code does nothing.
     */
    private fun unLoadImage(requestCode: Int, file: File) {
        if (requestCode == REQUEST_CODE_POS) {
            imagePos = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imagePos, mBinding.iconCardMainBg)
            OssUtils.putOnePhoto(
                    mContext, imagePos,
                    object : OssUtils.LoadCallBack {
                        override fun onSuccess(name: String) {
                            imgOutPos = name
                            // The upload can report success with an empty name; that leaves the
                            // slot empty, so submitInfo still blocks.
                            if(TextUtils.isEmpty(imgOutPos)) {
                                ToastUtil.showToast("图片上传失败,请重试")
                            }
                        }

                        // A failed upload clears the slot's imgOut value, so submitInfo will
                        // refuse to submit until a later upload succeeds.
                        override fun onError(msg: String) {
                            imgOutPos = ""
                            ToastUtil.showToast("图片上传失败")
                        }
                    })
        } else if (requestCode == REQUEST_CODE_BACK) {
            imageBack = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imageBack, mBinding.iconCardBackBg)
            OssUtils.putOnePhoto(
                    mContext, imageBack,
                    object : OssUtils.LoadCallBack {
                        override fun onSuccess(name: String) {
                            imgOutBack = name
                            if(TextUtils.isEmpty(imgOutBack)) {
                                ToastUtil.showToast("图片上传失败,请重试")
                            }
                        }

                        override fun onError(msg: String) {
                            imgOutBack = ""
                            ToastUtil.showToast("图片上传失败")
                        }
                    })
        } else if (requestCode == REQUEST_CODE_HAND) {
            imageHand = file.path
            if (TextUtils.isEmpty(file.path)) {
                ToastUtil.showToast("图片获取失败")
                return
            }
            ImageLoadeUtils.loadImage(imageHand, mBinding.iconHandCard)
            OssUtils.putOnePhoto(
                    mContext, imageHand,
                    object : OssUtils.LoadCallBack {
                        override fun onSuccess(name: String) {
                            imgOutHand = name
                            if(TextUtils.isEmpty(imgOutHand)) {
                                ToastUtil.showToast("图片上传失败,请重试")
                            }
                        }

                        override fun onError(msg: String) {
                            imgOutHand = ""
                            ToastUtil.showToast("图片上传失败")
                        }
                    })
        }
    }


    /**
     * The views are listed so that index 0 is front, 1 is back and 2 is hand, which matches the
     * mapping in onFinish.
     */
    override fun init() {
        arrayOf(
            mBinding.iconCardMainBg,
            mBinding.iconCardBackBg,
            mBinding.iconHandCard
        ).forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                checkPermission(index)
            }
        }

        mBinding.tvSubmit.setOnClickListener {
            // submitInfo only runs when ClickUtils.isFastClick returns true.
            if (ClickUtils.isFastClick()) {
                submitInfo()
            }
        }
    }

    /**
     * Returns null because the layout comes from initBindView through view binding.
     */
    override fun initView(): View? {
        return null
    }

    override fun initBindView(inflater: LayoutInflater?, container: ViewGroup?): View {
        mBinding = FragmentManmadeIdentityBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and unrelated request codes are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_POS || requestCode == REQUEST_CODE_BACK || requestCode == REQUEST_CODE_HAND)) {
            getResultData(data, requestCode)
        }
    }

    override fun onFinish() {
        // Any index other than 0 or 1 falls through to the hand-held slot.
        when (checkIndex) {
            0 -> {
                getImage(REQUEST_CODE_POS)
            }
            1 -> {
                getImage(REQUEST_CODE_BACK)
            }
            else -> {
                getImage(REQUEST_CODE_HAND)
            }
        }
    }

    /**
     * Only onFinish opens the picker; this callback and the two below do nothing.
     */
    override fun onDeny() {

    }

    override fun onGuarantee() {

    }

    override fun onClose() {

    }

}
