/*
 * Shows one contest entry's lineup. The entry id and contest come from the launching intent, and
 * the entry is fetched through ContestFacade.loadEntry and bound to the layout. It is then drawn
 * by a view chosen from its sportId: football and basketball use dedicated lineup widgets, while
 * KOG, baseball and LOL fill the shared RecyclerView through their adapters. Every variant opens
 * PlayerDetailActivity with the tapped player under BUNDLE_KEY_PLAYER. Each binder makes only its
 * own view visible, and the other views keep whatever visibility the layout gives them.
 */
package com.drasavel.fantasy.activity.ctsDtl

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.drasavel.fantasy.R
import com.drasavel.fantasy.activity.my.PlayerDetailActivity
import com.drasavel.fantasy.adapter.KogLineupAdapter
import com.drasavel.fantasy.adapter.LolLineupAdapter
import com.drasavel.fantasy.base.BaseActivityWithTitle
import com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding
import com.drasavel.fantasy.model.api2.ApiMarker
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.entity.EntryDetail
import com.drasavel.fantasy.model.entity.LineupModulePosition
import com.drasavel.fantasy.model.entity.LineupPosition
import com.drasavel.fantasy.model.entity.Player
import com.drasavel.fantasy.model.myenum.ContestStatusRearEnd
import com.drasavel.fantasy.model.myenum.SportId
import com.drasavel.fantasy.service.ContestFacade
import com.drasavel.fantasy.widget.FootballLineupPosWidget
import com.drasavel.fantasy.widget.LineupBasketballPosition
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class PersonalLineupActivity : BaseActivityWithTitle() {
    private val apiClient = ContestFacade()

    override fun initContent(bundle: Bundle?) {
        val binding = DataBindingUtil.setContentView<com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding>(this, R.layout.activity_personal_lineup)
        binding.setViewModel(this)
        showTitle()
        // The id is read as a Long, with getLong yielding 0 when the key is absent, and it is sent
        // to the request as text.
        val entryIds = intent.extras.getLong("BUNDLE_KEY_ENTRY_ID")
        val contest = intent.extras.getSerializable("BUNDLE_KEY_CONTEST") as Contest?
        loadLineup(binding, contest, entryIds.toString())
        setStatusBar(binding.dividerBottom)
    }

    /**
     * Used by both the KOG/baseball and LOL lineups. Orientation 1 is
     * DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager.
     */
    private fun setupRecyclerView(binding: com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, 1))
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun showLineup(binding: com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding, contest: Contest?, entry: EntryDetail) {
        // sportId is used as an index into SportId.values(), so it must lie between 0 and the enum
        // size minus 1. For example, a sportId equal to FOOTBALL.ordinal goes to
        // bindFootballLineup, and any SportId not listed shows no lineup view.
        when(SportId.values()[entry.sportId]) {
            SportId.FOOTBALL -> bindFootballLineup(binding, contest, entry)
            SportId.BASKETBALL -> bindBasketballLineup(binding, entry)
            // KOG and baseball entries share the same adapter-based list.
            SportId.KOG, SportId.BASEBALL -> bindKogLineup(binding, contest, entry)
            SportId.LOL -> bindLolLineup(binding, contest, entry)
            else -> {
            }
        }
    }

    private fun loadLineup(binding: com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding, contest: Contest?, entryId: String) {
        showLoading()
        apiClient.loadEntry(this, entryId, object : ResponseHandler<String, String>() {
            // The entry is taken from the "data" member of the body, and setPosType is called on
            // it before anything is shown.
            override fun onResponse(call: Call<String>?, response: Response<String>?, any: ApiMarker?) {
                val gson = GsonBuilder().create()
                val responseObject = JSONObject(response?.body())
                val jsonObject = responseObject.get("data")
                val entry = gson.fromJson<EntryDetail>(jsonObject.toString(),
                        object : TypeToken<EntryDetail>() {}.type)
                entry.setPosType()
                // The layout receives the entry through data binding before showLineup adds the
                // sport-specific view.
                binding.setEntryDetail(entry)
                showLineup(binding, contest, entry)
            }

            override fun onComplete(any: ApiMarker?) {
                // Pairs with the showLoading call at the start of loadLineup.
                hideLoading()
            }
        })
    }

    private fun bindBasketballLineup(binding: com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding, entry: EntryDetail) {
        binding.lineupBasketball.setListener(object : LineupBasketballPosition.PositionClickListener {
            // Only the player is used; isSupply, targetView, position and basketballPositionType
            // are ignored here.
            override fun onPositionClick(isSupply: Int, player: Player, targetView: android.view.View?, position: LineupModulePosition, basketballPositionType: Player.PositionBox?) {
                val data = Bundle()
                data.putSerializable("BUNDLE_KEY_PLAYER", player)
                startActivityAnimated(data, PlayerDetailActivity::class.java, -1)
            }
        })
        // The widget is made visible before listener and entry are in place only after
        // setListener, so taps can already open player details once bindEntry has run.
        binding.lineupBasketball.visibility = View.VISIBLE
        binding.lineupBasketball.bindEntry(entry, false)
    }

    private fun bindFootballLineup(binding: com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding, contest: Contest?, entry: EntryDetail) {
        binding.lineupFootball.visibility = View.VISIBLE
        binding.lineupFootball.setOnJumpListener(object : FootballLineupPosWidget.OnJumpListener {
            override fun onJump(player: Player?) {
                val data = Bundle()
                data.putSerializable("BUNDLE_KEY_PLAYER", player)
                startActivityAnimated(data, PlayerDetailActivity::class.java, -1)
            }
        })
        // The flag is true while the contest status is below PROCESSING's ordinal, so statuses
        // must follow ContestStatusRearEnd's order. A missing contest counts as status 0, which
        // gives true whenever PROCESSING is not the enum's first constant.
        binding.lineupFootball.bindRows(entry, entry.lineupType,
                (contest?.status ?: 0) < ContestStatusRearEnd.PROCESSING.ordinal)
    }

    private fun bindKogLineup(binding: com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding, contest: Contest?, entry: EntryDetail) {
        binding.recyclerView.visibility = View.VISIBLE
        // The adapter receives the contest, which may be null, together with the entry. A tap
        // hands back the LineupPosition, and its player is opened.
        val kogLineupAdapter = KogLineupAdapter(this, contest, entry)
        kogLineupAdapter.setListener(object : KogLineupAdapter.OnLineupClickListener {
            override fun onLineupClick(position: Int, item: LineupPosition) {
                val data = Bundle()
                data.putSerializable("BUNDLE_KEY_PLAYER", item.player)
                startActivityAnimated(data, PlayerDetailActivity::class.java, -1)
            }
        })

        // setupRecyclerView installs the layout manager, divider and adapter on the RecyclerView
        // shown above.
        setupRecyclerView(binding, kogLineupAdapter)
    }

    private fun bindLolLineup(binding: com.drasavel.fantasy.databinding.ActivityPersonalLineupBinding, contest: Contest?, entry: EntryDetail) {
        binding.recyclerView.visibility = View.VISIBLE
        // LOL uses its own adapter but the same RecyclerView as KOG and baseball. A tap yields a
        // LineupPosition named side, and its player is opened.
        val lolLineupAdapter = LolLineupAdapter(this, contest, entry)
        lolLineupAdapter.setListener(object : LolLineupAdapter.OnLineupClickListener {
            override fun onLineupClick(index: Int, side: LineupPosition) {
                val data = Bundle()
                data.putSerializable("BUNDLE_KEY_PLAYER", side.player)
                startActivityAnimated(data, PlayerDetailActivity::class.java, -1)
            }
        })
        setupRecyclerView(binding, lolLineupAdapter)
    }
}
