/*
 * Shows a ranking list passed in the launching intent as two stacked lists: the first N entries,
 * where N is the army top-users count, and the remaining entries. initContent reads the extras and
 * builds both adapters through setupRankingLists before any data exists. It then fills the two
 * backing lists in place and notifies the adapters. When fewer rankings arrive than the top count,
 * all of them go to the first list and the second list and its label are hidden.
 */
package com.drasavel.fantasy.activity.ctsDtl

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.drasavel.fantasy.R
import com.drasavel.fantasy.adapter.RankingAdapter2
import com.drasavel.fantasy.base.BaseActivityWithTitle
import com.drasavel.fantasy.databinding.ArmyInsideRankListBinding
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.entity.Ranking

class ArmyInsideRankListActivity : BaseActivityWithTitle() {

	/**
	 * Backs topAdapter; it is filled after the adapter is built, so every change must be followed
	 * by a notify call.
	 */
	private val topRankings = ArrayList<Ranking>()

	private val restRankings = ArrayList<Ranking>()

	private var topAdapter: RankingAdapter2? = null

	private var restAdapter: RankingAdapter2? = null

	override fun initContent(savedInstanceState: Bundle?) {
		val binding: ArmyInsideRankListBinding = DataBindingUtil
			.setContentView(this, R.layout.activity_army_inside_rank_list)
		binding.setViewModel(this)
		binding.titleBar?.titleText?.text = ""
		@Suppress("UNCHECKED_CAST")
		val rankings = intent.extras?.getSerializable("BUNDLE_KEY_RANKING_LIST") as ArrayList<Ranking>
		val armyTopCount = intent.extras?.getInt("BUNDLE_KEY_ARMY_TOP_USERS_COUNT")
		// The top count is formatted into the left label's string.
		binding.leftLabel.text = String.format(getString(R.string.top_15_score), armyTopCount)
		setupRankingLists(binding, armyTopCount)
		// Example: a top count of 15 with 20 rankings puts entries 0..14 in the top list and
		// 15..19 in the rest list, which numbers them from 16. If the count is 0, every ranking
		// lands in the rest list.
		val topCount = armyTopCount ?: 0
		when {
			// An exact match, such as 15 rankings for a top count of 15, takes this branch and
			// leaves an empty but visible rest list.
			rankings.size >= topCount -> {
				topRankings.addAll(rankings.subList(0, topCount))
				restRankings.addAll(rankings.subList(topCount, rankings.size))
				topAdapter?.notifyDataSetChanged()
				restAdapter?.notifyDataSetChanged()
			}
			else -> {
				topRankings.addAll(rankings.subList(0, rankings.size))
				topAdapter?.notifyDataSetChanged()
				binding.rightLabel.visibility = View.GONE
				binding.recyclerView2.visibility = View.GONE
			}
		}
		// Both RecyclerViews have nested scrolling off, so the outer scroll view holds all the
		// scrolling and is reset to the top once the lists are filled.
		binding.nestedScrollView.smoothScrollTo(0, 0)
		setStatusBar(binding.statusBar)
	}

	/**
	 * Must run before the lists are filled, so that the notify calls in initContent reach existing
	 * adapters.
	 */
	private fun setupRankingLists(binding: ArmyInsideRankListBinding, armyTopCount: Int?) {
		val contest = intent.extras?.getSerializable("BUNDLE_KEY_CONTEST") as Contest
		topAdapter = RankingAdapter2(this, contest, topRankings, 1)
		binding.recyclerView1.isNestedScrollingEnabled = false
		binding.recyclerView1.layoutManager = LinearLayoutManager(this)
		binding.recyclerView1.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
		binding.recyclerView1.adapter = topAdapter
		// The rest list continues numbering after the top entries
		restAdapter = RankingAdapter2(
			this,
			contest,
			restRankings,
			armyTopCount?.plus(1) ?: 0
		)
		binding.recyclerView2.isNestedScrollingEnabled = false
		binding.recyclerView2.layoutManager = LinearLayoutManager(this)
		binding.recyclerView2.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
		binding.recyclerView2.adapter = restAdapter
	}
}
