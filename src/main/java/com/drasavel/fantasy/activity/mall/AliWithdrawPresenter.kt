/*
 * Runs an Alipay withdrawal form: it shows the form, prefills it and submits the withdrawal.
 * onItemSelected inflates the Alipay stub, binds it, wires the clear buttons and the send-code
 * button, and stores the chosen amount. onItemAction loads the saved Alipay account into the form.
 * onActivityAttached validates the fields, then chains two requests: updateAliAccount, then
 * exchangeCash only if the update succeeded. The shared binding stays null until the stub is
 * inflated, so onItemSelected must run first for the other two to reach the form.
 */
package com.drasavel.fantasy.activity.mall

import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import com.drasavel.fantasy.R
import com.drasavel.fantasy.base.BaseActivity
import com.drasavel.fantasy.base.Event
import com.drasavel.fantasy.service.UserSession
import com.drasavel.fantasy.databinding.WithdrawAliPayBinding
import com.drasavel.fantasy.databinding.WithdrawBinding
import com.drasavel.fantasy.b.ClickHandler
import com.drasavel.fantasy.model.entity.AliAccount
import com.drasavel.fantasy.model.entity.MessageEvent
import com.drasavel.fantasy.model.api2.ApiMarker
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.model.api2.RetrofitCallback
import com.drasavel.fantasy.util.RegexUtils
import com.drasavel.fantasy.util.ToastUtil
import com.drasavel.fantasy.widget.CountDownButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import rx.android.schedulers.AndroidSchedulers
import rx.Subscriber
import rx.schedulers.Schedulers

class AliWithdrawPresenter : ExchangeListener {
    /**
     * Assigned only inside the inflate listener, so it is null until onItemSelected inflates the
     * stub; every use goes through safe calls for that reason.
     */
    var binding: WithdrawAliPayBinding? = null
    /**
     * Only onItemSelected writes it; it is passed to setAmount for display and to exchangeCash as
     * the amount argument.
     */
    var type: Int = 0
        private set

