package my.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import my.game.R
import my.game.databinding.ItemBillingBinding

/**
 * Shop item: icon, title and price from the layout attrs, the price replaced once its product
 * loads. Disabled (and dimmed) until then.
 */
class BillingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ItemBillingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BillingItemView)
        val icon = array.getResourceId(R.styleable.BillingItemView_iconBilling, 0)
        // 0 means the attribute is absent, so the layout's own icon stays.
        if (icon != 0) binding.iconView.setImageResource(icon)
        binding.titleView.text = array.getString(R.styleable.BillingItemView_titleBilling)
        binding.priceView.text = array.getString(R.styleable.BillingItemView_priceBilling)
        // The attributes are read once, at construction; TypedArray must be recycled after use.
        array.recycle()
        isClickable = true
        // Goes through the override below, so the item starts at half alpha.
        isEnabled = false
    }

    fun setPrice(text: String) {
        binding.priceView.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Runs for every isEnabled assignment too, including the one in init.
        alpha = if (enabled) 1f else 0.5f
    }

    // Touches go to the item itself, not to its children
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
}
