/*
 * Centered XPopup dialog that shows intimacy details between the current user and toUserId. Call
 * showNow to display it. onCreate then wires the buttons, puts the local user's avatar in place
 * and posts a request with chat_user_id. When the response arrives, setView fills in the value,
 * the other user's avatar, and a styled scrolling list of titles and lines. Only the send-gift
 * button notifies Listener; the close button just dismisses.
 */
package com.galnobex.app.dialog

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.galnobex.app.MyApplication
import com.galnobex.app.R
import com.galnobex.app.base.api.ApiUrls
import com.galnobex.app.bean.base.HeartDetailBean
import com.galnobex.app.callback.JsonCallback
import com.galnobex.app.callback.LzyResponse
import com.galnobex.app.callback2.DismissListener
import com.galnobex.app.utils.ImageLoadeUtils
import com.galnobex.app.utils.Shareds

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class HeartDetailDialog(context: Context,val toUserId:Int,val Listener:DismissListener) : CenterPopupView(context) {

    private val tvValue:TextView by lazy { findViewById(R.id.tv_value) }
    private val tvContent:TextView by lazy { findViewById(R.id.tv_content) }
    private val ivStartHead:ImageView by lazy { findViewById(R.id.iv_startHead) }
    private val ivEndHead:ImageView by lazy { findViewById(R.id.iv_endHead) }

    override fun getPopupWidth(): Int {
        // 82.7% of the window width, e.g. 1080 px becomes 893 px.
        return (XPopupUtils.getWindowWidth(context) * 0.827f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView(){
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_send_gift).setOnClickListener {
            // The callback runs before the dismiss, and only on this path.
            Listener.onDismiss()
            dismiss()
        }

        val myInfo = Shareds.getInstance().myInfo
        if (myInfo != null) {
            // Gender 0 puts the avatar on the start side; any other value puts it on the end side.
            ImageLoadeUtils.loadImage(myInfo.getAvatar(),if (myInfo.getGender() == 0) ivStartHead else ivEndHead)
        }
        getData()
    }

    private fun getData(){
         OkGo.post<LzyResponse<HeartDetailBean>>(ApiUrls.heartDetailUrl)
            .params("chat_user_id", toUserId)
            .tag(this).execute(object : JsonCallback<LzyResponse<HeartDetailBean>>(){

            override fun onSuccess(response: Response<LzyResponse<HeartDetailBean>>) {
                // Skips the update when the view has no context, so stale views are not filled.
                if (context == null) {
                    return
                }
                // A response without data leaves the dialog as laid out.
                val bean = response.body().data
                if (bean!=null){
                    setView(bean)
                }
            }

             override fun onError(response: Response<LzyResponse<HeartDetailBean>>) {
                 super.onError(response)
             }
        })
    }

    private fun setView(bean: HeartDetailBean){
        // Shows the close value followed by a degree-Celsius suffix.
        tvValue.text = "亲密值:${bean.getClose_value()}°C"
        val userInfo = bean.getUser_info()
        if (userInfo != null) {
            ImageLoadeUtils.loadImage(userInfo.getAvatar(),if (userInfo.getGender() == 0) ivStartHead else ivEndHead)
        }
        val ssb = SpannableStringBuilder()
        val detail = bean.getDetail()
        if (detail != null) {
            // Each entry adds a title line and then one line per value. Example: title "A" with
            // values ["x","y"] gives "A\nx\ny\n".
            for (dto in detail) {
                val title =getSpannable(dto.getTitle(),true)
                ssb.append(title)
                val valueList =dto.getValue()
                for (value in valueList) {
                    val spValue=getSpannable(value,false)
                    ssb.append(spValue)
                }
            }
        }
        tvContent.text = ssb
        // Lets long detail text scroll inside the view. Because this is not a link movement
        // method, the spans are used only for styling.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance())

    }

    private fun getSpannable(str:String, isTitle:Boolean): SpannableString {
        // The trailing newline puts each span on its own line, and the span covers that newline
        // too.
        val spString= SpannableString("$str\n")
        spString.setSpan(ClickableStyleSpan(isTitle), 0, spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spString
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_heart_detail
    }

    fun showNow(){
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }

    /**
     * Subclasses ClickableSpan only to restyle the text through updateDrawState. Clicks do
     * nothing.
     */
    private class ClickableStyleSpan(
        private val primary: Boolean,
    ) :
        ClickableSpan() {

        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (primary) {
                // A one-pixel stroke drawn with fill makes the title glyphs look bold.
                ds.strokeWidth = 1f
                ds.style = Paint.Style.FILL_AND_STROKE
                ds.color = MyApplication.getInstance().resources.getColor(R.color.colorT3)
                ds.textSize = MyApplication.getInstance().resources.getDimension(R.dimen.sp_16)
            } else {
                ds.color = MyApplication.getInstance().resources.getColor(R.color.colorT6)
                ds.textSize = MyApplication.getInstance().resources.getDimension(R.dimen.sp_13)
            }
            // Turns off the underline that ClickableSpan's default drawing applies.
            ds.isUnderlineText = false
        }
    }
}
