/*
 * Shows the result of a lottery-ticket picture check, passed in as a parcelable bean.
 * onViewCreated wires the retake and share actions, then initData reads the bean from the
 * arguments and fills the top result panel, the type/game/issue header, the drawn balls and the
 * user's numbers. The result code picks whether winView or notWinView is shown, and "0" also hides
 * the drawn-ball section. Every step uses binding, which onCreateView assigns, so they all must
 * run after it. Instances should come from newInstance so the bean is stored under "result_key".
 */
package com.sina.lottery.gai.lotto.lotto_pic_detect.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sina.lottery.common.bitmap.ImageUtil
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentLottoPicResultBinding
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.BallTypeAndResult
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.LottoPicCheckResultBean
import com.sina.lottery.gai.lotto.lotto_pic_detect.entity.PrizeDetailBean
import com.sina.lottery.gai.lotto.utils.LottoUtils
import com.sina.lottery.gai.lotto.utils.RedBlueBallWithHitUtils

class LottoPicDetectSuccessFragment : BaseFragment() {

	lateinit var binding: FragmentLottoPicResultBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflated with no parent and attachToRoot false; the fragment manager attaches the
		// returned root itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lotto_pic_result, null, false)
		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		if (binding != null) {
			binding.unbind()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initListener()
		initData()
	}

	@SuppressLint("CheckResult")
	private fun initData() {
		// If the argument is missing, nothing is filled and every view keeps its layout defaults.
		val resultBean = arguments?.getParcelable("result_key") as LottoPicCheckResultBean?
		if (resultBean != null) {
			setTopResultView(
				resultBean.result,
				resultBean.ballsPrizes,
				resultBean.totalPrizeAmount
			)
			setLottoTypeGameAndIssue(
				resultBean.lottoTypeCn,
				resultBean.gameTypeCn,
				resultBean.issueNo
			)
			// Result "0" means not yet drawn, so there are no drawn balls to show.
			if (resultBean.result == "0") {
				//not open
				binding.thirdLinearLayout.visibility = View.GONE
			} else {
				binding.thirdLinearLayout.visibility = View.VISIBLE
				//prize ball
				setPrizeBall(resultBean.lottoType, resultBean.redResults, resultBean.blueResults)
			}
			//my number
			dealMyNumber(
				resultBean.lottoType,
				resultBean.gameType,
				resultBean.ballsPrizes
				)
		}

	}

	private fun dealMyNumber(
		lottoType: String,
		gameType: String,
		ballsPrizes: List<BallTypeAndResult>?
	) {
		// A null or empty list hides the user-number view completely.
		if (ballsPrizes.isNullOrEmpty()) {
			binding.userNumberView.visibility = View.GONE
		} else {
			binding.userNumberView.visibility = View.VISIBLE
			binding.userNumberView.configMyNumber(lottoType,gameType,ballsPrizes)
		}
	}

	private fun setLottoTypeGameAndIssue(lottoTypeCn: String?, gameTypeCn: String?, issueNo: String?) {
		// Builds "type-game", for example "A" and "B" give "A-B". An empty game type leaves just
		// the type.
		val sb = StringBuilder()
		sb.append(lottoTypeCn)
		if (!TextUtils.isEmpty(gameTypeCn)) {
			sb.append("-")
			sb.append(gameTypeCn)
		}
		binding.subtitleText?.text = sb

		//期号
		if (!TextUtils.isEmpty(issueNo)) {
			binding.titleText?.text = "第${issueNo}期"
		}
	}

	/**
	 * Flattens the prize details of all ball groups, in order, skipping null or empty ones. For
	 * example, groups holding 2, 0 and 1 details give a list of 3.
	 */
	private fun getPrizeListFormBall(ballsPrizes: List<BallTypeAndResult>):List<PrizeDetailBean>{
		val list = mutableListOf<PrizeDetailBean>()

		for (ball in ballsPrizes){
			if (!ball.prizeDetails.isNullOrEmpty()){
				list.addAll(ball.prizeDetails)
			}
		}

		return list
	}

	/**
	 * 1:命中
	 * 2:命中并领奖
	 * -1:未中奖
	 * 0:未开奖
	 * */
	fun setTopResultView(
		result: String,
		ballsPrizes: List<BallTypeAndResult>?,
		totalPrizeAmount: String
	) {
		// Any other code changes nothing. Codes "1" and "2" with null ballsPrizes also leave both
		// views as they were.
		when (result) {
			"1" -> {
				//hit but don't know money
				if (ballsPrizes != null) {
					setWinViewNotKnowMoney(getPrizeListFormBall(ballsPrizes))
				}
			}
			"2" -> {
				//hit and get money
				if (ballsPrizes != null) {
					setWinViewWithMoney(getPrizeListFormBall(ballsPrizes), totalPrizeAmount)
				}
			}
			"-1" -> {
				setNotWin()
			}
			"0" -> {
				setNotOpen()
			}
		}
	}

	private fun setNotOpen() {
		binding.winView.visibility = View.GONE
		binding.notWinView.visibility = View.VISIBLE
		// true selects the not-drawn look of the shared view; setNotWin passes false for a plain
		// loss.
		binding.notWinView.config(true)
	}

	private fun setNotWin() {
		binding.winView.visibility = View.GONE
		binding.notWinView.visibility = View.VISIBLE
		binding.notWinView.config(false)
	}

	private fun setWinViewNotKnowMoney(prizeDetails: List<PrizeDetailBean>) {
		binding.winView.visibility = View.VISIBLE
		binding.notWinView.visibility = View.GONE
		// The amount is unknown here, so an empty string is passed with the flag false.
		binding.winView.config(prizeDetails, false, "")
	}

	private fun setWinViewWithMoney(prizeDetails: List<PrizeDetailBean>, totalPrizeAmount: String) {
		binding.winView.visibility = View.VISIBLE
		binding.notWinView.visibility = View.GONE
		binding.winView.config(prizeDetails, true, totalPrizeAmount)
	}

	private fun setPrizeBall(
		lottoType: String,
		redNumbers: List<String>,
		blueNumbers: List<String>
	) {
		// The grid column count depends on the lottery type and sets the layout of the ball list.
		val gridCount = LottoUtils.getGridCountByLottoType(lottoType)

		val utils = RedBlueBallWithHitUtils()
		utils.setPrizeBallRv(requireContext(), binding.rvPrizeBall,redNumbers,blueNumbers,gridCount)
	}

	fun initListener() {
		//重新识别 & 晒图分享
		binding.checkOrShareView.config({
			//重新识别
			(activity as LottoPicDetectActivity).restoreToTakePhoto()
		}, null,{
			// Captures the whole content area as a bitmap for the composite share picture.
			val bitmap = ImageUtil.captureView(binding.llAllContent)
			(activity as LottoPicDetectActivity).showCompositePicFragment(bitmap)
		})
	}

	companion object {

		/**
		 * Must match the literal key that initData reads.
		 */
		const val result_key = "result_key"
		fun newInstance(resultBean: LottoPicCheckResultBean): LottoPicDetectSuccessFragment {
			val args = Bundle()
			args.putParcelable(result_key,resultBean)
			val fragment = LottoPicDetectSuccessFragment()
			fragment.arguments = args
			return fragment
		}
	}
}
