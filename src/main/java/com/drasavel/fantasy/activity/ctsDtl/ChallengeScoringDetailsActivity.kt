/*
 * Shows one ranking, passed in the intent, together with the contests tied to it. initContent
 * creates the RecyclerView adapter over the contests list before loadRankingDetails binds the
 * ranking to the layout and requests its contests. The success callback replaces the list contents
 * in place and notifies the adapter.
 */
package com.drasavel.fantasy.activity.ctsDtl

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.drasavel.fantasy.R
import com.drasavel.fantasy.adapter.ContestScoreAdapter
import com.drasavel.fantasy.base.BaseActivityWithTitle
import com.drasavel.fantasy.databinding.ActivityChallengeScoringDetailsBinding
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.entity.Ranking
import com.drasavel.fantasy.service.ContestFacade

class ChallengeScoringDetailsActivity : BaseActivityWithTitle() {
	private var contestAdapter: ContestScoreAdapter? = null
	/**
	 * Shared with contestAdapter; it is changed only through clear and addAll, so the adapter
	 * keeps the same list instance.
	 */
	private val contests = ArrayList<Contest>()
	private val contestRepository = ContestFacade()

	private fun setupRecyclerView(binding: ActivityChallengeScoringDetailsBinding?) {
		contestAdapter = ContestScoreAdapter(this, contests)
		binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
		binding.recyclerView.adapter = contestAdapter
	}

	private fun loadRankingDetails(binding: ActivityChallengeScoringDetailsBinding?) {
		val ranking: Ranking = intent.extras.getSerializable("BUNDLE_KEY_RANKING") as Ranking
		binding!!.setRanking(ranking)
		binding.setContext(this)
		contestRepository.loadRankingContests(this, ranking, object : ResponseHandler<String, List<Contest>>() {
			// A null result still clears the list, which leaves the screen empty rather than
			// showing stale contests.
			override fun onSuccess(data: List<Contest>?) {
				this@ChallengeScoringDetailsActivity.contests.clear()
				if (data != null) {
					this@ChallengeScoringDetailsActivity.contests.addAll(data)
				}
				contestAdapter?.notifyDataSetChanged()
			}

		})
		// It is passed a null handler, so no result of this request is handled in this class.
		contestRepository.loadContestDetail(this, ranking.contestId, null)
	}

	override fun initContent(savedInstanceState: Bundle?) {
		val binding: ActivityChallengeScoringDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_challenge_scoring_details)
		binding.setPresenter(this)
		isActivityAlive()
		// The adapter must exist before the request starts, or the notify in the success callback
		// would find nothing.
		setupRecyclerView(binding)
		loadRankingDetails(binding)
		setStatusBar(binding.statusBarView)
	}
}
