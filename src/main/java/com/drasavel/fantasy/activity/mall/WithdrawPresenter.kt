/*
 * Runs the exchange screen in withdraw mode. It inflates the payout-method list and loads the
 * user's wealth. On the next tap it checks the typed amount, then opens WithdrawActivity with the
 * amount and the chosen pay type in a Bundle. Its ExchangeActivityPSame holds that choice, and
 * getPayHelper exposes it to other code.
 */
package com.drasavel.fantasy.activity.mall

import android.os.Bundle
import com.drasavel.fantasy.R
import com.drasavel.fantasy.b.Action
import com.drasavel.fantasy.base.BaseActivity
import com.drasavel.fantasy.databinding.ExchangeBinding
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.entity.UserWealth
import com.drasavel.fantasy.service.WealthService
import com.drasavel.fantasy.util.ToastUtil

class WithdrawPresenter : ExchangeViewHandler {
    private val payHelper = ExchangeActivityPSame()
    /**
     * Null until loadUserWealth succeeds; the balance check in initialize reads it.
     */
    internal var wealth: UserWealth? = null

    init {
        payHelper.payType = ExchangeActivityPSame.PayType.ali_pay
    }


    override fun setBinding(db: ExchangeBinding) {

        db.titleLayout?.titleText?.setText(R.string.withdraw)
        db.btnFirst.setText(R.string.next)

        // viewStub is null once the stub has inflated, so a repeat call skips inflation; the item
        // taps are wired only if setupStub ran before this.
        db.stubWithdrawList.viewStub?.inflate()

        when (payHelper.payType) {
            ExchangeActivityPSame.PayType.ali_pay -> payHelper.updateItemState(false)
            ExchangeActivityPSame.PayType.bank_card -> payHelper.updateItemState(true)
        }
        WealthService().loadUserWealth(db.root.context, object : ResponseHandler<String, UserWealth>() {
            override fun onSuccess(response: UserWealth) {
                wealth = response
                db.setUserWealth(response)
            }
        })
    }

    internal fun getPayHelper(): ExchangeActivityPSame {
        return payHelper
    }

    override fun initialize(activity: BaseActivity, db: ExchangeBinding, action: Action) {
        db.btnFirst.setOnClickListener {
            val staffCnt = db.etExchangeAmount.text.toString()
            if (staffCnt.isEmpty()) {
                ToastUtil.showToast(activity, activity.getString(R.string.exchange_cnt_can_not_be_empty))
            } else if (staffCnt.toInt() > 10000) {
                ToastUtil.showToast(activity, activity.getString(R.string.only_10000))
            } else if (staffCnt.toInt() % 10 != 0) {
                ToastUtil.showToast(activity, activity.getString(R.string.exchange_cnt_should_be_10_times))
            } else if ((wealth?.fantasyMedals ?: 0L) < staffCnt.toLong()) {
                ToastUtil.showToast(activity, activity.getString(R.string.u_have_not_money_bitch))
            } else {
                val data = Bundle()
                // The receiver reads the pay type under the PayType class name and the amount
                // under BUNDLE_KEY_WITHDRAW_CNT.
                data.putSerializable(ExchangeActivityPSame.PayType::class.java.name, payHelper.payType)
                data.putInt("BUNDLE_KEY_WITHDRAW_CNT", staffCnt.toInt())
                activity.startActivityAnimated(data, WithdrawActivity::class.java, DEFAULT_CNT)
            }
        }

        payHelper.setupStub(db)

    }

    class RequestCode(val code: Int)

    companion object {
        internal val DEFAULT_CNT = 0
        /**
         * Wraps DEFAULT_CNT, which is 0, and is exposed to Java as a static field.
         */
        @JvmField
        val WITHDRAW_REQUEST = RequestCode(DEFAULT_CNT)
    }
}
