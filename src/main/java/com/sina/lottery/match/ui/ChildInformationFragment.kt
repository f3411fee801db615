/*
 * Shows one side's match information as up to two titled lists. onViewCreated reads the side's
 * ordinal and a parcelable bean from the arguments that newInstance writes under the same keys,
 * then switches LoadSir to the empty or success state, and initView dispatches on the side. For
 * either team, good items fill title1/rv1 and bad items fill title2/rv2. For the middle side,
 * neutral items fill title1/rv1 and the second pair is hidden, with any empty list hiding its
 * title and list.
 */
package com.sina.lottery.match.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.sina.lottery.common.loadstatus.EmptyCallback
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.match.R
import com.sina.lottery.match.adapter.TeamInformationAdapter
import com.sina.lottery.match.databinding.FragmentChildInformationBinding
import com.sina.lottery.match.entity.GoodBadInformationList
import com.sina.lottery.match.entity.InformationEnum
import com.sina.lottery.match.entity.InformationItemBean
import com.sina.lottery.match.entity.TeamIdEnum
import com.sina.lottery.match.entity.TotalInformationBean

class ChildInformationFragment : BaseFragment() {

    private var teamId: TeamIdEnum? = null
    private var binding: FragmentChildInformationBinding? = null

    private var loadService: LoadService<Any>? = null

    private var information: TotalInformationBean? = null

    /**
     * The side is stored as its ordinal and turned back with values()[ordinal] in onViewCreated,
     * so writing and reading both depend on TeamIdEnum's declaration order.
     */
    companion object Factory {
        fun newInstance(type: TeamIdEnum, bean: TotalInformationBean?) =
            ChildInformationFragment().apply {
                arguments = Bundle().apply {
                    putInt("typeOrderKEY", type.ordinal)
                    putParcelable("allInformationKey", bean)
                }
            }
    }

    private fun initView() {
        binding?.run {
            // teamId is assigned in onViewCreated just before this call.
            when (teamId) {
                TeamIdEnum.TEAM1 -> {
                    showTeam1List()
                }
                TeamIdEnum.TEAM2 -> {
                    showTeam2List()
                }
                TeamIdEnum.MIDDLE -> {
                    showNeutralList()
                }
                else -> {

                }
            }
        }
    }


    /**
     * A null neutral list counts as size 0. For example, 3 neutral items bind title1 as Middle
     * with count 3 and show rv1, while 0 or null hide both title1 and rv1.
     */
    private fun showNeutralList() {
        val list = information?.neutral
        val size = list?.size ?: 0
        binding?.run {
            title2.visibility = View.GONE
            rv2.visibility = View.GONE
            if (size > 0) {
                rv1.visibility = View.VISIBLE
                title1.visibility = View.VISIBLE
                title1.bindType(InformationEnum.Middle, size)
                val adapter = TeamInformationAdapter(
                    InformationEnum.Middle,
                    information?.neutral as MutableList<InformationItemBean>
                )
                rv1.layoutManager = LinearLayoutManager(context)
                rv1.adapter = adapter
                adapter.notifyDataSetChanged()
            } else {
                this.rv1.visibility = View.GONE
                title1.visibility = View.GONE
            }
        }


    }

    private fun showTeam1List() {
        // A null team1 leaves every title and list as inflated.
        information?.team1?.let { showGoodBadLists(it) }
    }

    private fun showTeam2List() {
        information?.team2?.let {
            showGoodBadLists(it)
        }
    }

    // 显示 bad good 列表
    private fun showGoodBadLists(list: GoodBadInformationList) {
        // Counts are bound before visibility is decided, so a title gets its count even when it
        // ends up hidden.
        binding?.run {
            title1.bindType(InformationEnum.Good, list.good.size)
            title2.bindType(InformationEnum.Bad, list.bad.size)

            // This may be undone below when the bad list is empty. For example, good=2 and bad=0
            // show title1/rv1 with 2 rows and hide title2/rv2.
            title2.visibility = View.VISIBLE
            if (list.good.isEmpty()) {
                title1.visibility = View.GONE
                rv1.visibility = View.GONE
            } else {
                title1.visibility = View.VISIBLE
                rv1.visibility = View.VISIBLE
                rv1.run {
                    val adapter = TeamInformationAdapter(
                        InformationEnum.Good,
                        list.good
                    )
                    // Each call builds a new layout manager and adapter, so rows reflect only the
                    // list passed in.
                    layoutManager = LinearLayoutManager(this@ChildInformationFragment.context)
                    this.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
            }
            if (list.bad.isEmpty()) {
                rv2.visibility = View.GONE
                title2.visibility = View.GONE
            } else {
                title2.visibility = View.VISIBLE
                rv2.visibility = View.VISIBLE
                rv2.run {
                    val adapter = TeamInformationAdapter(
                        InformationEnum.Bad,
                        list.bad
                    )
                    layoutManager = LinearLayoutManager(this@ChildInformationFragment.context)
                    this.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_child_information, container, false)
        // LoadSir wraps the binding root, and its loadLayout is returned as the fragment view, so
        // the empty and success states replace the content. Retry taps go to onRetryClick.
        loadService = LoadSir.getDefault().register(binding?.root) {
            onRetryClick(it)
        }
        return loadService?.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, order falls back to 0, the first TeamIdEnum constant.
        val order = arguments?.getInt("typeOrderKEY") ?: 0
        information = arguments?.getParcelable("allInformationKey")
        // initView still runs when the bean is absent. With a null bean, the team cases show
        // nothing, and the middle case hides both pairs.
        if (information == null)
            loadService?.showCallback(EmptyCallback::class.java)
        else
            loadService?.showCallback(SuccessCallback::class.java)

        teamId = TeamIdEnum.values()[order]
        initView()

    }


    private fun onRetryClick(v: View?) {
    }
}