    override fun onItemSelected(db: WithdrawBinding, type: Int) {//type:体现金额
        this.type = type
        // The listener is registered before the inflate() call below because it fires during
        // inflation; in the reverse order binding would still be null afterwards.
        db.aliPayStub.setOnInflateListener { stub: ViewStub, inflated: View ->
            binding = DataBindingUtil.bind(inflated)
            val imageButton1 = binding?.imageButton1
            val imageButton2 = binding?.imageButton2
            val editText1 = binding?.editText1
            val editText2 = binding?.editText2
            // Buttons and texts are paired by index, so imageButton1 clears editText1 and
            // imageButton2 clears editText2; the watcher below uses the same index to find the
            // matching button.
            val buttons = arrayOf(imageButton1, imageButton2)
            val texts = arrayOf(editText1, editText2)

            buttons.forEachIndexed { index, imageButton ->
                imageButton?.setOnClickListener({ texts[index]?.setText("") })
            }
            texts.forEachIndexed { index, editText ->
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val imageButton = buttons[index]
                        // An empty field hides its clear button and any text shows it. setText
                        // also triggers this watcher, so prefilling or clearing a field updates
                        // the button as well.
                        if (s!!.isEmpty()) {
                            imageButton?.visibility = View.GONE
                        } else {
                            imageButton?.visibility = View.VISIBLE
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
            // Called after binding is assigned, so the send-code listener sees the same object
            // through its own field and through the presenter's.
            bindSendCodeButton(binding)
            // Prefills the phone field, which SendCodeClickListener reads as the number to send
            // the code to.
            binding?.editText3?.setText(UserSession(db.root.context).user?.mobile)
            binding?.setContext(binding?.root?.context)
            binding?.setAmount(type)
        }
        db.aliPayStub.viewStub.inflate()
        db.title?.titleText?.setText(R.string.withdraw_ali_pay)
    }

    override fun onActivityAttached(activity: BaseActivity) {

        // If the stub was never inflated, binding is null and each check sees null text as empty,
        // so the method stops at the first prompt.
        val alipayAccountEmpty = binding?.editText1?.text.isNullOrEmpty()
        val alipayRealNameEmpty = binding?.editText2?.text.isNullOrEmpty()
        val verificationCodeEmpty = binding?.editText4?.text.isNullOrEmpty()

        // Checks run in field order and stop at the first empty field; editText3, the phone field,
        // is not checked here.
        if(alipayAccountEmpty){
            ToastUtil.showToast(binding?.root?.context,binding?.root?.context?.getString(R.string.prompt_ali_withdraw_et_1))
            return
        }else if(alipayRealNameEmpty){
            ToastUtil.showToast(binding?.root?.context,binding?.root?.context?.getString(R.string.prompt_ali_withdraw_et_2))
            return
        }else if(verificationCodeEmpty){
            ToastUtil.showToast(binding?.root?.context,binding?.root?.context?.getString(R.string.prompt_ali_withdraw_et_4))
            return
        }
        // RegexUtils decides the code format; a code that is present but fails the pattern only
        // shows a toast and sends nothing.
        if (!RegexUtils.isVerifyCode(binding?.editText4?.text.toString())) {
            ToastUtil.showToast(binding?.root?.context, binding?.root?.context?.getString(R.string.please_fill_correct_verification_code))
        } else {
            // The body is a JSON string holding the account, the real name and the code; the phone
            // number is not part of it.
            val json = JSONObject()
            json.put("alipayAccount", binding?.editText1?.text.toString())
            json.put("alipayRealName", binding?.editText2?.text.toString())
            json.put("verificationCode", binding?.editText4?.text.toString())
            val body = json.toString()

            //保存
            activity.apiService.updateAliAccount(com.drasavel.fantasy.util.UserSession.getAuthHeader(activity), body)
                    .enqueue(RetrofitCallback<String>(activity, object : ResponseHandler<String, String>() {
                        override fun onResponse(call: Call<String>, response: Response<String>, marker: ApiMarker?) {
                            val data = JSONObject(response.body())
                            // The data field is turned into text and parsed again; the casts
                            // require ok to be a Boolean and msg to be a String.
                            val jsonObject = JSONObject(data.get("data").toString())
                            val ok = jsonObject.get("ok") as Boolean
                            val msg = jsonObject.get("msg") as String
                            // The cash exchange is requested only after the account update reports
                            // ok, which keeps the two calls in sequence.
                            if (ok) {
                                //提交
                                activity.apiService.exchangeCash(com.drasavel.fantasy.util.UserSession.getAuthHeader(activity), type, 0)
                                        .enqueue(RetrofitCallback<String>(activity, object : ResponseHandler<String, String>() {
                                            override fun onResponse(call: Call<String>?, response: Response<String>?, marker: ApiMarker?) {
                                                // Here data must already be a JSON object, because
                                                // it is cast rather than re-parsed.
                                                val data = JSONObject(response?.body()).get("data") as JSONObject
                                                val ok = data.get("ok") as Boolean
                                                if (ok) {
                                                    //订单提交成功后跳转
                                                    EventBus.getDefault().post(MessageEvent<String>(Event.WITHDRAW_SUCCESS.ordinal, ""))
                                                    // The success event is posted first, then the result
                                                    // screen opens and this activity finishes, so Back
                                                    // does not return to the filled form.
                                                    activity.startActivityAnimated(null, WithDrawResultActivity::class.java, 0)
                                                    activity.finish()//关闭填写订单页面
                                                } else {
                                                    ToastUtil.showToast(activity, activity.getString(R.string.withdraw_failed))
                                                }
                                            }
                                        }, null))
                            } else {
                                // The inner check repeats the outer else condition, so the
                                // server's msg is shown whenever ok is false.
                                if (!ok) ToastUtil.showToast(activity, msg)
                            }
                        }
                    }, null))
        }
    }

    /**
     * An inner class, so it can read the presenter's binding for the phone number while its own
     * binding supplies the context.
     */
    inner class SendCodeClickListener(private val binding: WithdrawAliPayBinding?) : ClickHandler() {

        override fun onClick(v: View?) {
            // The inflated view's context must be a BaseActivity to reach apiService.
            val apiService = (binding?.root?.context as BaseActivity).apiService
            val call = apiService.sendProfileVerificationCode(this@AliWithdrawPresenter.binding?.editText3?.text.toString(), com.drasavel.fantasy.util.UserSession.getAuthHeader(binding?.root?.context))
            call.enqueue(RetrofitCallback<String>(binding!!.root.context as BaseActivity, SendCodeCallback(), null))
        }

        /**
         * An inner class, so it can reach the listener's binding and the invoke() call used on
         * success.
         */
        inner class SendCodeCallback : ResponseHandler<String, String>() {
            override fun onResponse(call: Call<String>, response: Response<String>, marker: ApiMarker?) {
                val json = JSONObject(response.body())
                val jsonObject = json.get("data") as JSONObject
                val ok = jsonObject.get("ok") as Boolean
                // On failure the server's msg is shown, and invoke() is not reached.
                if (!ok) {
                    val jsonObject = json.get("data") as JSONObject
                    val msg = jsonObject.get("msg") as String
                    ToastUtil.showToast(binding?.root?.context, msg)
                } else {
                    //拿到验证码后按钮倒计时
                    invoke()//发获取验证码请求成功后倒计时
                    // The success toast comes after the count-down call; a request that is not ok
                    // skips both.
                    ToastUtil.showToast(binding?.root?.context, binding?.root?.context?.getString(R.string.get_verification_code_success))
                }
            }
        }
    }

    /**
     * The style object switches the button's look between enabled and disabled states. The click
     * listener sends the code and receives the same button through setCallback.
     */
    private fun bindSendCodeButton(binding: WithdrawAliPayBinding?) {
        val countDownStyle = CountDownStyle(binding)
        binding?.countDownButton?.setSwitchStyle(countDownStyle)
        val clickListener = SendCodeClickListener(binding)
        clickListener.setCallback(binding?.countDownButton)
        binding?.countDownButton?.setOnClickListener(clickListener)
    }

    /**
     * Captures AliAccount as a Gson type token, so fromJson in onItemAction can deserialize into
     * it.
     */
    class AliAccountType : TypeToken<AliAccount>()

    /**
     * binding.root is used unguarded in the getColor arguments because Kotlin evaluates them only
     * after the safe call has found binding non-null.
     */
    class CountDownStyle(private val binding: WithdrawAliPayBinding?) : CountDownButton.SwitchStyle {
        override fun applyEnabledStyle() {
            binding?.countDownButton?.setBackgroundResource(R.drawable.shape_submit_btn_normal)
            binding?.countDownButton?.setTextColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
        }

        override fun applyDisabledStyle() {
            binding?.countDownButton?.setBackgroundResource(R.drawable.shape_card_normal)
            binding?.countDownButton?.setTextColor(ContextCompat.getColor(binding.root.context, R.color.btn_text))
        }
    }

    /**
     * Fetches the saved account on an IO thread and fills the form on the main thread; while
     * binding is still null, the fields are left untouched.
     */
    override fun onItemAction(activity: BaseActivity, db: WithdrawBinding) {
        activity.apiService.getAliAccount(com.drasavel.fantasy.util.UserSession.getAuthHeader(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    // Errors and completion have empty bodies, so a failed fetch leaves the fields
                    // as they were.
                    override fun onError(e: Throwable?) {
                    }

                    override fun onCompleted() {
                    }

                    override fun onNext(responseStr: Any?) {
                        // The stream is typed Any, so the emitted value is cast to a nullable
                        // String before parsing.
                        applyAccount(responseStr as String?)
                    }
                    fun applyAccount(responseStr: String?) {
                        val data = JSONObject(responseStr)
                        val dataStr = data.get("data").toString()
                        val gson = Gson()
                        // The data field is turned back into text for Gson; only the account and
                        // the real name go into the form.
                        val fromJson = gson.fromJson<AliAccount>(dataStr, AliWithdrawPresenter.AliAccountType().type)
                        binding?.editText1?.setText(fromJson.alipayAccount)
                        binding?.editText2?.setText(fromJson.alipayRealName)
                    }
                })
    }

}
