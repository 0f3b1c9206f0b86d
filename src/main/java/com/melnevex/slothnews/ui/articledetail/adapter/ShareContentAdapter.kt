/*
 * Shows a list of share targets, each row with an icon loaded by ViewUtil, a text label and a
 * divider line. onBindViewHolder passes each holder its item, the list size and the
 * ShareDialogCallback. The holder hides the divider when its position is the last one. A tap on
 * the row container, wrapped by ButtonUtil.handleClickListener, sends the row's ShareContentItem
 * to the callback.
 */
package com.melnevex.slothnews.ui.articledetail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.articledetail.ShareContentItem
import com.melnevex.slothnews.util.ButtonUtil
import com.melnevex.slothnews.util.ViewUtil

class ShareContentAdapter(
    data: List<ShareContentItem>,
    val btnlistener: ShareDialogCallback
) : RecyclerView.Adapter<ShareContentAdapter.ChangeShareContentViewHolder>() {

    private var data: List<ShareContentItem> = data
    var mClickListener: ShareDialogCallback? = btnlistener


    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(viewHolder: ChangeShareContentViewHolder, position: Int) {
        // Only the list size is passed, not the list, because the holder needs nothing more than
        // the size to recognize the last row.
        viewHolder.bindData(data[position], data.size, mClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeShareContentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_share_content, parent, false)
        return ChangeShareContentViewHolder(rootView = view)
    }

    class ChangeShareContentViewHolder(rootView: View) :
            RecyclerView.ViewHolder(rootView) {
        private val container: LinearLayout = rootView.findViewById(R.id.itemShareContainer)
        private val iconCover: ImageView = rootView.findViewById(R.id.imvShare)
        private val content: TextView = rootView.findViewById(R.id.tvShare)
        private val lineView : View = rootView.findViewById(R.id.lineView)

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindData(
                shareContentItem: ShareContentItem,
                total: Int,
                mClickListener: ShareDialogCallback?
        ) {
            // The icon is loaded without circle cropping, and bg_splash is given as the error
            // drawable.
            ViewUtil.loadImage(iconCover, shareContentItem.icon, false, R.drawable.bg_splash)
            content.text = shareContentItem.content
            ButtonUtil.handleClickListener(container) {
                mClickListener!!.onShareContentItemClick(shareContentItem)
            }
            // With total 3, the row at position 2 hides its divider, while positions 0 and 1 show
            // it, which also clears a GONE state left on a recycled row.
            lineView.visibility = if(bindingAdapterPosition == total -1) View.GONE else View.VISIBLE
        }
    }

}
