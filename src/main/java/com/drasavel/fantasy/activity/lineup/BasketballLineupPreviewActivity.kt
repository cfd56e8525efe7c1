/*
 * Shows a basketball fantasy lineup for one contest entry. From it the user can open per-slot
 * settings, auto-fill the lineup, pick a saved collection and submit the lineup to the server. On
 * start it reads the contest and entry detail from the intent and sends one player request per
 * distinct position type. It stores the results in the companion's shared map and counts finished
 * requests, so slot clicks wait until every list has arrived without error. Results from the
 * setting and collection screens come back through onActivityResult, which fills missing players
 * from that map and rebinds the view. A CollectionPresenter is started last and reports the user's
 * collections through onEntryDetails.
 */
package com.drasavel.fantasy.activity.lineup

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.drasavel.fantasy.R
import com.drasavel.fantasy.activity.my.CollectionActivity
import com.drasavel.fantasy.base.BaseActivityWithTitle
import com.drasavel.fantasy.base.Event
import com.drasavel.fantasy.databinding.ActivityLineupBasketballPreviewBinding
import com.drasavel.fantasy.model.api2.ApiMarker
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.api2.RetrofitCallback
import com.drasavel.fantasy.model.entity.Collection
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.entity.EntryDetail
import com.drasavel.fantasy.model.entity.LineupModulePosition
import com.drasavel.fantasy.model.entity.LineupPosition
import com.drasavel.fantasy.model.entity.Match
import com.drasavel.fantasy.model.entity.MessageEvent
import com.drasavel.fantasy.model.entity.Player
import com.drasavel.fantasy.model.entity.Team
import com.drasavel.fantasy.service.CollectionPresenter
import com.drasavel.fantasy.util.LineupUtils
import com.drasavel.fantasy.util.NumberUtil
import com.drasavel.fantasy.util.ToastUtil
import com.drasavel.fantasy.util.UserSession
import com.drasavel.fantasy.viewmodel.EntryDetailsListener
import com.drasavel.fantasy.widget.LineupBasketballPosition
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jp.promptdialog.fragment.PromptDialogWithBtn
import com.jp.promptdialog.fragment.PromptDialogWithoutBtn
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class BasketballLineupPreviewActivity : BaseActivityWithTitle(), EntryDetailsListener {

    companion object {
        private const val REQUEST_LINEUP_SETTING = 0
        private var requestCollection = 1
        /**
         * Result code expected from the setting screen; submitLineup also finishes with the
         * literal 1, which equals this value.
         */
        @JvmField
        var resultLineupUpdated = 1
        /**
         * Request code used when opening the success screen after a full lineup is saved;
         * onActivityResult has no branch for it.
         */
        @JvmField
        var requestSubmitSuccess = 2

        /**
         * Player lists keyed by position type, filled by loadPlayersForType responses and read by
         * refreshDetail and findPlayerById.
         */
        @JvmField
        val playersByPositionType = HashMap<String, List<Player>>()
        /**
         * Replaced in full by each player response, so it holds the matches from whichever
         * response arrived last.
         */
        @JvmField
        val matches = ArrayList<Match>()
    }

    private var binding: ActivityLineupBasketballPreviewBinding? = null
    private var contest: Contest? = null
    private var presenter: CollectionPresenter? = null
    /**
     * Cached copy of the presenter's collection list, used by refreshDetail and handleLineupResult
     * to find a matching saved collection.
     */
    private val collections = ArrayList<Collection>()
    /**
     * Counts onComplete callbacks in the current loadAllPlayers batch; isSelectionComplete
     * compares it with the number of position types.
     */
    private var completedRequests = 0
    /**
     * Set by any failed or HTTP-error player request and kept until loadAllPlayers resets it, so
     * one failure blocks slot clicks for the whole batch.
     */
    private var hadFailure = false

    /**
     * Captures the position types at bind time; when built with null types, as bindEntryDetail
     * does, every click opens the setting screen at once.
     */
    private inner class PositionClickListener(
        private val contest: Contest?,
        private val positionTypes: Set<String>?,
        private val detail: EntryDetail?
    ) : LineupBasketballPosition.PositionClickListener {
        override fun onPositionClick(
            index: Int,
            player: Player?,
            view: View?,
            position: LineupModulePosition?,
            box: Player.PositionBox?
        ) {
            // While player lists are still loading or one has failed, the click is ignored without
            // any message.
            if (isSelectionComplete(positionTypes)) {
                val bundle = Bundle()
                bundle.putSerializable("BUNDLE_KEY_CONTEST", contest)
                bundle.putSerializable("BUNDLE_KEY_POSITION_BOX", box)
                bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", detail)
                startActivityAnimated(
                    bundle,
                    BasketballLineupSettingActivity::class.java,
                    REQUEST_LINEUP_SETTING
                )
            }
        }
    }

    override fun initContent(bundle: Bundle?) {
        // The intent must carry extras; the !! throws otherwise.
        val bundleRx = intent.extras!!
        contest = bundleRx.getSerializable("BUNDLE_KEY_CONTEST") as Contest?
        val detail = bundleRx.getSerializable("BUNDLE_KEY_ENTRY_DETAIL") as EntryDetail?
        val positionTypes = collectPositionTypes(detail)
        // Requests start before the layout is set, and their responses update only shared state,
        // not the views.
        loadAllPlayers(contest, positionTypes)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_lineup_basketball_preview)
        binding?.backListener = this
        binding?.title?.titleText?.setText(getString(R.string.status_seek_bar_2))
        binding?.header?.collection?.isEnabled = false
        binding?.entryDetail = detail
        binding?.header?.collection?.setOnClickListener {
            presenter?.dismiss()
        }
        binding?.header?.collectionBox?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_KEY_CONTEST", contest)
            bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", detail)
            startActivityAnimated(
                bundle,
                CollectionActivity::class.java,
                requestCollection
            )
        }
        // The cancel button acts as auto-fill: it refuses while players are loading or the entry
        // is missing, and otherwise regenerates the lineup.
        binding?.footer?.cancelButton?.setOnClickListener { v ->
            if (!isSelectionComplete(positionTypes) || detail == null) {
                ToastUtil.showToast(this, getString(R.string.not_prepared))
                return@setOnClickListener
            }
            // A slot counts only with a non-null, non-empty player id other than "0"; for example,
            // 3 ids and 5 "0" entries give size 3, which the dialog text shows.
            var size = 0
            val lineups: List<LineupPosition?> = binding?.entryDetail?.lineups ?: ArrayList()
            lineups.forEach { lineup ->
                val playerId = lineup?.easyGetPlayerId()
                if (lineup != null && playerId != null && !TextUtils.isEmpty(playerId) && "0" != playerId) size++
            }
            // With no filled slots there is nothing to overwrite, so the lineup is regenerated
            // without asking.
            if (size <= 0) {
                refreshDetail(detail)
                return@setOnClickListener
            }
            val dialog = PromptDialogWithBtn()
            val title =
                dialog.setTitleResId(R.string.dialog_quickly_lineup_title)
            val msg = String.format(getString(R.string.dialog_quickly_lineup_content), size)
            title.setMessageText(msg)
                .setPositiveResId(R.string.prompt_yes) {
                    dialog.dismiss()
                    refreshDetail(detail)
                }
                .setNegativeResId(R.string.prompt_no) {
                    dialog.dismiss()
                }
            if (!dialog.isAdded && !dialog.isVisible) {
                dialog.show(
                    supportFragmentManager, null
                )
            }

        }
        // A salary overrun blocks submission outright, while an incomplete lineup can still be
        // submitted after the user confirms.
        binding?.footer?.confirmButton?.setOnClickListener { v ->
            if (LineupUtils.getRemainingSalary(binding?.entryDetail) < 0) {
                val message = getString(R.string.no_salary_left)
                val promptDialog = PromptDialogWithoutBtn()
                promptDialog.setTitleRes(R.string.prompt_title_1).setMessage(message)
                if (!promptDialog.isVisible && !promptDialog.isAdded) promptDialog.show(
                    supportFragmentManager, null
                )
                return@setOnClickListener
            }
            val ent = binding?.entryDetail
            // A lineup counts as incomplete when it has fewer than 8 slots or any slot without a
            // Player object.
            if (ent?.lineups == null || ent.lineups.size < 8 || ent.lineups.find { it?.player == null } != null) {
                val dialog = PromptDialogWithBtn()
                dialog.setTitleResId(R.string.prompt_title_1)
                    .setMessageText(getString(R.string.lineup_not_full))
                    .setPositiveResId(R.string.yes) {
                        submitLineup(contest, binding?.entryDetail)
                        dialog.dismiss()
                    }
                    .setNegativeResId(R.string.prompt_no) {
                        dialog.dismiss()
                    }
                if (!dialog.isVisible && !dialog.isAdded) dialog.show(
                    supportFragmentManager,
                    null
                )
                return@setOnClickListener
            }
            submitLineup(contest, binding?.entryDetail)
        }
        // The first listener gets the real position types, so clicks wait for loading; later
        // rebinds pass null.
        bindPositionListener(contest, positionTypes, detail)
        binding?.lineupBasketball?.bindEntry(detail, true)
        setStatusBar(binding?.statusBar)
        presenter = CollectionPresenter(this)
        // The presenter starts last; its results arrive through onEntryDetails.
        presenter?.start(this, contest, detail)
    }

    /**
     * Replaces the cached collections with the presenter's list before binding the header, so
     * later matching uses this list.
     */
    override fun onEntryDetails(detail: EntryDetail?, collectionList: List<Collection>) {
        this.collections.clear()
        this.collections.addAll(collectionList)
        presenter?.bind(
            binding?.header?.collection,
            binding?.header?.logoIcon,
            this,
            contest?.id ?: 0L,
            this.collections
        )
        // Looks for a saved collection matching the current lineup; onSubmitted receives 2 as its
        // first argument when one is found and 0 when cid is null.
        val cid = LineupUtils.findMatchingCollectionId(
            detail,
            detail?.lineupTypeId ?: 0,
            collectionList
        )
        presenter?.onSubmitted(
            if (cid == null) 0 else 2, detail?.lineupTypeId ?: 0,
            binding?.header?.titleText?.text.toString().toFloat(),
            cid,
            detail
        )
    }

    /**
     * A named TypeToken subclass keeps the generic ArrayList<Match> type available at runtime for
     * Gson.
     */
    private class MatchListTypeToken : TypeToken<ArrayList<Match>>()

    /**
     * Sends the lineup as sorted JSON through updateLineups. A full lineup leads to the success
     * screen, and a partial one is returned to the caller.
     */
    private fun submitLineup(contest: Contest?, detail: EntryDetail?) {
        val lineup = LineupUtils.buildSortedLineupJson(detail, detail?.lineupTypeId ?: 0)
        /**
         * When no JSON can be built, an error toast is shown and no request is sent.
         */
        if (lineup.isNullOrEmpty()) {
            ToastUtil.showToast(
                applicationContext,
                this.getString(R.string.error)
            )
            return
        }
        val call = apiService.updateLineups(
            detail?.id.toString(),
            lineup,
            UserSession.getAuthHeader(applicationContext)
        )
        call.enqueue(RetrofitCallback(this, object : ResponseHandler<String, String>() {
            override fun onResponse(
                call: Call<String>,
                response: Response<String>?,
                marker: ApiMarker?
            ) {
                val result = response?.body()
                // The body is read as a JSON object whose data member holds a boolean ok flag.
                val jsonObject = JSONObject(result)
                val data = jsonObject["data"] as JSONObject
                val ok = data["ok"] as Boolean
                if (ok) {
                    // Contest lists are told to refresh on every successful save, full or not.
                    EventBus.getDefault().post(MessageEvent<String>(Event.UPDATE_MY_CONTEST_LIST.ordinal, ""))
                    val j = detail?.lineups?.size ?: 0
                    // Uses the same fullness rule as the confirm button: at least 8 slots and none
                    // without a player.
                    val full = j >= 8 && detail?.lineups?.find { it?.player == null } == null
                    if (full) {
                        val bundle = Bundle()
                        bundle.putSerializable("BUNDLE_KEY_CONTEST", contest)
                        bundle.putInt("BUNDLE_KEY_SPORT_ID", 2)
                        bundle.putSerializable("BUNDLE_KEY_ENTRY_DETAIL", detail)
                        bundle.putString("BUNDLE_KEY_LINEUP_TYPE_ID", detail?.lineupTypeId.toString())
                        startActivityAnimated(
                            bundle,
                            LineupSubmitSuccessfullyActivity::class.java,
                            BasketballLineupPreviewActivity.requestSubmitSuccess
                        )
                    } else {
                        // A partial lineup is saved: the screen returns result code 1 without data
                        // and closes.
                        setResult(1, null)
                        this@BasketballLineupPreviewActivity.finish()
                    }
                } else {
                    ToastUtil.showToast(
                        this@BasketballLineupPreviewActivity,
                        this@BasketballLineupPreviewActivity.getString(R.string.create_lineup_error)
                    )
                }
            }

            override fun onFailure(call: Call<String>, error: Throwable, marker: ApiMarker?) {
                ToastUtil.showToast(
                    this@BasketballLineupPreviewActivity,
                    this@BasketballLineupPreviewActivity.getString(R.string.create_lineup_error)
                )
            }

            override fun onHttpError(
                call: Call<String>,
                response: Response<String>?,
                marker: ApiMarker?
            ) {
                ToastUtil.showToast(
                    this@BasketballLineupPreviewActivity,
                    this@BasketballLineupPreviewActivity.getString(R.string.create_lineup_error)
                )
            }

        }, null))
    }


    /**
     * Fetches the players for one position type across the contest's matches. It tags each player
     * with team, match and type, and stores the list under that type.
     */
    private fun loadPlayersForType(contest: Contest?, positionType: String) {
        // This clears the whole shared map, not just this type's entry.
        playersByPositionType.clear()
        val call = apiService.getFantasyPlayers(
            contest?.competitionId,
            positionType,
            contest?.matchIds,
            UserSession.getAuthHeader(this)
        )
        call.enqueue(
            RetrofitCallback(this, object : ResponseHandler<String, String>() {
                override fun onComplete(marker: ApiMarker?) {
                    // Counted for isSelectionComplete; failures are flagged separately in
                    // hadFailure.
                    completedRequests++
                }

                override fun onFailure(call: Call<String>, error: Throwable?, marker: ApiMarker?) {
                    hadFailure = true
                }

                override fun onResponse(
                    call: Call<String>,
                    response: Response<String>?,
                    marker: ApiMarker?
                ) {
                    val jsonObject = JSONObject(response?.body())
                    // The data member is parsed as a list of matches; the !! throws if Gson
                    // returns null.
                    val matches = GsonBuilder().create().fromJson<ArrayList<Match>>(
                        jsonObject["data"].toString(),
                        MatchListTypeToken().type
                    )!!
                    BasketballLineupPreviewActivity.matches.clear()
                    BasketballLineupPreviewActivity.matches.addAll(matches)
                    val listVs: ArrayList<Player> = ArrayList<Player>()
                    val hTeamPlayers: ArrayList<Player> = ArrayList<Player>()
                    val gTeamPlayers: ArrayList<Player> = ArrayList<Player>()
                    // For each match, the two scratch lists are cleared and refilled with that
                    // match's host and guest players, which are then appended to listVs.
                    for (match in matches) {
                        hTeamPlayers.clear()
                        gTeamPlayers.clear()

                        hTeamPlayers.addAll(match.hostTeam!!.players!!)
                        gTeamPlayers.addAll(match.guestTeam!!.players!!)
                        hTeamPlayers.forEach { p ->
                            if (TextUtils.isEmpty(match.hostTeamId)) {
                                p.teamId = match.hostTeam!!.teamId
                            } else {
                                p.teamId = match.hostTeamId
                            }
                            // Each player gets a new Match and a new Team built from this match,
                            // rather than references to the parsed ones.
                            p.match = (Match(match))
                            p.team = Team(match.hostTeam)
                            p.positionType = positionType
                        }
                        gTeamPlayers.forEach { p ->
                            if (TextUtils.isEmpty(match.guestTeamId)) {
                                p.teamId = match.guestTeam!!.teamId
                            } else {
                                p.teamId = match.guestTeamId
                            }
                            p.match = Match(match)
                            p.team = Team(match.guestTeam)
                            p.positionType = positionType
                        }
                        listVs.addAll(hTeamPlayers)
                        listVs.addAll(gTeamPlayers)
                    }

                    // A later response for the same type overwrites this entry.
                    playersByPositionType[positionType] = listVs
                }

                override fun onHttpError(
                    call: Call<String>,
                    response: Response<String>?,
                    marker: ApiMarker?
                ) {
                    hadFailure = true
                }
            }, null)
        )
    }

    /**
     * Resets the counters, then sends one request per type; with an empty set no request is sent
     * and isSelectionComplete is true at once (0 equals 0).
     */
    private fun loadAllPlayers(contest: Contest?, positionTypes: Set<String>) {
        completedRequests = 0
        hadFailure = false
        playersByPositionType.clear()
        for (positionType in positionTypes) {
            loadPlayersForType(contest, positionType)
        }
    }

    private fun bindPositionListener(
        contest: Contest?,
        positionTypes: Set<String>?,
        detail: EntryDetail?
    ) {
        binding?.lineupBasketball?.setListener(PositionClickListener(
            contest, positionTypes, detail
        ))
    }

    /**
     * Regenerates the lineup with the shared player map and the contest's salary cap (200 when the
     * contest has none), then rebinds. The collection match and onSubmitted use the detail passed
     * in.
     */
    private fun refreshDetail(detail: EntryDetail) {
        val typeId = detail.lineupType ?: ""
        val updatedDetail = LineupUtils.generateLineupBasketball(
            detail,
            typeId,
            contest?.salaryCap ?: 200,
            playersByPositionType
        )
        bindEntryDetail(contest, updatedDetail)
        val cid = LineupUtils.findMatchingCollectionId(
            detail,
            detail.lineupTypeId,
            collections
        )
        presenter?.onSubmitted(
            if (cid == null) 0 else 2, detail.lineupTypeId,
            binding?.header?.titleText?.text.toString().toFloat(),
            cid,
            detail
        )
    }

    /**
     * Scans every list and returns the first player with an equal id, or null; across types the
     * order follows HashMap iteration.
     */
    private fun findPlayerById(gson: Map<String, List<Player>>, playerId: String?): Player? {
        for ((_, value) in gson) {
            for (player in value) if (player.playerId == playerId) return player
        }
        return null
    }

    /**
     * Reads the contest and detail returned by a child screen; the contest is cast as non-null, so
     * the result must carry it.
     */
    private fun handleLineupResult(data: Intent?) {
        val bundle = data?.extras
        val contest = bundle?.getSerializable("BUNDLE_KEY_CONTEST") as Contest
        val detail = bundle?.getSerializable("BUNDLE_KEY_ENTRY_DETAIL") as EntryDetail?
        val detail_lineups: List<LineupPosition> = detail?.lineups ?: ArrayList()
        // Slots that come back without a Player object get one looked up by id in the shared map,
        // and stay null if no list holds it.
        detail_lineups.forEach { it ->
            if (it.player == null) it.player = findPlayerById(
                playersByPositionType,
                it.easyGetPlayerId()
            )
        }
        bindEntryDetail(contest, detail)
        val cid = LineupUtils.findMatchingCollectionId(
            detail,
            detail?.lineupTypeId ?: 0,
            collections
        )
        val text = binding?.header?.titleText?.getText()
        // The header text is used only when it parses as a decimal number; otherwise 0 is passed.
        var textFloat: Float? =
            if (NumberUtil.isDecimalNumber(text.toString())) text?.toString()?.toFloat() else 0f
        presenter?.onSubmitted(
            if (cid == null) 0 else 2, detail?.lineupTypeId ?: 0,
            textFloat ?: 0f,
            cid,
            detail
        )
    }

    /**
     * Collects the distinct position types of the current lineup module; for example, four slots
     * spread over two types produce two requests.
     */
    private fun collectPositionTypes(detail: EntryDetail?): HashSet<String> {
        val lineupModule = LineupUtils.getCurrentLineupModule(detail)
        val positionTypes = HashSet<String>()
        for (position in lineupModule.positions) {
            positionTypes.add(position.positionType)
        }
        return positionTypes
    }

    // True once every position type's player list has loaded without a failure
    private fun isSelectionComplete(positionTypes: Set<Any?>?): Boolean {
        // For example, with 3 types and no failure, completedRequests of 3 gives true and 2 gives
        // false; null types always give true.
        return positionTypes == null || (!hadFailure && positionTypes.size == completedRequests)
    }

    /**
     * Rebinds with null types, so the new listener no longer waits for player loading.
     */
    private fun bindEntryDetail(
        contest: Contest?,
        detail: EntryDetail?
    ) {
        bindPositionListener(contest, null, detail)
        binding?.lineupBasketball?.bindEntry(detail, true)
        binding?.entryDetail = detail
    }

    /**
     * Setting-screen results are handled only with resultLineupUpdated, and collection results
     * only with code 1; any other request or result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LINEUP_SETTING) {
            if (resultCode == resultLineupUpdated) {
                handleLineupResult(data)
            }
        } else if (requestCode == requestCollection) {
            when (resultCode) {
                1 -> {
                    handleLineupResult(data)
                }
            }
        }
    }
}
