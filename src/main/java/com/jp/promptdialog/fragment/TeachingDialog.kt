/*
 * Shows a teaching layout in a dialog that closes when its action button is tapped. onStart makes
 * the window full width with wrapped height, removes background dimming and adds the
 * translucent-navigation flag before super.onStart shows the window.
 */
package com.jp.promptdialog.fragment

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.drasavel.fantasy.R
import com.drasavel.fantasy.databinding.DialogTeachingBinding

class TeachingDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Delegates unchanged to the base dialog creation.
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogTeachingBinding>(
                inflater, R.layout.dialog_teaching, null, false)
        binding.actionButton.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onStart() {
        dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A dimAmount of 0 leaves the content behind the dialog undimmed. The flags are OR-ed so
        // that existing window flags are kept.
        dialog.window.attributes.dimAmount = 0f
        dialog.window.attributes.flags = dialog.window.attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        super.onStart()
    }
}
