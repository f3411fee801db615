/*
 * Shows the failure screen of the ticket photo check. It reads an error code and a message from
 * its arguments, puts the message in the secondary text and picks the primary text by code. Code
 * -2 builds an AppConfigPresenter and makes the primary text a tappable update prompt. Codes -1
 * and 11207 show the string from LottoUtils.currentSupportType(). Any other code asks for a retake
 * that names the unclear field. The bottom bar either sends the host LottoPicDetectActivity back
 * to the camera, or opens the digital tab and closes this screen.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.event.EventBusHelper
import com.sina.lottery.common.event.DigitalLotteryTabEventMessage
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentLottoPicDetectExceptionBinding
import com.sina.lottery.gai.lotto.utils.LottoUtils
import com.sina.lottery.gai.update.handle.AppConfigPresenter

class LottoDetectExceptionFragment : BaseFragment() {
    var binding: FragmentLottoPicDetectExceptionBinding? = null
    var appConfigBiz: AppConfigPresenter? = null

    companion object {
        const val KEY_MSG = "KEY_MSG"
        const val KEY_CODE = "KEY_CODE"

        /**
         * Code and message travel only in the arguments Bundle, so build the fragment through this
         * factory; onViewCreated reads both keys back.
         */
        fun newInstance(code: Int, msg: String): LottoDetectExceptionFragment {
            val bundle = Bundle()
            val fragment = LottoDetectExceptionFragment()
            bundle.putString(KEY_MSG, msg)
            bundle.putInt(KEY_CODE, code)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false; the binding is kept for the view
        // callbacks below and unbound in onDestroy.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_lotto_pic_detect_exception, null, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val msg = arguments?.getString(KEY_MSG)
        // getInt gives 0 when the key is absent, so code is null only when there are no arguments
        // at all; both cases reach the retake branch as clearInfo(0).
        val code = arguments?.getInt(KEY_CODE)

        // A null or empty message keeps whatever secondary text the layout already has.
        if (!TextUtils.isEmpty(msg)) {
            binding?.secondaryText?.text = msg
        }

        if (code != null && code == -2) {
            appConfigBiz = AppConfigPresenter(requireContext(), null)
            setUpdateMsg()
            binding?.primaryText?.setOnClickListener { appConfigBiz?.checkUpdateWithToast() }
        } else if (code != null && code == -1 ||
            code != null && code == 11207
        ) {
            setDetailMsg(LottoUtils.currentSupportType())
        } else {
            setDetailMsg(clearInfo(code ?: 0))
        }

        initListener(binding)
    }

    private fun initListener(binding: FragmentLottoPicDetectExceptionBinding?) {
        binding?.checkOrShareView?.config(
            retryListener = {
                (activity as? LottoPicDetectActivity)?.restoreToTakePhoto()
            },
            checkListener = {
                ARouter.getInstance().build("/app/mainTab")
                    .withString("tabId", "digital").navigation()
                it.postDelayed({
                    // This runs 100 ms after the route request: the tab event is posted first,
                    // then the host activity is finished.
                    EventBusHelper.getInstance().post(DigitalLotteryTabEventMessage("open", ""))
                    activity?.finish()
                }, 100)
            },
            shareListener = null
        )
    }

    private fun setUpdateMsg() {
        val spannableString =
            SpannableString("您可以点击“检测更新”进行版本升级，\n支持更多彩种开奖识别")
        // 高亮部分的起始位置
        val startIndex = "您可以点击“检测更新”进行版本升级，\n支持更多彩种开奖识别".indexOf("检测更新")
        // 高亮部分的结束位置
        val endIndex = startIndex + 4
        // endIndex is startIndex plus the four characters of 检测更新. indexOf returns 6, so red
        // covers characters 6 up to 10, exclusive.
        val colorSpan = ForegroundColorSpan(Color.RED)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.primaryText?.text = spannableString
    }

    private fun setDetailMsg(msg: String) {
        binding?.primaryText?.text = msg
    }

    /**
     * Maps a recognition code to the field named in the retake hint, e.g. 11204 gives
     * 请重新拍摄彩票，并保持期号清晰可见; any other code, 0 included, leaves the gap empty.
     */
    private fun clearInfo(code: Int): String {
        val msg = when (code) {
            11202 -> "彩种"
            11203 -> "玩法"
            11204 -> "期号"
            11205 -> "号码"
            else -> ""
        }
        return "请重新拍摄彩票，并保持${msg}清晰可见"
    }
}
