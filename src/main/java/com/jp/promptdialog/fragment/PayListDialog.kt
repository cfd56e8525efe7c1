/*
 * Shows a list of payment methods read as JSON from preferences and reports the chosen one to a
 * listener. populatePayMethods parses the stored list with Gson and inflates one bound item per
 * method into payMethodList. Each item is wired to set a preference flag and to call the listener
 * with an empty Bundle and the method id. On dismissal the dialog checks a refresh flag and, if it
 * is set, clears it and posts a wealth-refresh event on EventBus.
 */
package com.jp.promptdialog.fragment

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drasavel.fantasy.R
import com.drasavel.fantasy.base.Event
import com.drasavel.fantasy.databinding.DialogPayListBinding
import com.drasavel.fantasy.databinding.DialogPayListItemBinding
import com.drasavel.fantasy.model.entity.MessageEvent
import com.drasavel.fantasy.model.entity.PayMethod
import com.drasavel.fantasy.util.PreferenceStore
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jp.promptdialog.util.ScreenMetrics
import org.greenrobot.eventbus.EventBus

class PayListDialog : BaseDialogFragment() {
    private var listener: ActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogPayListBinding>(
                inflater, R.layout.dialog_pay_list, null, false)

        populatePayMethods(binding, inflater)
        return binding.root
    }

    override fun onStart() {
        // The width, 90% of the screen's pixel width, is written into the window attributes before
        // super.onStart shows the window.
        dialog.window.attributes.width =
                Math.round(ScreenMetrics.getInstance(context).widthPixels * 0.90f)
        super.onStart()
    }


    fun populatePayMethods(binding: DialogPayListBinding, inflater: LayoutInflater?) {
        val jsonString = PreferenceStore.getInstance().getString(context, "PAY_METHOD_LIST_FILE_NAME", "")
        // The TypeToken subclass keeps the generic element type for Gson. An empty stored string
        // makes Gson return null, and the ?. below then skips the loop.
        val payMethods = GsonBuilder().create().fromJson<ArrayList<PayMethod>>(jsonString, PayMethodListType().type)
        // Zero width with weight 1 gives every item an equal share of the container's free space;
        // one params object is reused for all items.
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        payMethods?.forEach { payMethod ->
            val itemBinding = DataBindingUtil.inflate<DialogPayListItemBinding>(
                    inflater, R.layout.dialog_pay_list_item, null, false)
            itemBinding.payMethod = payMethod
            // The click handler does not dismiss the dialog itself.
            itemBinding.root.setOnClickListener {
                PreferenceStore.getInstance().saveBoolean(context,"BUNDLE_KEY_CHROME_PAY",true)
                listener?.action(Bundle(), payMethod.methodId)
            }
            binding.payMethodList.addView(itemBinding.root, params)
        }

        binding.iconImage.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        val pref = PreferenceStore.getInstance()
        val needRefresh = pref.getBoolean2(context, "BUNDLE_KEY_NEED_REFRESH_WEALTH", false)
        // The flag is cleared before the event is posted, so each setting of it triggers one
        // refresh event.
        if(needRefresh) {
            pref.saveBoolean(context, "BUNDLE_KEY_NEED_REFRESH_WEALTH", false)
            EventBus.getDefault().post(MessageEvent<String>(Event.UPDATE_MY_WEALTH_AND_REFRESH_DIAMOND_LIST.ordinal, ""))
        }
    }

    interface ActionListener {
        fun action(data: Bundle, methodId: Int)
    }

    private class PayMethodListType : TypeToken<ArrayList<PayMethod>>()

    /**
     * Stores the listener that item clicks invoke.
     */
    fun setDismissListener(listener: ActionListener?) {
        this.listener = listener
    }

    fun getListener(): ActionListener? = listener
}
