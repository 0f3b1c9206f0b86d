/*
 * Holds a mutable list of hashtag items for a RecyclerView and sends a matching notify call after
 * each add, remove or replace, so the view stays in step. Each row shows the tag name. Tapping the
 * row's remove icon only passes the row's current adapter position to the callback, so the removal
 * itself is left to the callback, for example through removeItem.
 */
package com.melnevex.slothnews.ui.postnews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.createarticle.HashTagItem
import com.melnevex.slothnews.util.ButtonUtil

class HashtagAdapter(private var data: ArrayList<HashTagItem>, val listener: HashTagCallback,val context: Context?) : RecyclerView.Adapter<HashtagAdapter.HashTagViewHolder>() {


    var items : ArrayList<HashTagItem> = ArrayList()
    var mListener: HashTagCallback? = listener

    init {
        // items becomes the same ArrayList object passed in as data, so changes made through this
        // adapter also appear in the caller's list.
        items = data
    }

    fun addItem(item: HashTagItem) {
        this.items.add(item)
        notifyItemInserted(this.items.size - 1)
    }

    fun addItems(ldata: ArrayList<HashTagItem>) {
        val lastPosition = items.size
        this.items.addAll(ldata)
        // lastPosition has to be read before addAll. Example: with 3 items, adding 2 reports rows
        // 3 and 4 as inserted.
        notifyItemRangeInserted(lastPosition, ldata.size)
    }

    fun getItem(position: Int): HashTagItem? {
        // An index at or past the end, or a negative one, returns null.
        return if (position in items.indices) {
            items[position]
        } else null
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: HashTagViewHolder, position: Int) {
        val item = items[holder.bindingAdapterPosition]
        holder.bindData(item, mListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashTagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_create_article_hashtag, parent, false)
        return HashTagViewHolder(view)
    }

    class HashTagViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvHashTagName: TextView = rootView.findViewById(R.id.tvHashTagName)
        private val imvRemoveHashTag: ImageView = rootView.findViewById(R.id.imvRemoveHashTag)

        fun bindData(hashTagItem: HashTagItem, mListener: HashTagCallback?) {


            tvHashTagName.text = hashTagItem.name
            ButtonUtil.handleClickListener(imvRemoveHashTag) {
                // The position is read when the icon is tapped, not when the row is bound, so it
                // stays correct after earlier rows are removed. It can be RecyclerView.NO_POSITION
                // (-1) while the row is animating out.
                mListener?.onRemoveHashTag(bindingAdapterPosition)
            }
        }


    }

    /**
     * remove item in recycler view with position
     **/
    fun removeItem(position: Int){
        // A position at or past the end is ignored, and no notification is sent.
        if (position < items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * replace the items and refresh the whole list
     **/
    fun updateHashTagItems(ldata: ArrayList<HashTagItem>) {
        // Adopts the given list object itself and redraws every row, because no per-item change is
        // worked out.
        this.items = ldata
        notifyDataSetChanged()
    }
}
