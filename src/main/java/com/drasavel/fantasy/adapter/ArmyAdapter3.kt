/*
 * Shows a list of armies as data-bound rows, each of which opens the army's detail screen when
 * tapped and has a join button. onCreateViewHolder inflates an item_army binding and wraps it in
 * ArmyViewHolder. The click listeners are attached once per holder, while bind later stores the
 * current army and its position. Because of that split, a click always acts on whichever army was
 * bound last. A successful join marks that army as applied and redraws its row by the stored
 * position.
 */
package com.drasavel.fantasy.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.drasavel.fantasy.R
import com.drasavel.fantasy.activity.my.ArmyActivity
import com.drasavel.fantasy.base.BaseActivity
import com.drasavel.fantasy.databinding.ArmyItemBinding
import com.drasavel.fantasy.model.api2.ApiMarker
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.contestholder.ItemBinder
import com.drasavel.fantasy.model.entity.Army
import com.drasavel.fantasy.service.ArmyPresenter
import retrofit2.Call
import retrofit2.Response

class ArmyAdapter3<T>(context: Context, dataList: List<T>) : BaseListAdapter<T>(context, dataList) {
    /**
     * Holds the same list object passed to the constructor; items only exposes it read-only, with
     * no copy made.
     */
    private val items2: List<T>
    val items: List<T>
        get(){
            return items2
        }
    init {
        this.items2 = dataList
    }

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * viewType is not read, so every row uses the one item_army layout whatever type
     * getItemViewType returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ArmyItemBinding>(inflater, R.layout.item_army, parent, false)
        return ArmyViewHolder(binding)
    }

    private inner class ArmyViewHolder(private val binding: ArmyItemBinding) : RecyclerView.ViewHolder(binding.getRoot()), ItemBinder<Army<*>> {
        /**
         * position and army are written only by bind; until bind runs they are 0 and null, and the
         * listeners read them at click time.
         */
        private var position: Int = 0
        private var army: Army<*>? = null

        init {
            binding.getRoot().setOnClickListener(View.OnClickListener {
                val bundle = Bundle()
                // The bound army travels to ArmyActivity under this key; the cast below requires
                // the row's context to be a BaseActivity.
                bundle.putSerializable("BUNDLE_KEY_ARMY", army)
                (binding.getRoot().getContext() as BaseActivity).startActivityAnimated(bundle, ArmyActivity::class.java, -1)
            })
            binding.joinButton.setOnClickListener(View.OnClickListener {
                // A full army or one already applied to gets no request; `== true` is used because
                // both flags are read through the nullable army.
                if (army?.isFull == true) return@OnClickListener
                if (army?.isHasAlreadyApplied == true) return@OnClickListener
                val presenter = ArmyPresenter()
                val context = binding.getRoot().getContext()
                val callback = object : ResponseHandler<String, String>() {


                    override fun onResponse(call: Call<String>?, response: Response<String>?, apiMarker: ApiMarker?) {

                        // Setting the flag locally makes a second tap stop at the already-applied
                        // check, and notifyItemChanged redraws this row with the new state.
                        army?.isHasAlreadyApplied = true
                        this@ArmyAdapter3.notifyItemChanged(position)
                    }

                }
                // The army id is sent with the callback, so onResponse above runs only once the
                // request answers.
                presenter.submitCode(context, callback, army?.easyGetArmyId())
            })
        }

        override fun bind(army: Army<*>?, position: Int) {
            this.position = position
            this.army = army
            binding.setArmy(army)
            binding.executePendingBindings()
        }
    }
}
