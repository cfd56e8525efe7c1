/*
 * Lists the rankings within a contest, showing each row's rank and opening that entry's lineup
 * when the row is tapped. The holder keeps the Ranking passed to bind, so the click listener set
 * in init uses whatever row data is current. The rank shown is worked out from startRank plus the
 * row position rather than taken from the Ranking itself.
 */
package com.drasavel.fantasy.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.drasavel.fantasy.R
import com.drasavel.fantasy.activity.ctsDtl.PersonalLineupActivity
import com.drasavel.fantasy.base.BaseActivity
import com.drasavel.fantasy.databinding.ArmyInsideRankingItemBinding
import com.drasavel.fantasy.model.contestholder.ItemBinder
import com.drasavel.fantasy.model.entity.Contest
import com.drasavel.fantasy.model.entity.Ranking
import com.drasavel.fantasy.util.ToastUtil

/**
 * startRank is the rank number of the first row in dataList, and null is read as 0.
 */
class RankingAdapter2(context: Context, private val contest: Contest, dataList: List<Ranking>, private val startRank: Int?) : BaseListAdapter<Ranking>(context, dataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ArmyInsideRankingItemBinding>(inflater, R.layout.item_army_inside_ranking, parent, false)
        return RankingViewHolder(binding)
    }

    inner class RankingViewHolder(private val binding: ArmyInsideRankingItemBinding) : RecyclerView.ViewHolder(binding.getRoot()), ItemBinder<Ranking> {
        private var ranking: Ranking? = null

        init {
            binding.getRoot().setOnClickListener(View.OnClickListener { openLineup() })
        }

        private fun openLineup() {
            // A tap on a holder that has no ranking bound shows the generic error toast and opens
            // nothing.
            if (ranking == null) {
                ToastUtil.showToast(binding.getRoot().getContext(), binding.getRoot().getContext().getString(R.string.error))
                return
            }

            val bundle = Bundle()
            // ranking is a var, so it is re-read with a safe call here, and 0L is the fallback
            // value; the adapter's contest goes along so the lineup screen knows which contest it
            // belongs to.
            bundle.putLong("BUNDLE_KEY_ENTRY_ID", ranking?.getEntryId() ?: 0L)
            bundle.putSerializable("BUNDLE_KEY_CONTEST", contest)
            (binding.getRoot().getContext() as BaseActivity).startActivityAnimated(bundle, PersonalLineupActivity::class.java, -1)
        }

        override fun bind(ranking: Ranking?, position: Int) {
            this.ranking = ranking
            binding.setRanking(ranking)
            // For example, startRank 11 at position 3 displays rank 14; with a null startRank the
            // first row shows 0.
            binding.setRank((startRank ?: 0) + position)
            binding.executePendingBindings()
        }
    }


}
