/*
 * Shows a RecyclerView of tool categories that are passed in through the arguments bundle under
 * "list". newInstance stores the categories, and onViewCreated reads them back and builds the
 * adapter. When the list is missing or empty, the recycler is left with no adapter or layout
 * manager.
 */
package com.sina.lottery.gai.lotto.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sina.lottery.common.ui.BaseFragment
import com.sina.lottery.gai.R
import com.sina.lottery.gai.lotto.adapter.SZCHelpToolAdapter
import com.sina.lottery.gai.lotto.entity.LottoGameTypeEntity

class LottoHelpToolFragment : BaseFragment() {

    /**
     * This is a member function, so callers construct a throwaway fragment to reach it; the
     * fragment returned is a separate new instance.
     */
    fun newInstance(dataList: List<LottoGameTypeEntity>): LottoHelpToolFragment {
        val fragment = LottoHelpToolFragment()
        fragment.arguments = Bundle()
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        val list = ArrayList<LottoGameTypeEntity>();list.addAll(dataList)
        fragment.arguments?.putParcelableArrayList("list", list)

        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lotto_help_tool, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView=view.findViewById<RecyclerView>(R.id.recycler_view)
        // Missing arguments or a missing key both fall back to an empty list.
        val infoList = arguments?.getParcelableArrayList<LottoGameTypeEntity>("list")?: listOf()
        if (infoList.isNotEmpty()){
            // The adapter gets its own mutable copy of the list.
            recyclerView.adapter=SZCHelpToolAdapter(infoList.toMutableList())
            recyclerView.layoutManager=LinearLayoutManager(activity)
        }
    }


}
