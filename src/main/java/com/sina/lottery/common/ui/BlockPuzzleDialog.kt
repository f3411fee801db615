/*
 * A centred slide-puzzle dialog: on creation it inflates its layout, shows a default bitmap, then
 * fetches puzzle data through SlideImgBiz. The fetched Base64 images go into dragImageView, whose
 * drag listener passes the slide distance to KeyReportBiz together with the captchaKey and tileY
 * stored by the latest fetch. A success plays the success state, notifies the results listener and
 * closes the dialog one second later; a failure resets the view and fetches a new puzzle. Because
 * verifySlide reads the shared captchaKey and tileY fields, a slide report needs a completed fetch
 * first.
 */
package com.sina.lottery.common.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.sina.lottery.common.R
import com.sina.lottery.common.bitmap.ImageUtil
import com.sina.lottery.common.captcha.KeyReportBiz
import com.sina.lottery.common.captcha.KeyReportCallback
import com.sina.lottery.common.captcha.SlideImgBiz
import com.sina.lottery.common.captcha.SlideImgCallback
import com.sina.lottery.common.entity.SlideImgEntity

/**
 * The dialog is built with R.style.puzzle_dialog, and mContext must be an Activity because init
 * casts it to read the screen width.
 */
class BlockPuzzleDialog @JvmOverloads constructor(mContext: Context, themeResId: Int = 0) : Dialog(
    mContext, R.style.puzzle_dialog
) {
    private val tagName: String = "BlockPuzzleDialog"
    private var deleteView: TextView? = null
    private var refreshView: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var dragImageView: DragImageView? = null
    private var handler: Handler? = null
    private var token: String = ""
    private var sessionId: String = ""
    /**
     * Filled in by each successful fetch and sent back with every slide report.
     */
    var captchaKey: String = ""
    /**
     * The vertical tile position from the fetch, reported unchanged with the horizontal distance.
     */
    var tileY: Int = 0
    private var extra: String = ""

    /** 监听数据 */
    private var resultsListener: OnResultsListener? = null

    init {
        // 设置window属性
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Precondition: a non-Activity context makes this cast throw ClassCastException.
        val activity = mContext as Activity
        val lp = window!!.attributes
        val defaultDisplay = activity.windowManager.defaultDisplay // 获取屏幕宽、高用
        // Integer maths, e.g. a 1080 px screen gives 1080 * 99 / 100 = 1069 px.
        lp.width = defaultDisplay.width * 99 / 100 // 宽度设置为屏幕的0.99
        window!!.attributes = lp
        setCanceledOnTouchOutside(false) // 点击外部不消失
    }

    /**
     * 显示拼图窗体
     */
    private fun showPuzzle() {
        dragImageView?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
    }

    /**
     * 显示加载窗体
     */
    private fun showLoading() {
        dragImageView?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * 验证滑动后滚动到的X轴位置
     *
     * @param moveLeftDistance 滑动到的X轴位置
     */
    private fun verifySlide(moveLeftDistance: Int) {
        // 初始化业务类，并上报滑动后的距离
        val biz = KeyReportBiz(context, object : KeyReportCallback {
            override fun onSuccess() {
                // 滑块匹配成功
                dismissDelayed()
                // The listener hears of success at once, while the dismiss waits one second.
                resultsListener?.onSuccess()
            }

            /**
             * 滑块匹配失败
             */
            override fun onFail() {
                // 重新加载图片
                reloadPuzzle()
            }
        })
        // Uses the key and tileY from the most recent fetch; the callbacks above choose between
        // closing and reloading.
        biz.reportKey(captchaKey, moveLeftDistance, tileY)
    }

    /**
     * 重载拼图
     */
    private fun reloadPuzzle() {
        dragImageView?.onVerifyFail()
        // The reload replaces captchaKey and tileY, so the next attempt is verified against a
        // fresh puzzle.
        loadSlideData()
    }

    /**
     * 延迟关闭图片拼图
     */
    private fun dismissDelayed() {
        dragImageView?.onVerifySuccess()
        // Posted on the main-looper handler, so the dismiss runs on the UI thread.
        postDelayedRun({ this@BlockPuzzleDialog.dismiss() }, 1000) // 延迟1秒关闭窗口
    }

    /**
     * 显示拼图窗体
     */
    private fun showReady() {
        dragImageView?.setSBUnMove(false) // 配置不可滑动
        dragImageView?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
    }

    /**
     * 加载拼图图片
     *
     * @param masterImg 主图
     * @param tileImg 拼图
     */
    private fun loadPuzzleImages(masterImg: String, tileImg: String, tileXPos: Int, tileYPos: Int) {
        // 加载图片
        val masterImgBMP = ImageUtil.decodeBase64ToBitmap(masterImg)
        val tileImgBMP = ImageUtil.decodeBase64ToBitmap(tileImg)
        // If either image fails to decode, the method returns early: dragImageView keeps its
        // earlier bitmaps and no drag listener is bound, yet the caller still calls showPuzzle.
        if (masterImgBMP == null || tileImgBMP == null) {
            return
        }
        // 初始化拼图对象
        dragImageView?.setUp(masterImgBMP, tileImgBMP, tileXPos, tileYPos)
        // Called after setUp so that sliding is set on the freshly loaded images.
        dragImageView?.setSBUnMove(true)

        // 绑定滑块滑动监听
        bindDragListener()
    }

    /**
     * 加载滑动验证数据
     */
    private fun loadSlideData() {
        // 显示加载窗体
        showLoading()

        // 初始化业务类，并查询配置项
        val biz = SlideImgBiz(context, object : SlideImgCallback {
            // The key and tileY are stored before the images load, so any drag after binding
            // reports these new values.
            override fun onSlideImgLoaded(slideImgEntity: SlideImgEntity) {
                // 校验码标识
                captchaKey = slideImgEntity.captchaKey
                // 垂直坐标
                tileY = slideImgEntity.tileY
                // 加载拼图图片
                loadPuzzleImages(
                    slideImgEntity.masterImg,
                    slideImgEntity.tileImg,
                    slideImgEntity.tileX,
                    slideImgEntity.tileY
                )

                // 显示拼图窗体
                showPuzzle()
            }

            // On a failed fetch the view is shown with setSBUnMove(false), the same state as the
            // default image.
            override fun onFail() {
                // 显示拼图窗体
                showReady()
                showPuzzle()
            }
        })
        // The progress bar stays visible until one of the callbacks above runs.
        biz.fetchSlideImg()
    }

    /**
     * 绑定滑块拖曳监听
     */
    fun bindDragListener() {
        // Each successful load sets the listener again; every reported distance goes straight to
        // verifySlide.
        dragImageView?.setDragListenner(object : DragImageView.DragListener {
            override fun onDrag(distance: Int) {
                verifySlide(distance)
            }
        })
    }

    /**
     * setContentView must come before the findViewById calls, and the default image is set up
     * before the first fetch so the view has bitmaps while loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 填充布局
        setContentView(R.layout.dialog_block_puzzle)
        // 绑定页面元素
        this.deleteView = findViewById<View>(R.id.tv_delete) as TextView?
        this.refreshView = findViewById<View>(R.id.tv_refresh) as ImageView?
        this.progressBar = findViewById<View>(R.id.rl_pb) as ProgressBar?
        this.dragImageView = findViewById<View>(R.id.dragView) as DragImageView?

        // 绑定页面事件
        deleteView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        refreshView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Fetches a new puzzle whatever the current state, which also replaces captchaKey.
                loadSlideData()
            }
        })

        // 默认图片
        val defaultBmp = ImageUtil.loadResourceBitmap(context, R.drawable.bg_default)
        // defaultBmp!! throws if the resource fails to decode; the same bitmap serves as both
        // master and tile, placed at 0,0.
        dragImageView?.setUp(defaultBmp!!, defaultBmp, 0, 0)
        dragImageView?.setSBUnMove(false)

        // 加载拼图数据
        loadSlideData()
    }

    /**
     * 执行postDelayed的run任务
     */
    fun postDelayedRun(run: Runnable, delayMillis: Int) {
        // The handler is created lazily on first use and reused for later posts.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler!!.postDelayed(run, delayMillis.toLong())
    }

    fun getResultsListener(): OnResultsListener? {
        return resultsListener
    }

    fun setResultsListener(onResultsListener: OnResultsListener) {
        this.resultsListener = onResultsListener
    }

    /* ----------------------------------------------------- */
    // 自定义接口
    /* ----------------------------------------------------- */
    interface OnResultsListener {
        /**
         * Called once for each successful verification, before the delayed dismiss.
         */
        fun onSuccess()
    }
}
