/*
 * Hosts the ticket photo check as a fragment stack in frame_content. LottoTakePicFragment is added
 * first with no back-stack entry. toUpLoadFragment replaces it with LottoPicUploadFragment under
 * the named entry TO_SECOND_FRAGMENT. toDetectSuccessFragment or toDetectExceptionFragment then
 * adds an unnamed entry on top. Back handling and restoreToTakePhoto pop to before the named
 * entry, so the user returns to the camera rather than the upload step. The share icon is hidden
 * only while the upload fragment is current.
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sina.lottery.common.bitmap.ScorePopupHelper
import com.sina.lottery.common.share.WeChatShareHelper
import com.sina.lottery.common.ui.BaseActivity
import com.sina.lottery.common.ui.applyImmersiveStatus
import com.sina.lottery.common.ui.setMarginTop
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoPicDetectBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.LottoPicCheckResultBean

/**
 * 拍票查奖
 * */
@Route(path = "/lottoTool/picDetectTool", extras = 1)
class LottoPicDetectActivity : BaseActivity() {

    private var binding: ActivityLottoPicDetectBinding? = null
    /**
     * Back-stack name of the upload step; popping it inclusive removes that step and anything
     * added over it, leaving the camera fragment.
     */
    private val transactionNameToSecond = "TO_SECOND_FRAGMENT"
    /**
     * Set once a detection result arrives; leaving the screen afterwards records a flag in
     * ScorePopupHelper.
     */
    private var detectNetSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveStatus()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lotto_pic_detect)
        initTitle(binding)
        initFragments(binding)
        addFragmentBackListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    private fun addFragmentBackListener() {
        // Runs after every push or pop, so the share icon follows whichever fragment ends up in
        // frame_content.
        supportFragmentManager.addOnBackStackChangedListener {
            supportFragmentManager.findFragmentById(R.id.frame_content).let {
                if (it is LottoPicUploadFragment) {
                    setShareViewVisible(false)
                } else {
                    setShareViewVisible(true)
                }
            }
        }
    }

    private fun initFragments(binding: ActivityLottoPicDetectBinding?) {
        binding?.let {
            setShareViewVisible(true)
            val fragment = LottoTakePicFragment.newInstance()
            // Not added to the back stack, so the camera fragment stays at the base and popping
            // never removes it.
            supportFragmentManager?.beginTransaction()?.add(
                R.id.frame_content,
                fragment, LottoTakePicFragment::class.simpleName
            )?.commit()
        }
    }

    private fun initTitle(binding: ActivityLottoPicDetectBinding?) {
        binding?.let {
            val statusHeight = it.llTopView.toolbar
            statusHeight.setMarginTop()
            it.llTopView.titleView.text = "拍票查奖"
            it.llTopView.backView.setOnClickListener { onBackPressed() }
            it.llTopView.shareView.setBackgroundResource(R.drawable.shareicon)
            it.llTopView.shareView.setOnClickListener {
                WeChatShareHelper().openShareActivity(
                    this,
                    getString(R.string.create_game),
                    "",
                    "https://lottery.example/ai/app/download/shoot.d.html",
                    "",
                    4,
                    null
                )
            }
        }
    }

    private fun setShareViewVisible(isShow: Boolean) {
        binding?.let {
            if (isShow) {
                it.llTopView.shareView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the toolbar layout unchanged while the icon is
                // hidden.
                it.llTopView.shareView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume to keep the screen in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onBackPressed() {
        supportFragmentManager.let {
            // Two entries means the upload step plus a result: the inclusive named pop drops both
            // and shows the camera again. With more than two, only the top entry is popped.
            if (it.backStackEntryCount > 1) {
                if (it.backStackEntryCount == 2) {
                    //回到拍摄后的拍照页面
                    it.popBackStack(
                        transactionNameToSecond,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                } else {
                    it.popBackStack()
                }
            } else {
                // With one entry the default handling pops the upload step; with none it leaves
                // the activity. In both cases the flag is set first once a result has arrived.
                if (detectNetSuccess) {
                    ScorePopupHelper.instance.setFlagTypeTwo(true)
                    super.onBackPressed()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Called by the exception screen's retry action; drops the upload and result entries in one
     * step.
     */
    fun restoreToTakePhoto() {
        supportFragmentManager.popBackStack(
            transactionNameToSecond,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * 转换到第二个界面--拍照后的判断界面
     * */
    fun toUpLoadFragment(picPath: String, skipNetTask: Boolean) {
        setShareViewVisible(false)
        // commitAllowingStateLoss lets this run even after state is saved, at the cost of the
        // change being lost if the activity is later restored.
        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.frame_content, LottoPicUploadFragment.newInstance(picPath, skipNetTask))
            it.addToBackStack(transactionNameToSecond)
            it.commitAllowingStateLoss()
        }
    }

    /**
     * 转换到第三个界面--识别成功和异常
     * */

    fun toDetectSuccessFragment(bean: LottoPicCheckResultBean) {
        // Stays true for the rest of this activity, even after the user goes back to retake.
        detectNetSuccess = true
        setShareViewVisible(true)
        supportFragmentManager.beginTransaction().let {
            it.replace(
                R.id.frame_content,
                LottoPicDetectSuccessFragment.newInstance(bean)
            )
            it.addToBackStack(null)
            it.commitAllowingStateLoss()
        }
    }

    fun toDetectExceptionFragment(code: Int, msg: String) {
        setShareViewVisible(true)
        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.frame_content, LottoDetectExceptionFragment.newInstance(code, msg))
            it.addToBackStack(null)
            it.commitAllowingStateLoss()
        }

    }

    /**
     * 展示合成图像的dialog
     * */
    fun showCompositePicFragment(bitmap: Bitmap) {
        val dialogFragment = CompositePicDialogFragment.newInstance(bitmap)
        // Shown as a dialog over the current fragment, outside the frame_content back stack.
        dialogFragment.show(supportFragmentManager, "dialog_tag")

    }
}
