/*
 * Loads the match's combined intelligence data and shows it as three switchable child pages: team
 * 1, middle and team 2. The match id and football flag come from the arguments set in newInstance.
 * They are passed to MatchIntelligencePresenter, and its callback builds the pages with the loaded
 * data, or with null when loading fails. The pages are added into flMain. The three tab views call
 * switchTab, which shows one page and hides the previous one. selectedIndex is shared by switchTab
 * and setupChildFragments, so a rebuild keeps the current tab's page visible.
 */
package com.sina.lottery.match.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.FragmentUtils
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.match.R
import com.sina.lottery.match.databinding.FragmentMatchInformationBinding
import com.sina.lottery.match.entity.TeamIdEnum
import com.sina.lottery.match.entity.TotalInformationBean
import com.sina.lottery.match.handle.MatchIntelligencePresenter
import com.sina.lottery.match.handle.TotalInformationCallback

class MatchInformationFragment : BaseFragment() {
    private var binding: FragmentMatchInformationBinding? = null
    /**
     * Index into fragments of the visible page. It starts at 0 to match tvTeam1 being selected in
     * initView, and it must stay within 0..2.
     */
    private var selectedIndex = 0
    private var fragments: MutableList<BaseFragment> = arrayListOf()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_information, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val matchId = arguments?.getString("KEY_MATCH_ID")
        val isFootBall = arguments?.getBoolean("KEY_IS_FOOTBALL")
        // getBoolean falls back to false, so isFootBall is null only when arguments is null.
        // Without a match id, no tab state is set and nothing is loaded.
        if (matchId != null && isFootBall != null) {
            initView()
            initListener()

            // If the fragment is detached here, the tabs are initialised but no pages are ever
            // added.
            val context = context ?: return
            MatchIntelligencePresenter(
                context,
                object : TotalInformationCallback {
                    override fun onTotalInformationLoaded(information: TotalInformationBean) {
                        setupChildFragments(information)
                    }

                    override fun onFail() {
                        // On failure the three pages are still created, with null data, so every
                        // tab still has a page to show.
                        setupChildFragments(null)
                    }
                }
            ).loadIntelligence(
                isFootBall,
                matchId
            )
        }
    }

    private fun initListener() {
        binding?.apply {
            tvTeam1.setOnClickListener {
                resetTabSelection()
                // All three tabs are cleared before the clicked one is marked, so exactly one tab
                // looks selected.
                it.isSelected = true
                switchTab(0)
            }
            tvTeamMiddle.setOnClickListener {
                resetTabSelection()
                it.isSelected = true
                switchTab(1)
            }
            tvTeam2.setOnClickListener {
                resetTabSelection()
                it.isSelected = true
                switchTab(2)
            }
        }
    }

    private fun initView() {
        binding?.apply {
            tvTeam1.isSelected = true
        }
    }

    /**
     * This only has an effect after onCreateView has run; before that, binding is null and the
     * call does nothing.
     */
    fun setTeamNames(team1Name: String, team2Name: String) {
        binding?.apply {
            tvTeam1.text = team1Name
            tvTeam2.text = team2Name
        }
    }

    private fun resetTabSelection() {
        binding?.apply {
            tvTeam1.isSelected = false
            tvTeamMiddle.isSelected = false
            tvTeam2.isSelected = false
        }
    }

    /**
     * Replaces any existing child pages with three new ones that share the same information,
     * possibly null. The list order TEAM1, MIDDLE, TEAM2 must match the indices 0, 1, 2 used by
     * the tab listeners.
     */
    private fun setupChildFragments(information: TotalInformationBean?) {
        val homeFragment = ChildInformationFragment.newInstance(TeamIdEnum.TEAM1, information)
        val middleFragment = ChildInformationFragment.newInstance(TeamIdEnum.MIDDLE, information)
        val awayFragment = ChildInformationFragment.newInstance(TeamIdEnum.TEAM2, information)
        fragments.clear()
        fragments.add(homeFragment)
        fragments.add(middleFragment)
        fragments.add(awayFragment)
        try {
            val fragmentManager = childFragmentManager ?: return
            val transaction = fragmentManager.beginTransaction()
            // Removes every child already in the manager and commits at once, so an earlier set of
            // pages is gone before the new set is added.
            fragmentManager.fragments.forEach { transaction.remove(it) }
            transaction.commitNowAllowingStateLoss()
            // Adds all three pages to flMain and shows the one at selectedIndex. For example, if
            // the user picked tab 2 before a reload, the away page stays visible.
            FragmentUtils.add(fragmentManager, fragments.toList(), R.id.flMain, selectedIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows the child page at the given index and hides the currently shown one
    private fun switchTab(index: Int) {
        // Before setupChildFragments runs the list is empty, so tab clicks only change the
        // highlight and selectedIndex stays unchanged.
        if (fragments.isNotEmpty()) {
            FragmentUtils.showHide(fragments[index], fragments[selectedIndex])
            selectedIndex = index
        }
    }

    companion object MatchInformationFactory {
        fun newInstance(isFootBall: Boolean, matchId: String): MatchInformationFragment {
            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_FOOTBALL", isFootBall)
            bundle.putString("KEY_MATCH_ID", matchId)
            return MatchInformationFragment().apply {
                arguments = bundle
            }
        }
    }
}
