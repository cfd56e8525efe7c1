/*
 * Builds a five-item sort and filter bar from the layout_selector_bar binding and keeps its
 * selection state. Items one to four choose a Condition. The first selects all, and each of the
 * other three toggles its own descending and ascending order, starting at descending when entered
 * from another item. The chosen item's text turns white and its Arrow gets animate(false); the
 * others are dimmed and get animate(true). The fifth item toggles full, shows it on a Ring and
 * recolors its label. After a change, the listeners call action() on i when it is set. All three
 * constructors run the same setup.
 */
package com.drasavel.fantasy.widget

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.drasavel.fantasy.R
import com.drasavel.fantasy.b.Action
import com.drasavel.fantasy.databinding.SelectorBarBinding

class SelectorBar : FrameLayout {

    constructor(context: Context?) : super(context) {
        // Inflated with no parent and then added, so the layout root becomes this FrameLayout's
        // only child.
        val binding = DataBindingUtil.inflate<SelectorBarBinding>(LayoutInflater.from(context), R.layout.layout_selector_bar, null, false)
        addView(binding.root)
        // Indices 0 to 3 of textArray and imgArray must match linearLayout1 to linearLayout4,
        // because each listener passes its own index to resetItem and dimOthers.
        textArray = arrayOf(binding.textView1, binding.textView2, binding.textView3, binding.textView4)
        imgArray = arrayOf(binding.arrow1, binding.arrow2, binding.arrow3, binding.arrow4)

        binding.linearLayout1.setOnClickListener {
            // Tapping the first item while condition is already all does nothing, not even the
            // action() call. From any other condition it highlights item 0 and dims items 1 to 3.
            when(condition) {
                Condition.all -> { }
                else -> {
                    condition = Condition.all
                    resetItem(0)
                    dimOthers(0)
                    i?.action()
                }
            }
        }

        binding.linearLayout2.setOnClickListener {
            when(condition) {
                // A second tap on the active item only flips its order. The others are already
                // dimmed, so only this item is refreshed.
                Condition.inRateAsc -> {
                    condition = Condition.inRateDesc
                    resetItem(1)
                }
                Condition.inRateDesc -> {
                    condition = Condition.inRateAsc
                    resetItem(1)
                }
                else -> {
                    // Entered from another condition, the item starts at inRateDesc and dims the
                    // rest. The order of this assignment and resetItem does not matter, since
                    // resetItem never reads condition.
                    condition = Condition.inRateDesc
                    resetItem(1)
                    dimOthers(1)
                }
            }
            // Unlike the first item, this call runs on every tap, including order flips.
            i?.action()
        }

        binding.linearLayout3.setOnClickListener {
            when(condition) {
                // Same cycle as the second item, for payDesc and payAsc.
                Condition.payAsc -> {
                    resetItem(2)
                    condition = Condition.payDesc
                }
                Condition.payDesc -> {
                    resetItem(2)
                    condition = Condition.payAsc
                }
                else -> {
                    resetItem(2)
                    condition = Condition.payDesc
                    dimOthers(2)
                }
            }
            i?.action()
        }

        binding.linearLayout4.setOnClickListener {
            when(condition) {
                // Same cycle for winDesc and winAsc. For example, three taps starting from all
                // give winDesc, winAsc, winDesc.
                Condition.winAsc -> {
                    resetItem(3)
                    condition = Condition.winDesc
                }
                Condition.winDesc -> {
                    resetItem(3)
                    condition = Condition.winAsc
                }
                else -> {
                    resetItem(3)
                    condition = Condition.winDesc
                    dimOthers(3)
                }
            }
            i?.action()
        }

        binding.linearLayout5.setOnClickListener {
            // full is independent of condition, so toggling it never changes the sort item or its
            // colors. The label color is chosen from the old value: turning full on makes the
            // label white, and turning it off makes it tabTextColor.
            if(full) {
                binding.textView5.setTextColor(ContextCompat.getColor(context, R.color.tabTextColor))
            } else {
                binding.textView5.setTextColor(Color.WHITE)
            }
            full = !full
            // Ring.on redraws the ring, which shows its filled disk while full is true.
            binding.ring.on = full
            i?.action()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Same setup as the first constructor; behavior changes have to be made in all three
        // bodies.
        val binding = DataBindingUtil.inflate<SelectorBarBinding>(LayoutInflater.from(context), R.layout.layout_selector_bar, null, false)
        addView(binding.getRoot())
        textArray = arrayOf(binding.textView1, binding.textView2, binding.textView3, binding.textView4)
        imgArray = arrayOf(binding.arrow1, binding.arrow2, binding.arrow3, binding.arrow4)

        binding.linearLayout1.setOnClickListener {
            when(condition) {
                Condition.all -> { }
                else -> {
                    condition = Condition.all
                    resetItem(0)
                    dimOthers(0)
                    i?.action()
                }
            }
        }

        binding.linearLayout2.setOnClickListener {
            when(condition) {
                Condition.inRateAsc -> {
                    condition = Condition.inRateDesc
                    resetItem(1)
                }
                Condition.inRateDesc -> {
                    condition = Condition.inRateAsc
                    resetItem(1)
                }
                else -> {
                    condition = Condition.inRateDesc
                    resetItem(1)
                    dimOthers(1)
                }
            }
            i?.action()
        }

        binding.linearLayout3.setOnClickListener {
            when(condition) {
                Condition.payAsc -> {
                    resetItem(2)
                    condition = Condition.payDesc
                }
                Condition.payDesc -> {
                    resetItem(2)
                    condition = Condition.payAsc
                }
                else -> {
                    resetItem(2)
                    condition = Condition.payDesc
                    dimOthers(2)
                }
            }
            i?.action()
        }

        binding.linearLayout4.setOnClickListener {
            when(condition) {
                Condition.winAsc -> {
                    resetItem(3)
                    condition = Condition.winDesc
                }
                Condition.winDesc -> {
                    resetItem(3)
                    condition = Condition.winAsc
                }
                else -> {
                    resetItem(3)
                    condition = Condition.winDesc
                    dimOthers(3)
                }
            }
            i?.action()
        }

        binding.linearLayout5.setOnClickListener {
            if(full) {
                binding.textView5.setTextColor(ContextCompat.getColor(context, R.color.tabTextColor))
            } else {
                binding.textView5.setTextColor(Color.WHITE)
            }
            full = !full
            binding.ring.on = full
            i?.action()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Same setup again, for the constructor that takes a default style attribute.
        val binding = DataBindingUtil.inflate<SelectorBarBinding>(LayoutInflater.from(context), R.layout.layout_selector_bar, null, false)
        addView(binding.getRoot())
        textArray = arrayOf(binding.textView1, binding.textView2, binding.textView3, binding.textView4)
        imgArray = arrayOf(binding.arrow1, binding.arrow2, binding.arrow3, binding.arrow4)

        binding.linearLayout1.setOnClickListener {
            when(condition) {
                Condition.all -> { }
                else -> {
                    condition = Condition.all
                    resetItem(0)
                    dimOthers(0)
                    i?.action()
                }
            }
        }

        binding.linearLayout2.setOnClickListener {
            when(condition) {
                Condition.inRateAsc -> {
                    condition = Condition.inRateDesc
                    resetItem(1)
                }
                Condition.inRateDesc -> {
                    condition = Condition.inRateAsc
                    resetItem(1)
                }
                else -> {
                    condition = Condition.inRateDesc
                    resetItem(1)
                    dimOthers(1)
                }
            }
            i?.action()
        }

        binding.linearLayout3.setOnClickListener {
            when(condition) {
                Condition.payAsc -> {
                    resetItem(2)
                    condition = Condition.payDesc
                }
                Condition.payDesc -> {
                    resetItem(2)
                    condition = Condition.payAsc
                }
                else -> {
                    resetItem(2)
                    condition = Condition.payDesc
                    dimOthers(2)
                }
            }
            i?.action()
        }

        binding.linearLayout4.setOnClickListener {
            when(condition) {
                Condition.winAsc -> {
                    resetItem(3)
                    condition = Condition.winDesc
                }
                Condition.winDesc -> {
                    resetItem(3)
                    condition = Condition.winAsc
                }
                else -> {
                    resetItem(3)
                    condition = Condition.winDesc
                    dimOthers(3)
                }
            }
            i?.action()
        }

        binding.linearLayout5.setOnClickListener {
            if(full) {
                binding.textView5.setTextColor(ContextCompat.getColor(context, R.color.tabTextColor))
            } else {
                binding.textView5.setTextColor(Color.WHITE)
            }
            full = !full
            binding.ring.on = full
            i?.action()
        }
    }

    enum class Condition {
        /**
         * all belongs to the first item, and each Asc and Desc pair belongs to one of items two to
         * four.
         */
        all, inRateAsc, inRateDesc, payAsc, payDesc, winAsc, winDesc
    }

    /**
     * Only the fifth item's listener flips this within the class. Setting it from outside updates
     * neither textView5 nor the ring.
     */
    var full: Boolean = false

    /**
     * It is writable from outside, but assigning it only changes what the next tap does. Colors
     * and arrows change only through the listeners.
     */
    var condition = Condition.all

    private fun resetItem(number: Int) {
        // If textArray or imgArray is null, these calls are skipped.
        textArray?.get(number)?.setTextColor(Color.WHITE)
        // The selected item gets animate(false), and dimOthers gives the other items
        // animate(true).
        imgArray?.get(number)?.animate(false)
    }

    private fun dimOthers(number: Int) {
        (textArray?.indices ?: ArrayList<Int>()).filter { it != number }.forEach {
            textArray?.get(it)?.setTextColor(ContextCompat.getColor(context, R.color.tabTextColor))
            imgArray?.get(it)?.animate(true)
        }
    }

    /**
     * The out projection accepts an array of any TextView subtype. Each constructor fills it with
     * four views.
     */
    var textArray: Array<out TextView>? = null

    var imgArray: Array<Arrow>? = null

    /**
     * When null, taps still update the bar's state and colors, but no action() call is made.
     */
    var i: Action? = null
}
