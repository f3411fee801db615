/*
 * Shows the VIP guide page: a configured example image, up to three questions, an open-VIP button,
 * a top status view and four entry buttons. onViewCreated binds fixed text, loads the config,
 * wires the buttons, shows the top view as status "-1", requests the VIP state, and registers the
 * login receiver and the pay result launcher. The state can come from three places: VipStateBiz, a
 * login broadcast, or the result of LottoVipPayActivity. All of them pass through applyVipState,
 * which updates vipStateStr, the field that the button routes and view bindings read.
 */
package com.sina.lottery.gai.vip.ui.lotto

import com.sina.lottery.base.router.RouterUtils
import com.sina.lottery.base.router.service.IUserService
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.base.utils.rank_utils.*
import com.sina.lottery.common.frame.BroadcastUtil
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ActivityLottoVipGuideBinding
import com.sina.lottery.gai.vip.adapter.QuestionAndAnswerAdapter
import com.sina.lottery.gai.vip.callback.LottoVipConfigListener
import com.sina.lottery.gai.vip.callback.LottoVipStateListener
import com.sina.lottery.gai.vip.entity.lotto.LottoVipConfigBean
import com.sina.lottery.gai.vip.entity.lotto.LottoVipStateBean
import com.sina.lottery.gai.vip.presenter2.LottoVipConfigBiz
import com.sina.lottery.gai.vip.presenter2.VipStateBiz

