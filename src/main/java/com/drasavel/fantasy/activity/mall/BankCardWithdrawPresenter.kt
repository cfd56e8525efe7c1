/*
 * Drives the bank card withdrawal form inside the withdraw screen. When this option is selected,
 * onItemSelected inflates the card layout from its stub and wires up the clear buttons, the bank
 * picker and the verification code button. onItemAction loads the bank list and then the saved
 * account to fill the form. onActivityAttached validates the form, saves the account, and only
 * then requests the cash exchange. The banks list, bankId and binding are shared by these paths,
 * and every write to the form goes through binding?, so the saved account fills the fields only if
 * the stub was inflated first.
 */
package com.drasavel.fantasy.activity.mall

import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import com.bigkoo.pickerview.OptionsPickerView
import com.drasavel.fantasy.R
import com.drasavel.fantasy.databinding.WithdrawBankCardBinding
import com.drasavel.fantasy.databinding.WithdrawBinding
import com.drasavel.fantasy.base.BaseActivity
import com.drasavel.fantasy.base.Event
import com.drasavel.fantasy.b.ClickHandler
import com.drasavel.fantasy.model.api2.ApiMarker
import com.drasavel.fantasy.model.api2.RetrofitCallback
import com.drasavel.fantasy.model.api2.ResponseHandler
import com.drasavel.fantasy.service.UserSession
import com.drasavel.fantasy.util.RegexUtils
import com.drasavel.fantasy.util.ToastUtil
import com.drasavel.fantasy.model.entity.Bank
import com.drasavel.fantasy.model.entity.BankAccount
import com.drasavel.fantasy.model.entity.MessageEvent
import com.drasavel.fantasy.widget.CountDownButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class BankCardWithdrawPresenter : ExchangeListener {
    /**
     * Filled by onItemAction from the getBanks response; while it is empty, the bank picker shows
     * a wait toast instead of opening.
     */
    var banks: List<Bank> = ArrayList<Bank>()
    /**
     * Set either by the picker or by the saved account, and sent as bankId when the account is
     * saved; the first validation prompt fires only when it equals 0.
     */
    var bankId: Long? = null
    /**
     * Null until the card stub inflates; every use goes through a safe call, so earlier calls
     * leave the form untouched.
     */
    var binding: WithdrawBankCardBinding? = null
    /**
     * Passed as the second argument of exchangeCash and bound into the layout.
     */
    var position:Int = 0
    override fun onItemSelected(db: WithdrawBinding, position: Int) {
        this.position = position
        // The listener must be registered before inflate() at the end of this method, because that
        // call is what invokes it.
        db.bankCardStub.setOnInflateListener { stub: ViewStub, infled: View ->
            this.binding = DataBindingUtil.bind(infled)
            // Both arrays are paired by index, so each button clears the edit at the same index;
            // for example, scanButton clears phoneEdit.
            val deleteButtons = arrayOf(binding?.deleteButton, binding?.scanButton, binding?.pickButton)
            val editText = arrayOf(binding?.nameEdit, binding?.phoneEdit, binding?.codeEdit)

            for (i in deleteButtons.indices) {
                deleteButtons[i]?.setOnClickListener { editText[i]?.setText("") }
            }
            for (i in editText.indices) {
                editText[i]?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Shows a field's clear button only while the field has text, so clearing it
                    // with setText("") hides the button again.
                    override fun afterTextChanged(s: Editable?) {
                        if (s!!.isEmpty()) {
                            deleteButtons[i]?.visibility = View.GONE
                        } else {
                            deleteButtons[i]?.visibility = View.VISIBLE
                        }
                    }
                })
            }
            bindSendCodeButton(binding)

            // Pre-fills the mobile field with the session user's mobile; the send-code click reads
            // its number from this field.
            binding?.idNumberEdit?.setText(UserSession(db.root.context).user?.mobile)
            binding?.cardRelativeLayout?.setOnClickListener {
                if (banks.size == 0){
                    ToastUtil.showToast(db.root.context, db.root.context.getString(R.string.wait))
                }else{
                    // Only the first picker level is used, and options1 indexes banks directly
                    // because list is built from banks in the same order.
                    val pvCustomOptions = OptionsPickerView.Builder(db.root.context, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
                        //返回的分别是三个级别的选中位置
                        val bankCardId = banks[options1].id
                        bankId = bankCardId
                        // cardNumberEdit shows the chosen bank's name, not a number; validation
                        // checks only that it is non-empty.
                        binding?.cardNumberEdit?.setText(banks[options1].name)
                    }).build() as OptionsPickerView<String>
                    val list = ArrayList<String>()
                    for (bank in banks){
                        list.add(bank.name)
                    }
                    pvCustomOptions.setPicker(list, null, null)
                    pvCustomOptions.show()
                }

            }
            binding?.setContext(binding?.root?.context)
            // position, the selected amount index, is bound for display and later sent to
            // exchangeCash.
            binding?.setAmount(position)
        }
        // Runs the inflate listener above, so binding is set once this returns.
        db.bankCardStub.viewStub.inflate()
        db.title?.titleText?.setText(R.string.withdraw_bank_card)
    }


    /**
     * Checks fields in order and toasts the first failing prompt. The account is saved, and only
     * if the server reports ok is exchangeCash called.
     */
    override fun onActivityAttached(activity: BaseActivity) {
        // Each flag is true when its field is empty. The chain below checks in this order: bankId,
        // the bank name, nameEdit, phoneEdit, idNumberEdit, amountEdit, and then the formats.
        val cardNumber = binding?.cardNumberEdit?.text.isNullOrEmpty()
        val faceValue = binding?.nameEdit?.text.isNullOrEmpty()
        val sport = binding?.phoneEdit?.text.isNullOrEmpty()
        val date = binding?.idNumberEdit?.text.isNullOrEmpty()
        val verifyCode = binding?.amountEdit?.text.isNullOrEmpty()
        var tips: String?
        if (bankId == 0L){
            tips = binding?.root?.context?.getString(R.string.bank_card_info_input_prompt_1)
            ToastUtil.showToast(binding?.root?.context, tips)
        }else if (cardNumber) {
            tips = binding?.root?.context?.getString(R.string.bank_card_info_input_prompt_1)
            ToastUtil.showToast(binding?.root?.context, tips)
        } else if (faceValue) {
            tips = binding?.root?.context?.getString(R.string.bank_card_info_input_prompt_2)
            ToastUtil.showToast(binding?.root?.context, tips)
        } else if (sport) {
            tips = binding?.root?.context?.getString(R.string.bank_card_info_input_prompt_3)
            ToastUtil.showToast(binding?.root?.context, tips)
        } else if (date) {
            tips = binding?.root?.context?.getString(R.string.bank_card_info_input_prompt_4)
            ToastUtil.showToast(binding?.root?.context, tips)
        } else if (verifyCode) {
            tips = binding?.root?.context?.getString(R.string.bank_card_info_input_prompt_5)
            ToastUtil.showToast(binding?.root?.context, tips)
        } else if (!RegexUtils.isBankCardNumber(binding?.phoneEdit?.text.toString())) {
            tips = binding?.root?.context?.getString(R.string.please_fill_correct_bank_card)
            ToastUtil.showToast(binding?.root?.context, tips)
        } else if (!RegexUtils.isPhoneNumber(binding?.idNumberEdit?.text.toString())) {
            tips = binding?.root?.context?.getString(R.string.please_fill_correct_mobile)
            ToastUtil.showToast(binding?.root?.context, tips)
        } else if (!RegexUtils.isVerifyCode(binding?.amountEdit?.text.toString())) {
            tips = binding?.root?.context?.getString(R.string.please_fill_correct_verification_code)
            ToastUtil.showToast(binding?.root?.context, tips)
        } else {
            // The request body maps fields by their content: nameEdit is the opening bank,
            // phoneEdit the card number, codeEdit the holder name and amountEdit the code.
            val mJsonObject = JSONObject()
            mJsonObject.put("bankId", bankId)
            mJsonObject.put("openingBank", binding?.nameEdit?.text.toString())
            mJsonObject.put("cardNumber", binding?.phoneEdit?.text.toString())
            mJsonObject.put("name", binding?.codeEdit?.text.toString())
            mJsonObject.put("verificationCode", binding?.amountEdit?.text.toString())
            val jsonStirng = mJsonObject.toString()
            activity.apiService.updateBankAccount(com.drasavel.fantasy.util.UserSession.getAuthHeader(activity), jsonStirng).enqueue(RetrofitCallback(activity, object: ResponseHandler<String, String>(){
                override fun onResponse(call: Call<String>, response: Response<String>, marker: ApiMarker?) {
                    // data is read via toString and reparsed, so it works whether it arrives as an
                    // object or as a JSON string; ok and msg must both be present, or get throws.
                    val jsonRtn = JSONObject(response.body())
                    val mData = JSONObject(jsonRtn.get("data").toString())
                    val ok = mData.get("ok") as Boolean
                    val msg = mData.get("msg") as String
                    if (ok){
                        // The withdrawal is chained inside the save callback, so it runs only
                        // after the account is stored; position is the amount index and the last
                        // argument is fixed at 0.
                        activity.apiService.exchangeCash(com.drasavel.fantasy.util.UserSession.getAuthHeader(activity), position, 0).enqueue(RetrofitCallback(activity, object: ResponseHandler<String, String>(){
                            override fun onResponse(call: Call<String>?, response: Response<String>?, marker: ApiMarker?) {
                                // Unlike the save response, data is cast directly here, so it must
                                // arrive as a JSON object.
                                val mData = JSONObject(response?.body()).get("data") as JSONObject
                                val ok = mData.get("ok") as Boolean
                                if (ok){
                                    // Posts WITHDRAW_SUCCESS with an empty payload to the default
                                    // bus, then opens the result screen and finishes this one.
                                    EventBus.getDefault().post(MessageEvent<String>(Event.WITHDRAW_SUCCESS.ordinal, ""))
                                    activity.startActivityAnimated(null, WithDrawResultActivity::class.java, 0)
                                    activity.finish()
                                }else{
                                    val mstring = activity.getString(R.string.withdraw_failed)
                                    ToastUtil.showToast(activity, mstring)
                                }

                            }
                        }, null))
                    }else{
                        // A failed save shows the server's msg rather than a local string.
                        ToastUtil.showToast(activity, msg)
                    }
                }
            }, null))
        }
    }

    override fun onItemAction(activity: BaseActivity, db: WithdrawBinding) {
        // The bank list loads first and the saved account is requested only inside its callback,
        // so the name lookup below always sees the loaded list.
        activity.apiService.getBanks(com.drasavel.fantasy.util.UserSession.getAuthHeader(activity)).enqueue(RetrofitCallback(activity, object: ResponseHandler<String, String>(){
            override fun onResponse(call: Call<String>?, response: Response<String>?, marker: ApiMarker?) {
                val mGson = Gson()
                val jsonRtn = JSONObject(response?.body())
                val data = jsonRtn.get("data").toString()
                // Replaces banks with the list parsed from the data array.
                banks = mGson.fromJson<ArrayList<Bank>>(data, object : TypeToken<ArrayList<Bank>>() {}.type)

                activity.apiService.getBankAccount(com.drasavel.fantasy.util.UserSession.getAuthHeader(activity)).enqueue(RetrofitCallback(activity, object:ResponseHandler<String, String>(){
                    override fun onResponse(call: Call<String>?, response: Response<String>?, marker: ApiMarker?) {
                        // Any failure, such as a missing data key or an unparsable account, is
                        // printed and leaves the form as it was.
                        try {
                            val jsonRtn = JSONObject(response?.body())
                            val mGson = Gson()
                            val bankAccount = mGson.fromJson<BankAccount>(jsonRtn.get("data")?.toString(), object : TypeToken<BankAccount>() {}.type)
                            // Adopting the saved bankId lets the user submit without reopening the
                            // picker.
                            bankId = bankAccount.bankId
                            var name : String? = null
                            // Scans every bank: if ids repeat, the last match wins; if none match,
                            // name stays null and the field is cleared.
                            for (bank in banks){
                                if (bankAccount.bankId == bank.id){
                                    name = bank.name
                                }
                            }
                            binding?.cardNumberEdit?.setText(name)
                            binding?.nameEdit?.setText(bankAccount.openingBank)
                            binding?.phoneEdit?.setText(bankAccount.cardNumber)
                            binding?.codeEdit?.setText(bankAccount.name)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }, null))
            }
        }, null))
    }

    /**
     * The style and the click handler hold the same binding, so both act on the same
     * countDownButton.
     */
    private fun bindSendCodeButton(b: WithdrawBankCardBinding?) {
        val style = CardButtonStyle(b)
        b?.countDownButton?.setSwitchStyle(style)
        val clickHandler = SendCodeClickListener(b)
        // The button is registered as the handler's callback; invoke() is called later, and only
        // after the server confirms the code was sent.
        clickHandler.setCallback(b?.countDownButton)
        b?.countDownButton?.setOnClickListener(clickHandler)
    }

    inner class SendCodeClickListener(b: WithdrawBankCardBinding?) : ClickHandler(){
        internal val io: WithdrawBankCardBinding? = b

        // Requests a verification code for the mobile number entered in the form
        override fun onClick(view: View?) {
            // Requires the binding's context to be a BaseActivity to reach the API service; the
            // cast throws otherwise.
            val activity = io?.root?.context as BaseActivity
            val api = activity.apiService
            // Reads the mobile through the outer binding, which is the same object as io.
            val mobile = binding?.idNumberEdit?.text.toString()
            val call = api.sendProfileVerificationCode(mobile, com.drasavel.fantasy.util.UserSession.getAuthHeader(io?.root?.context))
            val host = io?.root?.context as BaseActivity
            val handler = SendCodeResponseHandler(this)
            call.enqueue(RetrofitCallback(host, handler, null))
        }
    }

    internal inner class SendCodeResponseHandler(private val click: SendCodeClickListener) : ResponseHandler<String, String>() {
        /**
         * data must be a JSON object with ok. When ok is false, the server's msg is shown; when it
         * is true, the click handler is invoked before the success toast.
         */
        override fun onResponse(call: Call<String>, response: Response<String>, marker: ApiMarker?) {
            try {
                val jsonRtn = JSONObject(response.body())
                val jsonData : JSONObject = jsonRtn.get("data") as JSONObject
                val ok = jsonData.get("ok") as Boolean
                if (!ok){
                    val jsonData = jsonRtn.get("data") as JSONObject
                    val keyMsg = jsonData.get("msg") as String
                    ToastUtil.showToast(click.io!!.root.context, keyMsg)
                }else{
                    click.invoke()
                    ToastUtil.showToast(click.io!!.root.context, click.io.root.context.getString(R.string.get_verification_code_success))
                }
            } catch (e: JSONException){
                e.printStackTrace()
            }
        }

    }

    /**
     * Styles the countdown button by state: when enabled, the submit background with white text;
     * when disabled, the card background with btn_text color. Both need a non-null binding because
     * of io!!.
     */
    internal class CardButtonStyle(private val io: WithdrawBankCardBinding?) : CountDownButton.SwitchStyle {

        override fun applyEnabledStyle() {
            io?.countDownButton?.setBackgroundResource(R.drawable.shape_submit_btn_normal)
            io?.countDownButton?.setTextColor(ContextCompat.getColor(io!!.root.context, android.R.color.white))
        }

        override fun applyDisabledStyle() {
            io?.countDownButton?.setBackgroundResource(R.drawable.shape_card_normal)
            io?.countDownButton?.setTextColor(ContextCompat.getColor(io!!.root.context, R.color.btn_text))
        }
    }
}
