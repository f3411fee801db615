/*
 * Shows randomly generated lottery number groups for one of two games, chosen once from the
 * fragment arguments. The user picks a group count and a red+blue ball combination in list
 * dialogs; the chosen positions are kept per game and written into two labels, and generation
 * later reads the counts back from those labels' text. Generated groups live in ballGroupList,
 * which the adapter shares, so each change is followed by a notify and usually by
 * updateListAndCompute, which splits every group into red and blue numbers and hands them to
 * viewBalls. The visibility of tvCreateRandom works as a state flag: while it is visible nothing
 * has been generated yet, and once it is hidden a dialog choice regenerates the list at once.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.common.bitmap.LotteryBallFactory
import com.sina.lottery.common.entity.BallTypeAndNumberItemBean
import com.sina.lottery.common.entity.GroupBallBean
import com.sina.lottery.common.entity.GroupBallRedBlueListBean
import com.sina.lottery.common.entity.TitleWithSelectBean
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.common.ui.SelectRvDialogFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.FragmentRandomSelectNumberBinding
import com.sina.lottery.gai.lotto.adapter.ChangeOrDeleteListener
import com.sina.lottery.gai.lotto.adapter.GroupBallListAdapter
import com.sina.lottery.gai.lotto.handle.BallsControllers

class RandomSelectNumberFragment : BaseFragment(), ChangeOrDeleteListener {

    /**
     * Null until onCreateView; every use goes through ?. so calls made before the view exists do
     * nothing.
     */
    var binding: FragmentRandomSelectNumberBinding? = null

    /**
     * Set from the arguments in onViewCreated, which must happen before any label or dialog reads
     * it.
     */
    private var isSSQ: Boolean = true// 当前默认的是双色球
    /**
     * Index into groupNumIntList and listGroupNumArr; the default 1 selects "机选5组". Each game
     * keeps its own position.
     */
    private var posGroupNumSSQ = 1// 当前的默认的组数选项
    private var posGroupNumDLT = 1
    private val groupNumIntList = listOf(1, 5, 10)
    /**
     * The group count is parsed back from this label text by BallsControllers.getGroupNumFromStr,
     * so the wording here and that parser have to agree.
     */
    private val listGroupNumArr = listOf("机选${groupNumIntList[0]}组", "机选${groupNumIntList[1]}组", "机选${groupNumIntList[2]}组")//组数数组
    /**
     * Index into listGroupArrSSQ or listGroupArrDLT, whose entries are written as red+blue, e.g.
     * "6+1".
     */
    private var posGroupSSQ = 0// 当前默认的组合选项
    private var posGroupDLT = 0
    private val listGroupArrSSQ = listOf("6+1", "6+2", "7+1", "7+2", "8+1", "8+2")
    private val listGroupArrDLT = listOf("5+2", "6+2", "7+2", "8+2", "5+3", "6+3", "7+3")

    // 球的集合
    private val ballGroupList = ArrayList<GroupBallBean>()
    /**
     * The adapter holds this same list instance and reports change and delete clicks back to this
     * fragment.
     */
    private val adapter = GroupBallListAdapter(ballGroupList, this)

    /**
     * 替换一组
     */
    private fun changeOneGroup(position: Int) {
        // The counts come from the combination label shown now, so a replaced group follows the
        // current selection, not the counts of the group it replaces.
        binding?.apply {
            val groupInfo = tvGroupInfo.text.toString()
            val redNumInt = BallsControllers.getRedCountFromGroup(groupInfo)
            val blueNumInt = BallsControllers.getBlueCountFromGroup(groupInfo)

            // position comes from the adapter callback and must be a valid index into
            // ballGroupList.
            ballGroupList[position] = LotteryBallFactory.buildGroup(isSSQ, redNumInt, blueNumInt)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 创建一组或者多组机选号
     */
    private fun createOrChangeRandomGroup() {
        binding?.apply {
            val groupNumInt = BallsControllers.getGroupNumFromStr(tvGroupNum.text.toString())//组数
            // A count of zero or less leaves the current list untouched.
            if (groupNumInt > 0) {
                val groupInfo = tvGroupInfo.text.toString()
                val redNumInt = BallsControllers.getRedCountFromGroup(groupInfo)
                val blueNumInt = BallsControllers.getBlueCountFromGroup(groupInfo)

                LogUtils2.log("sjp", "group:$groupNumInt ---red $redNumInt  ----blue $blueNumInt ")

                // The new groups replace the whole list rather than being appended to it.
                val list = LotteryBallFactory.buildGroups(isSSQ, groupNumInt, redNumInt, blueNumInt)
                updateRv(list)
                // Must run after updateRv because it reads ballGroupList.
                updateListAndCompute()
            }

        }
    }

    private fun dialogItemSelected() {
        // While the prompt is visible, a dialog choice only updates the labels; once it is hidden,
        // the existing groups are rebuilt with the new settings.
        val showing = binding?.tvCreateRandom?.visibility == View.VISIBLE //提示还为隐藏的状态
        if (!showing) {
            createOrChangeRandomGroup()
        }
    }

    companion object {

        /**
         * The key stored here is read back in onViewCreated.
         */
        fun newInstance(isSSQ: Boolean): RandomSelectNumberFragment {
            val data = Bundle().apply {
                putBoolean("KEY_IS_SSQ", isSSQ)
            }
            return RandomSelectNumberFragment().apply { arguments = data }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.viewAddOrDel?.showOrNot()
    }

    /**
     *分离 红 蓝 当前组
     */
    private fun divideRedBlue(group: GroupBallBean): GroupBallRedBlueListBean? {
        // Null or empty groups yield null, which updateListAndCompute skips.
        return if (group.list == null || group.list.isEmpty()) null
        else {
            val redList: ArrayList<String> = ArrayList()
            val blueList: ArrayList<String> = ArrayList()
            group.list.forEach {
                // Any element of another type makes this cast throw a ClassCastException.
                it as BallTypeAndNumberItemBean

                if (it.isRed) {
                    redList.add(it.number)
                } else {
                    blueList.add(it.number)
                }
            }

            GroupBallRedBlueListBean(redList, blueList)
        }
    }

    /**
     * true selects the group-count position, false the combination position, each taken for the
     * current game.
     */
    private fun getSelectedPos(groupNum: Boolean): Int {
        return if (groupNum) {
            if (isSSQ) posGroupNumSSQ else posGroupNumDLT
        } else {
            if (isSSQ) posGroupSSQ else posGroupDLT
        }
    }

    private fun initController() {
        binding?.apply {
            // The callback clears all groups and shows the prompt again, returning the screen to
            // its starting state.
            viewBalls.config(isSSQ, false) {
                ballGroupList.clear()
                adapter.notifyDataSetChanged()

                this@RandomSelectNumberFragment.binding?.tvCreateRandom?.visibility = View.VISIBLE
            }
        }
    }

    private fun initCreateRandomListener() {
        binding?.tvCreateRandom?.setOnClickListener {
            createOrChangeRandomGroup()
            // Hiding the prompt makes later dialog choices regenerate directly.
            it.visibility = View.GONE
        }
    }

    private fun initDialog(groupNum: Boolean) {
        val list = initDialogData(groupNum)
        val selectPos = getSelectedPos(groupNum)
        val dialog = SelectRvDialogFragment.newInstance(list, "", selectPos)
        dialog.setItemClickListener(object : SelectRvDialogFragment.ItemSelectListener {
            override fun onItemClicked(position: Int) {
                setSelectedPos(groupNum, position)
                if (groupNum) {
                    setGroupNumTv()
                } else {
                    setGroupInfoTv()
                }
                dialogItemSelected()
            }
        })

        // Clears the icon state that the row's click listener set when the dialog opened.
        dialog.setDismissListener {
            binding?.apply {
                if (groupNum) {
                    tvGroupNumIc.isSelected = false
                } else {
                    tvGroupInfoIc.isSelected = false
                }
            }
        }
        val manager = childFragmentManager
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        showDialogReal(manager, dialog)
    }

    private fun initDialogData(groupNum: Boolean): List<TitleWithSelectBean> {
        val list = ArrayList<TitleWithSelectBean>()
        val selectPos = getSelectedPos(groupNum)
        // The count options are shared by both games; the combination options differ per game.
        val sourceList =
            if (groupNum) listGroupNumArr else if (isSSQ) listGroupArrSSQ else listGroupArrDLT
        sourceList.forEachIndexed { index, s ->
            list.add(TitleWithSelectBean(s, index == selectPos))
        }
        return list
    }

    private fun initGroupInfo() {

        // The labels are filled before the listeners are attached, so the first generation reads
        // valid text.
        setGroupNumTv()
        setGroupInfoTv()
        initListener()
    }

    private fun initGroupInfoListener() {
        binding?.apply {
            llGroupInfo.setOnClickListener {
                initDialog(false)
                tvGroupInfoIc.isSelected = true
            }
        }

    }

    private fun initGroupNumListener() {
        binding?.apply {
            llGroupNum.setOnClickListener {
                initDialog(true)
                tvGroupNumIc.isSelected = true
            }
        }

    }

    private fun initListener() {
        initGroupNumListener()
        initGroupInfoListener()

        binding?.apply {
            tvAdd.setOnClickListener {
                // Both branches generate; the visible branch also hides the prompt, so after the
                // first tap the screen is in the generated state.
                val isVisible = tvCreateRandom.visibility == View.VISIBLE
                if (isVisible) {
                    tvCreateRandom.visibility = View.GONE
                    createOrChangeRandomGroup()
                } else {
                    //再生成
                    createOrChangeRandomGroup()
                }
            }
        }
    }

    private fun initRv() {
        binding?.apply {
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_random_select_number, null, false)
        return binding?.root
    }

    override fun onDeleteListener(position: Int) {
        binding?.apply {
            // position comes from the adapter and must be a valid index.
            ballGroupList.removeAt(position)
            adapter.notifyDataSetChanged()
            if (ballGroupList.isEmpty()) {
                // An empty list returns to the starting state, so the next dialog choice will not
                // regenerate.
                tvCreateRandom.visibility = View.VISIBLE
            }
            updateListAndCompute()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments this defaults to true; a Bundle missing the key returns false.
        isSSQ = arguments?.getBoolean("KEY_IS_SSQ") ?: true
        initGroupInfo()
        initController()
        initCreateRandomListener()
        initRv()
    }

    override fun onChangeGroupListener(position: Int) {
        changeOneGroup(position)
    }

    private fun setGroupInfoTv() {
        binding?.apply {
            if (isSSQ) {
                // For example, posGroupSSQ 0 shows "6+1", which changeOneGroup and
                // createOrChangeRandomGroup then read back.
                tvGroupInfo.text = listGroupArrSSQ[posGroupSSQ]
            } else {
                tvGroupInfo.text = listGroupArrDLT[posGroupDLT]
            }
        }
    }

    private fun setGroupNumTv() {
        binding?.apply {
            if (isSSQ) {
                // With the default posGroupNumSSQ 1 this shows "机选5组".
                tvGroupNum.text = listGroupNumArr[posGroupNumSSQ]
            } else {
                tvGroupNum.text = listGroupNumArr[posGroupNumDLT]
            }
        }
    }

    private fun setSelectedPos(groupNum: Boolean, pos: Int) {
        if (groupNum) {
            // Only the current game's slot is written, so the other game's choice is kept.
            if (isSSQ) posGroupNumSSQ = pos
            else posGroupNumDLT = pos
        } else {
            if (isSSQ) posGroupSSQ = pos
            else posGroupDLT = pos
        }
    }

    private fun showDialogReal(
        supportFragmentManager: FragmentManager,
        dialog: SelectRvDialogFragment
    ) {
        // A dialog that is already added is dismissed rather than shown a second time.
        if (dialog.isAdded) {
            dialog.dismiss()
        } else {
            dialog.show(supportFragmentManager, "selectDateDialogFragment")
        }
    }

    /**
     * 当改变机选号 调用计算此方法
     */
    private fun updateListAndCompute() {
        // An empty list resets viewBalls to zero instead of computing anything.
        if (ballGroupList.isEmpty()) {
            binding?.viewBalls?.setZero()
            return
        } else {

            val ballListWithRedBlue: ArrayList<GroupBallRedBlueListBean> = ArrayList()

            // Each group becomes one red list and one blue list; empty groups are left out.
            ballGroupList.forEach {
                val listBall: GroupBallRedBlueListBean? = divideRedBlue(it)
                if (listBall != null) {
                    ballListWithRedBlue.add(listBall)
                }
            }
            binding?.viewBalls?.updateBallUnitAndMoney(ballListWithRedBlue, false)
        }
    }

    private fun updateRv(list: List<GroupBallBean>) {
        // Clearing before adding keeps the same list instance the adapter holds.
        ballGroupList.clear()
        ballGroupList.addAll(list)
        adapter.notifyDataSetChanged()
    }


}
