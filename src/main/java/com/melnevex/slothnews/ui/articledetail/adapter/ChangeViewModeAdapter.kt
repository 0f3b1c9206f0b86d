/*
 * Shows a menu of ChangeViewModeItem options, each row with an icon drawable, a text label and a
 * divider line. The row count and each row's item come from data, while the separate items list is
 * used only to find the last row and hide its divider. A label equal to the delete string resource
 * is drawn in red and any other label in the accent color. A tap, routed through
 * ButtonUtil.handleClickListener, passes the row's item to OnChangeViewModeListener.
 */
package com.melnevex.slothnews.ui.articledetail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.articledetail.ChangeViewModeItem
import com.melnevex.slothnews.util.ButtonUtil

class ChangeViewModeAdapter(
    data: List<ChangeViewModeItem>,
    val btnlistener: OnChangeViewModeListener
) : RecyclerView.Adapter<ChangeViewModeAdapter.ChangeViewModeViewHolder>() {

    private var data: List<ChangeViewModeItem> = data
    var mClickListener: OnChangeViewModeListener? = btnlistener
    /**
     * Public and starts as the same list as data; if it is reassigned, only the last-row divider
     * check changes, not the row count or row contents.
     */
    var items: List<ChangeViewModeItem> = this.data


    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(viewHolder: ChangeViewModeViewHolder, position: Int) {
        viewHolder.bindData(data[position], items, mClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeViewModeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_change_view_mode, parent, false)
        return ChangeViewModeViewHolder(rootView = view)
    }

    class ChangeViewModeViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        private val imvViewMode: ImageView = rootView.findViewById(R.id.imvViewMode)
        private val tvViewMode: TextView = rootView.findViewById(R.id.tvViewMode)
        private val container: LinearLayout = rootView.findViewById(R.id.itemViewModeContainer)
        private val changeViewLine : View = rootView.findViewById(R.id.changeViewLine)

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindData(
            viewModeItem: ChangeViewModeItem,
            items: List<ChangeViewModeItem>,
            mClickListener: OnChangeViewModeListener?
        ) {
            // viewModeItem.icon is passed to ContextCompat.getDrawable as a drawable resource id.
            imvViewMode.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    viewModeItem.icon
                )
            )
            tvViewMode.text = viewModeItem.content

            // The red color is chosen by comparing the label with the localized delete string, so
            // the match depends on content holding exactly that text in the current locale.
            tvViewMode.setTextColor(ContextCompat.getColor(
                rootView.context,
                if (viewModeItem.content == rootView.context.getString(R.string.delete)) R.color.color_red else R.color.colorAccent
            ))
            // The divider is hidden when this row's position equals items.size - 1, for example
            // position 4 in a 5-item list; every other row is set back to VISIBLE.
            changeViewLine.visibility = if(bindingAdapterPosition == items.size -1) View.GONE else View.VISIBLE

            ButtonUtil.handleClickListener(container) {
                mClickListener!!.onChangeViewMode(viewModeItem)
            }
        }
    }

}
