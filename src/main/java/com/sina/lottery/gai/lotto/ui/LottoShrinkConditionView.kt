/*
 * A three-column grid of shrink conditions for one lottery type, built from `ShrinkConditionUtils`
 * by `config`. Tapping a cell opens `ShrinkConditionDialogFragment` for that condition. The
 * dialog's change returns as a `LottoShrinkConditionBean` EventBus event, and the rows whose
 * `code` matches are redrawn. `getSelectedMap` then reads the adapter's list to build the
 * condition map sent with a shrink request. Until `config` runs, `adapter` is null, so events are
 * ignored and `getSelectedMap` returns an empty map.
 */
package com.sina.lottery.gai.lotto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.sina.lottery.base.utils.LogUtils2
import com.sina.lottery.gai.R
import com.sina.lottery.gai.databinding.ViewLottoShrinkConditionBinding
import com.sina.lottery.gai.lotto.adapter.ShrinkConditionAdapter
import com.sina.lottery.gai.lotto.entity.LottoShrinkConditionBean
import com.sina.lottery.gai.lotto.handle.ShrinkConditionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LottoShrinkConditionView @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(ctx, attrs, defStyle), LifecycleObserver {

    private val binding: ViewLottoShrinkConditionBinding
    /**
     * Set only by `config`; both the event handler and `getSelectedMap` read their data through
     * it.
     */
    var adapter: ShrinkConditionAdapter? = null
    /**
     * Compared with each incoming event's `isSSQ`, so one lottery's dialog results do not refresh
     * the other lottery's grid.
     */
    private var isSSQ = true

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.view_lotto_shrink_condition, this, true)
    }

    fun config(fm: FragmentManager, isSSQ: Boolean) {

        this.isSSQ = isSSQ
        val list = ShrinkConditionUtils.initShrinkCondition(isSSQ)

        val callBack = ShrinkConditionUtils.initGridDivider()
        adapter = ShrinkConditionAdapter(list, fm, isSSQ)
        binding.recyclerView.addItemDecoration(callBack)

        // Three columns, so for example a fourth condition starts the second row.
        val layoutManager = GridLayoutManager(context, 3).apply {
        }

        binding.recyclerView.layoutManager = layoutManager
        adapter?.setOnItemClickListener { _, _, position ->
            LogUtils2.log("dev", "setOnItemClickListener")
            // The tapped position indexes the same list this method built and handed to the
            // adapter.
            val shrinkCondition = list[position] as LottoShrinkConditionBean
            // `fm` is the owning fragment's child manager, as passed by `LottoShrinkFragment`.
            ShrinkConditionDialogFragment.newInstance(isSSQ, shrinkCondition).show(fm, "ShrinkConditionDialogFragment")
        }

        binding.recyclerView.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSelectedValueMessage(message: LottoShrinkConditionBean) {
        if (isSSQ == message.isSSQ) {
            LogUtils2.log("dev", message.toString())
            binding.let { vb ->
                adapter?.let {
                    val dataList = it.list
                    // The row is only redrawn with `notifyItemChanged`; no field of the message is
                    // written into the list here.
                    dataList.forEachIndexed { index: Int, condition: LottoShrinkConditionBean ->
                        if (condition.code == message.code) {
                            it.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    fun getSelectedMap(): Map<String, String> {

        val map = HashMap<String, String>()
        adapter?.let { adapter ->
            val list = adapter.list
            if (list != null && list.isNotEmpty()) {
                // Every condition gets a key, even one with nothing selected.
                list.forEach { condition ->

                    val allList = condition.allList
                    var string: String

                    val mapFiltered = allList.filter { it.isSelected }
                    val mapped = mapFiltered.map { it.value }
                    // For example, selected values "3" and "5" become "3,5", in list order.
                    string = mapped.joinToString(",")

                    // If two conditions share a code, the later one overwrites the earlier one in
                    // the `HashMap`.
                    map.put(condition.code, string)
                }
            }
        }
        return map
    }
}