class LottoVipFragment : BaseFragment() {
    /**
     * Taken once when the fragment is constructed and then reused by every login check.
     */
    private val userService: IUserService = RouterUtils.getUserService()
    private var binding: ActivityLottoVipGuideBinding? = null
    /**
     * Default status until a state is applied; only applyVipState changes it.
     */
    private var vipStateStr = "-1"
    private val tag: String = "LottoVipFragment"
    /**
     * Only a broadcast seen while logged in triggers a refresh. A logout broadcast leaves the
     * shown state and vipStateStr as they are.
     */
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "login_status_changed" -> {
                    //登录成功
                    if (userService.isLoggedIn()) {
                        refreshVipState()
                    }
                }
            }
        }
    }
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * goToVipPay launches through a nullable call, so a tap before this runs starts nothing. On
     * RESULT_OK, a LottoVipStateBean under "KEY_LOTTO_VIP_STATE" is applied directly; if that
     * extra is missing, nothing changes.
     */
    private fun registerResultLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        LogUtils2.debug(tag, "OK")
                        val intent = result.data
                        // 获取传递过来的数据
                        val lottoVipStateBean =
                            intent?.getParcelableExtra<LottoVipStateBean>("KEY_LOTTO_VIP_STATE")
                        if (lottoVipStateBean != null) {
                            applyVipState(lottoVipStateBean)
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        LogUtils2.debug(tag, "cancel")
                    }
                }
            }
    }

    /**
     * Binds the open-VIP view with no config, using whatever vipStateStr holds.
     */
    private fun showNotLoginView() {
        binding?.openVip?.bind(null, vipStateStr, true)

    }

    private fun registerLoginReceiver() {
        BroadcastUtil.getRegisterBuilder().addAction("login_status_changed")
            .setReceiver(loginReceiver).register()
    }


    /**
     * The config can arrive before or after the state, so the open-VIP view is bound with
     * vipStateStr as it stands at that moment. Its callback opens the pay page.
     */
    private fun bindGuideConfig(bean: LottoVipConfigBean) {
        binding?.run {
            produceExample?.setImageURI(bean.lottoVipProduceExampleUrl)
        }
        bindQuestions(bean)
        binding?.openVip?.bind(bean, vipStateStr, true) {
            goToVipPay()
        }
    }

    /**
     * With a null bean the status falls back to "-1". This is the case at view creation, before
     * any state is known.
     */
    private fun updateTopView(bean: LottoVipStateBean?) {
        val status = bean?.status ?: "-1"
        binding?.run {
            topView?.bind(status, bean) {
                goToVipPay()
            }
        }
    }

    private fun initListener() {
        binding?.sevenBlock?.run {
            freeDocs.setOnClickListener {
                ARouter.getInstance().build("/lottoVip/lottoVipFreeDocsPage")
                    .withString("KEY_VIP_STATE_STR", vipStateStr)
                    .navigation()
            }
            xuanHao.setOnClickListener {
                ARouter.getInstance().build("/lottoVip/lottoVipXuanHaoPage")
                    .withString("KEY_VIP_STATE_STR", vipStateStr)
                    .navigation()
            }
            couponPackage.setOnClickListener {
                ARouter.getInstance().build("/lottoVip/lottoVipCouponPackagePage")
                    .withString("KEY_VIP_STATE_STR", vipStateStr)
                    .navigation()
            }
            customerService.setOnClickListener {
                ARouter.getInstance().build("/lottoVip/vipKeFu")
                    .withString("KEY_VIP_STATE_STR", vipStateStr)
                    .navigation()
            }
        }
    }


    /**
     * The shown items are the same objects as the first entries of questionList, because
     * toMutableList copies only the list.
     */
    private fun bindQuestions(bean: LottoVipConfigBean) {
        val questionList = bean.questionList
        // Questions show whenever there is at least one. The first three are shown and the full
        // list goes to the more-questions page.
        if (questionList != null && questionList.isNotEmpty()) {
            val newList = questionList.take(3)
            val adapter = QuestionAndAnswerAdapter(newList.toMutableList())
            adapter.setOnItemClickListener { _, _, position ->
                val bean = newList[position]
                bean.isOpen = !bean.isOpen
                adapter.notifyItemChanged(position)
            }
            val linearLayoutManager = LinearLayoutManager(context)
            binding?.apply {
                this.questionList?.adapter = adapter
                this.questionList?.layoutManager = linearLayoutManager
                adapter.notifyDataSetChanged()
                moreQuestions?.setTitle("更多问题")
                moreQuestions.setOnClickListener {
                    ARouter.getInstance().build("/lottoVip/questionAndAnswer")
                        .withParcelableArrayList(
                            "KEY_QUESTION_LIST_KEY",
                            questionList as ArrayList<out Parcelable>
                        )
                        .navigation()
                }
            }
        }
    }

    /**
     * Each line passes the same literal both as the source text and inside the builder.
     */
    private fun bindBlockText() {
        binding?.sevenBlock?.let { sevenBlock ->
            sevenBlock.descText1.setText(
                applyDigitColorAndSize(
                    "此专区内方案每日可免费解锁1篇",
                    SpannableStringBuilder("此专区内方案每日可免费解锁1篇"),
                    1f,
                    ContextCompat.getColor(requireContext(), R.color.color_33)
                )
            )

            sevenBlock.descText2.setText(
                applyDigitColorAndSize(
                    "月卡赠1张 | 季卡赠\n3张 | 年卡赠12张",
                    SpannableStringBuilder("月卡赠1张 | 季卡赠\n3张 | 年卡赠12张"),
                    1f,
                    ContextCompat.getColor(requireContext(), R.color.color_33)
                )
            )

        }
    }

    /**
     * Nothing loads when the fragment is detached. A failed load leaves the image, the questions
     * and the open-VIP view unbound.
     */
    private fun loadGuideConfig() {
        context?.let {
            LottoVipConfigBiz(it, object : LottoVipConfigListener {
                override fun onConfigLoaded(configBean: LottoVipConfigBean) {
                    bindGuideConfig(configBean)
                }

                override fun onLoadFailed() {

                }
            }).loadConfig()
        }
    }

    /**
     * The result of this launch is handled by the launcher registered in registerResultLauncher.
     */
    private fun goToVipPay() {
        // 创建 Intent 对象
        val intent = Intent(requireContext(), LottoVipPayActivity::class.java)
        // 设置 Intent 的 Key-Value
        intent.putExtra("KEY_IS_FROM_VIP_CENTER", true)
        // 通过 ResultLauncher 启动 LottoVipPayActivity
        resultLauncher?.launch(intent)
    }

    companion object FACTORY {
        /**
         * Returns a fragment with an empty argument bundle.
         */
        fun create(): LottoVipFragment {
            // 创建 Bundle 对象
            val bundle = Bundle()
            val lottoVipFragment = LottoVipFragment()
            // 设置参数到 Fragment 的参数 Bundle 中
            lottoVipFragment.arguments = bundle
            return lottoVipFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_lotto_vip_guide,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding only when the fragment itself is destroyed, not in onDestroyView.
        binding?.unbind()
    }

    override fun onDestroyView() {
        // Paired with registerLoginReceiver in onViewCreated.
        BroadcastUtil.unregisterBroadcast(loginReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBlockText()
        loadGuideConfig()
        initListener()
        updateTopView(null)
        // The state request starts before the login receiver exists, so a login change during this
        // window is caught only by this request.
        refreshVipState()
        // The receiver is registered each time the view is created and unregistered in
        // onDestroyView.
        registerLoginReceiver()
        registerResultLauncher()
    }

    /**
     * When logged in, the state arrives asynchronously; a failure is ignored and keeps the last
     * vipStateStr. When logged out, only the open-VIP view is rebound, and vipStateStr keeps its
     * previous value.
     */
    fun refreshVipState() {
        if (userService.isLoggedIn()) {
            VipStateBiz(requireContext(), object : LottoVipStateListener {
                override fun onVipState(state: LottoVipStateBean) {
                    applyVipState(state)
                }

                override fun getVipStateFail() {


                }
            }).loadVipState()
        } else {
            showNotLoginView()
        }
    }


    fun applyVipState(lottoVipStateBean: LottoVipStateBean) {
        // Set first, so the top view, the visibility update and any later navigation all see the
        // new status.
        vipStateStr = lottoVipStateBean.status
        updateTopView(lottoVipStateBean)
        binding?.openVip?.updateVisibility(vipStateStr)

    }
}
