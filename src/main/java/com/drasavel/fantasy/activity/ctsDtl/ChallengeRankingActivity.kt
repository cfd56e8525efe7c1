/*
 * Shows a contest's ranking list and, above it, a swipeable pager with one card per entry the user
 * has in the contest. initContent sets up the ranking adapter and then starts two independent
 * loads. One load parses data.rankings into the shared rankings list. The other sends one request
 * per entry id, and those callbacks share loadedEntryDetails and completedEntryRequests on the
 * activity. The pager is built only once every entry request has completed. Selecting a page posts
 * a switch_lineup event on the default EventBus carrying the selected position.
 */
package com.drasavel.fantasy.activity.ctsDtl

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import com.drasavel.fantasy.R
import com.drasavel.fantasy.adapter.RankingAdapter3
import com.drasavel.fantasy.base.BaseActivityWithTitle
import com.drasavel.fantasy.base.Event
import com.drasavel.fantasy.databinding.ActivityChallengeRankingBinding
import com.drasavel.fantasy.fragment.MyRankingFragment
import com.drasavel.fantasy.model.api2.ApiMarker
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.entity.EntryDetail
import com.drasavel.fantasy.model.entity.MessageEvent
import com.drasavel.fantasy.model.entity.Ranking
import com.drasavel.fantasy.service.ContestFacade
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jp.promptdialog.adapter.FragmentListPagerAdapter
import com.jp.promptdialog.listener.DotPageListener
import com.jp.promptdialog.widget.DotLayout
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class ChallengeRankingActivity : BaseActivityWithTitle() {
	private val rankings = ArrayList<Ranking>()

	private var rankingAdapter: RankingAdapter3<Ranking>? = null
	private val contestRepository = ContestFacade()
	/**
	 * Keyed by loop index rather than arrival order. Example: responses for indices 2, 0, 1 are
	 * still read back as 0, 1, 2 by toSortedMap.
	 */
	private val loadedEntryDetails = HashMap<Int, EntryDetail>()
	/**
	 * Counts onComplete calls across all entry callbacks and is compared with the number of entry
	 * ids.
	 */
	private var completedEntryRequests = 0

	private fun setupRankingAdapter(
		binding: ActivityChallengeRankingBinding?,
		contest: Contest
	) {
		// The final argument 1 passes the starting rank number, so the list is numbered from 1.
		rankingAdapter = RankingAdapter3(this, contest, rankings, 1)
		binding!!.recyclerView.layoutManager = LinearLayoutManager(this)
		binding.recyclerView.addItemDecoration(
			DividerItemDecoration(
				this,
				DividerItemDecoration.VERTICAL
			)
		)
		binding.recyclerView.adapter = rankingAdapter
	}

	/**
	 * 创建加载所有阵容卡片
	 */
	private fun setupEntryPager(binding: ActivityChallengeRankingBinding?,
								contest: Contest,
								entryDetailList: List<EntryDetail>) {
		// stringList gets one placeholder title per fragment, which keeps both lists the same
		// length for the pager adapter.
		val fragmentList: ArrayList<Fragment> = ArrayList()
		val stringList: ArrayList<String> = ArrayList()

		for (item in entryDetailList) {
			val argument = Bundle()
			argument.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", item)
			argument.putSerializable("BUNDLE_KEY_CONTEST", contest)
			val fragment = MyRankingFragment()
			fragment.arguments = argument
			fragmentList.add(fragment)
			stringList.add("fe")
		}

		val adapter = FragmentListPagerAdapter(supportFragmentManager, stringList, fragmentList)
		binding!!.viewPager.adapter = adapter
		// The dots are bound to the pager starting at page 0; the listener below keeps them in
		// step through its DotPageListener superclass.
		binding.dotLayout.setupDots(binding.viewPager, false, 0)
		binding.viewPager.addOnPageChangeListener(PagerPageChangeListener(binding, binding.dotLayout))
	}

	private class PagerPageChangeListener(binding: ActivityChallengeRankingBinding, pageLayout: DotLayout) : DotPageListener(pageLayout) {
		private val binding: ActivityChallengeRankingBinding? = binding

		override fun onPageSelected(position: Int) {
			super.onPageSelected(position)

			// The event id is Event.switch_lineup's ordinal and the payload is a JSON string.
			// Example: swiping to the third card posts {"selectedPos":2}.
			val jsonObject = JSONObject()
			jsonObject.put("selectedPos", position)
			EventBus.getDefault().post(MessageEvent<String>(Event.switch_lineup.ordinal, jsonObject.toString()))
		}
	}

	private fun loadRankings(contest: Contest) {
		// The response must be a JSON object whose data object holds a rankings array. The field
		// list is cleared and refilled rather than replaced, so the adapter keeps seeing the same
		// list.
		contestRepository.loadContestants(this, contest, object : ContestFacade.AnswerListener {
			override fun onResult(response: String) {
				val jsonObject = JSONObject(response)
				val gson = GsonBuilder().create()
				val listType = object : TypeToken<ArrayList<Ranking>>() {}.type
				val rankingsString = (jsonObject["data"] as JSONObject)["rankings"].toString()
				val rankings: ArrayList<Ranking> = gson.fromJson(rankingsString, listType)
				// The qualified name is needed because the local rankings shadows the field.
				this@ChallengeRankingActivity.rankings.clear()
				this@ChallengeRankingActivity.rankings.addAll(rankings)
				rankingAdapter?.notifyDataSetChanged()
			}

		}, null, "isForMaster")
	}

	private fun loadEntryDetails(binding: ActivityChallengeRankingBinding, contest: Contest) {
		// With no entry ids no request is sent, no loading indicator is shown and the pager is
		// never built.
		if (contest.entryIds == null || contest.entryIds.size == 0) {
			return
		}

		val entryDetailList = ArrayList<EntryDetail>()

		for (i in 0 until contest.entryIds.size) {
			val entryId = contest.entryIds[i]
			// showLoading runs once per request and hideLoading once per onComplete, so the two
			// calls pair up.
			showLoading()
			// Each callback gets its loop index, so each detail can be placed in entry order.
			contestRepository.loadEntry(this, entryId.entryId.toString(), EntryDetailCallback(entryDetailList, contest, binding,i, i))
		}
	}

	override fun initContent(savedInstanceState: Bundle?) {
		val binding: ActivityChallengeRankingBinding = DataBindingUtil.setContentView(this, R.layout.activity_challenge_ranking)
		binding.setViewModel(this)
		isActivityAlive()
		val contest: Contest = intent.extras.getSerializable("BUNDLE_KEY_CONTEST") as Contest
		setupRankingAdapter(binding, contest)
		loadRankings(contest)
		// Both loads start after setupRankingAdapter, so the rankings callback always finds an
		// adapter to notify.
		loadEntryDetails(binding, contest)
		setStatusBar(binding.statusBar)
	}

	/** .position 來標註 成功回傳哪一次 submit */
	private open inner class IndexedCallback(private val position: Int) : ResponseHandler<String, String>() {
		fun getPosition(): Int {
			return position
		}
	}

	/**
	 * The same loop index is passed as both the storage index and the callback position.
	 */
	private inner class EntryDetailCallback(private val entryDetails: ArrayList<EntryDetail>, private val contest: Contest, private val binding: ActivityChallengeRankingBinding, private val index: Int, position: Int)
		: IndexedCallback(position) {

		override fun onResponse(call: Call<String>, response: Response<String>?, status: ApiMarker?) {
			val gson = GsonBuilder().create()
			// The body must be a JSON object with a data field, which is parsed by Gson into an
			// EntryDetail.
			val responseObject = JSONObject(response?.body())
			val entryDetail: EntryDetail? = gson.fromJson(responseObject["data"].toString(), object : TypeToken<EntryDetail>(){}.type)
			entryDetail?.setPosType()
			// Details are kept by request index until every request has completed.
			loadedEntryDetails[index] = entryDetail!!
		}

		override fun onComplete(status: ApiMarker?) {
			hideLoading()
			// The pager is built once, when every entry request has completed, in entry id order.
			completedEntryRequests++
			if (completedEntryRequests == contest.entryIds.size) {
				// Example: with three entry ids, the third onComplete, whatever order the calls
				// arrive in, copies the index-sorted details into entryDetails and builds the
				// pager once.
				entryDetails.addAll(loadedEntryDetails.toSortedMap().values)
				setupEntryPager(binding, contest, entryDetails)
			}
		}
	}
}
