/*
 * Tracks which payout method is chosen on the inflated withdraw list, Alipay or bank card, and
 * paints the two items to match. setupStub must run before the list's stub inflates, because its
 * listener binds the view and wires both item taps. Until then binding is null and updateItemState
 * changes nothing. Each tap repaints first and then records the new payType.
 */
package com.drasavel.fantasy.activity.mall

import android.databinding.DataBindingUtil
import android.view.View
import com.drasavel.fantasy.R
import com.drasavel.fantasy.databinding.ExchangeBinding
import com.drasavel.fantasy.databinding.WithdrawListBinding

class ExchangeActivityPSame {

    internal var payType = PayType.ali_pay
    internal var binding: WithdrawListBinding? = null

    internal fun setupStub(db: ExchangeBinding) {

        db.stubWithdrawList.setOnInflateListener { _, view ->
            binding = DataBindingUtil.bind(view)

            binding?.rootLayout?.setOnClickListener {
                // A tap on the item already chosen is ignored, so repeated taps neither repaint
                // nor reassign.
                if (payType != PayType.ali_pay) {
                    updateItemState(false)
                    payType = PayType.ali_pay
                }
            }

            binding?.headerLayout?.setOnClickListener {
                if (payType != PayType.bank_card) {
                    updateItemState(true)
                    payType = PayType.bank_card
                }
            }
        }
    }

    // true highlights the bank card item, false the Alipay item
    internal fun updateItemState(active: Boolean) {
        // Both branches set all four views, so the item shown as chosen before is always reset.
        if (active) {
            binding?.rootLayout?.setBackgroundResource(R.drawable.shape_withdraw_item_normal)
            binding?.iconImage?.visibility = View.GONE
            binding?.headerLayout?.setBackgroundResource(R.drawable.shape_withdraw_item_pressed)
            binding?.selectedIcon?.visibility = View.VISIBLE
        } else {
            binding?.rootLayout?.setBackgroundResource(R.drawable.shape_withdraw_item_pressed)
            binding?.iconImage?.visibility = View.VISIBLE
            binding?.headerLayout?.setBackgroundResource(R.drawable.shape_withdraw_item_normal)
            binding?.selectedIcon?.visibility = View.GONE
        }
    }

    enum class PayType {
        ali_pay,
        bank_card
    }
}
