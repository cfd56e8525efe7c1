/*
 * Shows the ranking page for a knockout contest. The contest comes from the launching intent, and
 * each of its entries is fetched through ContestFacade.loadEntry. Once every fetch has completed,
 * the collected entry details are handed to a ContestDetailRankingFragment. Showing that fragment
 * starts loadRankings right away, and the rankings it parses are pushed into that same fragment. A
 * contest whose entryIds list is empty skips the entry fetches and shows the fragment with an
 * empty list at once.
 */
package com.drasavel.fantasy.activity.ctsDtl

import android.databinding.DataBindingUtil
import android.os.Bundle
import com.drasavel.fantasy.R
import com.drasavel.fantasy.base.BaseActivityWithTitle
import com.drasavel.fantasy.databinding.ActivityKnockoutRankingBinding
import com.drasavel.fantasy.fragment.ContestDetailRankingFragment
import com.drasavel.fantasy.model.api2.ApiMarker
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.entity.EntryDetail
import com.drasavel.fantasy.model.entity.Ranking
import com.drasavel.fantasy.service.ContestFacade
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class KnockoutRankingActivity : BaseActivityWithTitle() {
    private val apiClient = ContestFacade()
    /**
     * Points at the fragment created most recently by showRankingFragment, so loadRankings can
     * deliver rankings to it; it stays null until that method runs.
     */
    private var rankingFragment: ContestDetailRankingFragment? = null

    override fun initContent(bundle: Bundle?) {
        val binding = DataBindingUtil.setContentView<com.drasavel.fantasy.databinding.ActivityKnockoutRankingBinding>(this, R.layout.activity_knockout_ranking)
        binding.setModel(this)
        showTitle()
        initRetrofit()
        setStatusBar(binding.statusBar)
    }

    private fun initRetrofit() {
        // The cast to a nullable Contest lets a missing BUNDLE_KEY_CONTEST extra through as null
        // instead of throwing.
        val contest = intent.extras.getSerializable("BUNDLE_KEY_CONTEST") as Contest?
        val detailList = ArrayList<EntryDetail>()
        if(contest != null) {
            // An empty entry list needs no requests, so the fragment is shown here with the empty
            // detailList, and the loop below then runs zero times.
            if(contest.entryIds?.isEmpty() == true) {
                showRankingFragment(contest, detailList)
            }
        }
        // Each reply is kept at its entry's index, so the list keeps the entryIds order.
        val entriesByIndex = arrayOfNulls<EntryDetail>(contest?.entryIds?.size ?: 0)
        // Raised in onComplete rather than onResponse, and compared with the array size to detect
        // the last request to finish.
        var finished = 0
        // Load every entry; the ranking fragment is shown when all of them have completed
        for(i in contest?.entryIds?.indices ?: 0..0) {
            // The loading indicator is shown once per request and hidden once per completion in
            // onComplete.
            showLoading()
            apiClient.loadEntry(this, contest?.entryIds?.get(i)?.entryId.toString(),
                    object : RankingIndexCallback(i) {
                        override fun onResponse(call: Call<String>?, response: Response<String>?, any: ApiMarker?) {
                            val gson = GsonBuilder().create()
                            // The entry is the "data" member of the JSON body; it is turned back
                            // into a string so Gson can map it onto EntryDetail.
                            val responseObject = JSONObject(response?.body())
                            val jsonObject = responseObject.get("data")
                            val entry = gson.fromJson<EntryDetail>(jsonObject.toString(),
                                    object : TypeToken<EntryDetail>() {}.type)
                            entry.setPosType()

                            //keep each entry detail at its index
                            entriesByIndex[this.getIndex()] = entry
                        }

                        override fun onComplete(any: ApiMarker?) {
                            hideLoading()
                            finished++
                            // Replies may arrive in any order, so the fragment waits until every
                            // request has finished. With no contest nothing is shown.
                            if(contest != null && finished == entriesByIndex.size) {
                                // A slot whose onResponse never ran stays null and is dropped
                                // here. The list can therefore be shorter than entryIds while
                                // keeping its order: with three entries and no reply for the
                                // second, it holds entries 0 and 2.
                                detailList.addAll(entriesByIndex.filterNotNull())
                                showRankingFragment(contest, detailList)
                            }
                        }
                    })
        }
    }

    private fun showRankingFragment(contest: Contest, detailList: ArrayList<EntryDetail>) {
        val fragmentMan = supportFragmentManager
        val fragmentTransaction = fragmentMan.beginTransaction()
        val data = Bundle()
        data.putSerializable("BUNDLE_KEY_ENTRY_DETAIL_LIST", detailList)
        data.putInt("BUNDLE_KEY_CONTEST_DETAIL_RANKING_ADAPTER_TYPE", 2)
        data.putSerializable("BUNDLE_KEY_CONTEST", contest)

        rankingFragment = ContestDetailRankingFragment()
        rankingFragment?.arguments = data
        // replace removes any fragment already in layout_frame, so only the newest fragment is
        // shown, and it is the one rankingFragment refers to.
        fragmentTransaction.replace(R.id.layout_frame, rankingFragment)
        fragmentTransaction.commit()
        // Rankings are requested only after the fragment exists, because onResult delivers them
        // through rankingFragment.
        loadRankings(contest)
    }

    private fun loadRankings(contest: Contest) {
        showLoading()
        val self = this
        apiClient.loadContestants(self, contest, object : ContestFacade.AnswerListener {
            override fun onResult(data: String?) {
                val jsonObj = JSONObject(data)
                val gson = GsonBuilder().create()
                // Rankings sit under data.rankings in the reply. They are parsed through a
                // TypeToken so Gson keeps the Ranking element type of the list.
                val res = jsonObj.get("data") as JSONObject
                val rankings: ArrayList<Ranking> = gson.fromJson<ArrayList<Ranking>>(res.get("rankings").toString(),
                        object : TypeToken<ArrayList<Ranking>>() {}.type)
                rankingFragment?.updateRankings(rankings)
            }

        }, object : ResponseHandler<String, String>() {
            override fun onComplete(any: ApiMarker?) {
                hideLoading()
            }

        }, "isForMaster")
    }

    /**
     * Carries the loop index into each anonymous handler so onResponse knows which slot of
     * entriesByIndex to fill. It is open so the loop can subclass it per request.
     */
    private open inner class RankingIndexCallback(private val index: Int) : ResponseHandler<String, String>() {
        fun getIndex(): Int {
            return index
        }
    }
}
