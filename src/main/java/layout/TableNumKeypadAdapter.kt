/*
 * Renders the keys of a table-number keypad from TableNumpadBean items and sends each tap to a
 * single registered RvClickListener. Each bind picks one of three key kinds: a delete key that
 * shows only its icon, a Clear key recognised by its localized text, or a text key. Each bind also
 * replaces the row's click handler, so a recycled view reports its current item. Until
 * setNumpadClickrListener is called, taps do nothing.
 */
package layout

import android.graphics.Typeface
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.table.TableNumpadBean
import com.talvilia.cashpos.databinding.ItemTableNumKeypadBinding
import com.ixdevo.fushi.ext.view.gone
import com.ixdevo.fushi.ext.view.visible

class TableNumKeypadAdapter : BaseQuickAdapter<TableNumpadBean, BaseDataBindingHolder<ItemTableNumKeypadBinding>>(R.layout.item_table_num_keypad) {

    /**
     * The listener is read when a key is tapped, not when it is bound, so a listener set after
     * binding still gets every tap.
     */
    private var listener: RvClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<ItemTableNumKeypadBinding>, item: TableNumpadBean) {
        holder.dataBinding?.run {
            if (item.isDeleteButton) {
                //是删除键
                tvNum.gone()
                ivDelete.visible()
                root.setOnClickListener {
                    listener?.onDeleteClick()
                }
            } else {
                //不是删除键
                tvNum.visible()
                tvNum.text = item.text
                // Clear is detected by comparing the text with the localized R.string.clear, so
                // the label shown for Clear must match that string exactly. A number key takes back
                // the layout's 24sp, which a recycled Clear key would otherwise keep.
                if (TextUtils.equals(item.text, context.getString(R.string.clear))) {
                    tvNum.typeface = Typeface.DEFAULT
                    // Assigning textSize directly sets it in sp, so Clear shows at 19sp.
                    tvNum.textSize = 19F
                } else {
                    tvNum.textSize = 24F
                }
                ivDelete.gone()
                root.setOnClickListener {
                    // The Clear test runs again at tap time against the same string, so a key
                    // shown as Clear reports onClearClick and never sends its text.
                    if (TextUtils.equals(item.text, context.getString(R.string.clear))) {
                        listener?.onClearClick()
                    } else {
                        listener?.onTextClick(item.text)
                    }
                }
            }
        }
    }

    interface RvClickListener {
        fun onTextClick(content: String?)
        fun onClearClick()
        fun onDeleteClick()
    }

    fun setNumpadClickrListener(listener: RvClickListener) {
        this.listener = listener
    }

}
