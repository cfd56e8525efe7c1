/*
 * Handles the confirm tap for the diamond exchange. It checks that the amount field is not empty,
 * then sends the amount to exchangeDiamond with the session's auth header. The request runs on the
 * io scheduler and its result comes back on the main thread. There the JSON reply either runs the
 * supplied action or surfaces as a toast.
 */
package com.drasavel.fantasy.activity.mall

import android.view.View
import com.drasavel.fantasy.R
import com.drasavel.fantasy.b.Action
import com.drasavel.fantasy.base.BaseActivity
import com.drasavel.fantasy.databinding.ExchangeBinding
import com.drasavel.fantasy.util.ToastUtil
import com.drasavel.fantasy.util.UserSession
import org.json.JSONObject
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExchangeClickListener(val db: ExchangeBinding, val activity: BaseActivity, val action: Action) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (db.etExchangeAmount.text.isEmpty()) {
            ToastUtil.showToast(activity, activity.getString(R.string.exchange_cnt_can_not_be_empty))
        } else {
            // toLong throws on text that is not a whole number within Long range, for example
            // "1.5".
            activity.apiService.exchangeDiamond(
                    UserSession.getAuthHeader(activity), db.etExchangeAmount.text.toString().toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<String>() {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable?) {
                            // Falls back to the throwable's string form when it carries no
                            // message.
                            ToastUtil.showToast(activity, e?.message ?: e.toString())

                        }

                        override fun onNext(t: String) {
                            handleResponse(t)
                        }
                    })
        }
    }

    private fun handleResponse(t: String) {
        val json = JSONObject(t)
        // Expects a reply shaped like {"data":{"ok":true}}; a missing key or a non-boolean ok
        // throws from get or the cast.
        if (((json.get("data") as JSONObject).get("ok") as kotlin.Boolean)) {
            action.action()
        } else {
            // For {"data":{"ok":false}} without msg, no feedback is shown.
            if ((json.get("data") as JSONObject).has("msg")) {
                ToastUtil.showToast(activity, (json.get("data") as JSONObject).get("msg").toString())
            }
        }
    }

}
