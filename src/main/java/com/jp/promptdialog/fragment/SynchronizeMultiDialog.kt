/*
 * Offers batch entry into contests taken from a list in the fragment arguments. For each group it
 * shows a count and price totals, then asks for confirmation of the chosen group. onAttach
 * extracts the selected contest and the contest list, keeps only contests not yet entered, and
 * splits them into three filtered groups plus the full set, summing each one. onCreateView binds
 * those numbers and wires one button per group. Each button opens a PromptDialogWithBtn whose
 * confirm action asks ContestListFacade to process the group, and this dialog closes once a result
 * arrives.
 */
package com.jp.promptdialog.fragment

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drasavel.fantasy.R
import com.drasavel.fantasy.base.BaseActivity
import com.drasavel.fantasy.databinding.DialogMultiSynchronizeBinding
import com.drasavel.fantasy.model.api2.DefaultListener
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.service.ContestListFacade
import com.drasavel.fantasy.util.ContestFilter
import com.jp.promptdialog.util.ScreenMetrics
import org.json.JSONArray

class SynchronizeMultiDialog : BaseDialogFragment() {
    /**
     * Each group is null when the contest list argument is absent, and the bound counts are then
     * null too.
     */
    private var groupOne: List<Contest>? = null
    private var groupTwo: List<Contest>? = null
    private var groupThree: List<Contest>? = null
    private var allContests: List<Contest>? = null
    /**
     * Each totals array holds the sum of entryPrice at index 0 and the sum of bonusPool at index
     * 1.
     */
    private var groupOneTotals: Array<Int>? = null
    private var groupTwoTotals: Array<Int>? = null
    private var groupThreeTotals: Array<Int>? = null
    private var allTotals: Array<Int>? = null
    private var selectedContest: Contest? = null
    private val presenter = ContestListFacade()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogBottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogMultiSynchronizeBinding>(
                inflater, R.layout.dialog_multi_synchronize, container, false)

        setClickListeners(binding)
        bindViewData(binding)
        dialog.window.setGravity(Gravity.BOTTOM)
        return binding.root
    }

    override fun onStart() {
        // Together with the bottom gravity set in onCreateView, this spans the sheet across the
        // full screen width at the bottom.
        dialog.window.attributes.width = ScreenMetrics.getInstance(context).widthPixels
        super.onStart()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Arguments must be set before attach. The selected contest is stored under the Contest
        // class name, and the list under that name followed by this class's name.
        if (arguments.containsKey(Contest::class.java.name))
            selectedContest = arguments.get(Contest::class.java.name) as Contest
        if (arguments.containsKey(Contest::class.java.name + javaClass.name)) {
            val contests = ContestFilter.filterNotEntered(arguments.get(Contest::class.java.name + javaClass.name) as ArrayList<Contest>)
            groupOne = ContestFilter.filterByRule3(contests)
            groupTwo = ContestFilter.filterByRule5(contests)
            groupThree = ContestFilter.filterSure(contests)
            allContests = contests
        }
        // Runs even without a list, in which case sumTotals yields [0, 0].
        groupOneTotals = sumTotals(groupOne)
        groupTwoTotals = sumTotals(groupTwo)
        groupThreeTotals = sumTotals(groupThree)
        allTotals = sumTotals(allContests)
    }

    private fun sumTotals(contests: List<Contest>?): Array<Int> {
        var total = 0
        var pool = 0
        (contests ?: ArrayList()).forEach {
            total = total.plus(it.entryPrice)
            pool = pool.plus(it.bonusPool)
        }
        // Two contests priced 10 and 20 with pools 100 and 50 give [30, 150].
        return arrayOf<Int>(total, pool)
    }

    private fun bindViewData(binding: DialogMultiSynchronizeBinding) {
        binding.setContext(activity)
        binding.setSelectOneCount(groupOne?.size)
        binding.setSynchronizeCount(groupTwo?.size)
        binding.setSelectThreeCount(groupThree?.size)
        binding.setSelectedCount(allContests?.size)
        binding.setItemOneTotal(groupOneTotals?.get(0))
        binding.setItemTwoTotal(groupOneTotals?.get(1))
        binding.setItemThreeCount(groupTwoTotals?.get(0))
        binding.setItemFourCount(groupTwoTotals?.get(1))
        binding.setItemFiveCount(groupThreeTotals?.get(0))
        binding.setItemSixCount(groupThreeTotals?.get(1))
        binding.setItemOneCount(allTotals?.get(0))
        binding.setItemTwoCount(allTotals?.get(1))
    }

    private fun setClickListeners(binding: DialogMultiSynchronizeBinding) {
        binding.confirmButton.setOnClickListener { showConfirmation(groupOne) }
        binding.cancelButton.setOnClickListener { showConfirmation(groupTwo) }
        binding.moreButton.setOnClickListener { showConfirmation(groupThree) }
        binding.closeButton.setOnClickListener { showConfirmation(allContests) }
        binding.iconImage.setOnClickListener { dismiss() }
    }

    private fun showConfirmation(contests: List<Contest>?) {
        var matchCount = 0
        var amount = 0
        val contestIds = JSONArray()
        (contests ?: ArrayList()).forEach {
            amount = amount.plus(it.entryPrice)
            contestIds.put(it.id)
            matchCount = matchCount.plus(1)
        }
        // This local dialog shadows the fragment's own dialog property, so dialog.dismiss() in the
        // listeners closes only the prompt.
        val dialog = PromptDialogWithBtn()
        val positiveListener = View.OnClickListener {
            dialog.dismiss()
            // this@SynchronizeMultiDialog is needed because plain this inside the anonymous
            // listener refers to the listener. The batch dialog stays open until a result comes
            // back.
            presenter.loadRelatedContests(activity as BaseActivity, selectedContest, contests, object : DefaultListener<Contest>() {
                override fun onResult(result: Contest?) {
                    this@SynchronizeMultiDialog.dismiss()
                }
            })
        }
        // Declining closes both the prompt and this dialog.
        val negativeListener = View.OnClickListener {
            dialog.dismiss()
            this@SynchronizeMultiDialog.dismiss()
        }
        dialog.setTitleResId(R.string.dialog_pay_title)
                .setMessageText(String.format(getString(R.string.prompt_multi_synchronize_before), matchCount, amount, getString(R.string.diamond)))
                .setPositiveResId(R.string.prompt_yes, positiveListener)
                .setNegativeResId(R.string.prompt_no, negativeListener)
        if (!dialog.isAdded && !dialog.isVisible)
            dialog.show(activity.supportFragmentManager, null)
    }
}
