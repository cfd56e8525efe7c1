/*
 * Runs the exchange screen in diamond mode. setBinding retitles the shared layout, sets up a
 * fill-all button and loads the user's wealth. initialize hands the confirm tap to
 * ExchangeClickListener and binds the withdraw list whenever its stub inflates. The wealth field
 * stays null until the load succeeds, and the fill-all button depends on it.
 */
package com.drasavel.fantasy.activity.mall

import android.databinding.DataBindingUtil
import com.drasavel.fantasy.R
import com.drasavel.fantasy.b.Action
import com.drasavel.fantasy.base.BaseActivity
import com.drasavel.fantasy.databinding.ExchangeBinding
import com.drasavel.fantasy.databinding.WithdrawListBinding
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.entity.UserWealth
import com.drasavel.fantasy.service.WealthService

class DiamondPresenter : ExchangeViewHandler {
    private val payHelper = ExchangeActivityPSame()
    /**
     * Set only by the inflate listener registered in initialize, so it stays null if the stub
     * never inflates.
     */
    internal var binding: WithdrawListBinding? = null

    /**
     * Null until loadUserWealth reports success, then replaced on each successful load.
     */
    internal var wealth: UserWealth? = null


    override fun setBinding(db: ExchangeBinding) {
        db.titleLayout?.titleText?.setText(R.string.title_exchange_activity_diamond)
        db.btnFirst.setText(R.string.confirm)

        when (payHelper.payType) {
            ExchangeActivityPSame.PayType.ali_pay -> payHelper.updateItemState(false)
            ExchangeActivityPSame.PayType.bank_card -> payHelper.updateItemState(true)
        }

        db.btnSecond.setOnClickListener { v ->
            val medals = wealth?.fantasyMedals ?: return@setOnClickListener
            db.etExchangeAmount.setText(medals.toString())
            // Moves the cursor after the inserted digits, so typing continues at the end.
            db.etExchangeAmount.setSelection(db.etExchangeAmount.text.length)
        }


        WealthService().loadUserWealth(db.root.context, object : ResponseHandler<String, UserWealth>() {
            override fun onSuccess(response: UserWealth) {
                wealth = response
                db.setUserWealth(response)
            }
        })
    }

    override fun initialize(activity: BaseActivity, db: ExchangeBinding, action: Action) {
       db.btnFirst.setOnClickListener(ExchangeClickListener(db = db,activity = activity,action =  action))

        db.stubWithdrawList.setOnInflateListener { _, view ->
            binding = DataBindingUtil.bind(view)
        }
    }
}
