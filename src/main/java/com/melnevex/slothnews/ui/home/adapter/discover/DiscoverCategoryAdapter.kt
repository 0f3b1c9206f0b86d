/*
 * Shows category names in a RecyclerView, marks one selected row and reports taps to a listener.
 * The adapter keeps its own `items` list: the constructor fills it, `addItems` appends to it and
 * `updateItems` replaces it through a diff. `setSelectedItem` moves the selection mark. Each row's
 * holder binds a name and a click handler that passes the row's position and its category to the
 * listener.
 */
package com.melnevex.slothnews.ui.home.adapter.discover

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.util.ButtonUtil

import timber.log.Timber

class DiscoverCategoryAdapter(
    data: List<CategoryItemResponse>,
    val btnlistener: CategoryClickCallbacks,
    val context: Context?,
) : RecyclerView.Adapter<DiscoverCategoryAdapter.CategoryViewHolder>() {

    interface CategoryClickCallbacks {
        fun onCategoryClick(index: Int)
        fun onCategoryItemClick(cateItem: CategoryItemResponse?)
    }

    private var data: List<CategoryItemResponse>
    var mSelectedItem = 0
    /**
     * Backing list for every count, lookup and bind; the constructor, `addItems` and `updateItems`
     * are the only places that change it.
     */
    var items: ArrayList<CategoryItemResponse> = arrayListOf()

    var mClickListener: CategoryClickCallbacks? = null
    init {
        this.data = data
        mClickListener = btnlistener
        items.addAll(data)
    }

    /**
     * Appends without diffing and reports only the new range. For example, with 5 rows and 3
     * added, positions 5 to 7 are announced as inserted.
     */
    fun addItems(data: List<CategoryItemResponse>) {
        // The size is read before appending because it is the first inserted position.
        val curSize = items.size
        items.addAll(data)
        notifyItemRangeInserted(curSize, data.size)
    }

    fun getItem(index: Int): CategoryItemResponse? {

        // An index past the end gives null rather than throwing, so a row can bind with no
        // category.
        if (index < items.size) return items[index]
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
    ) {
        holder.bindData(getItem(position), mClickListener)

        // Only the row at `mSelectedItem` gets the first text color and a visible line. Every
        // other row is reset to the second color and an invisible line, which clears stale state
        // on recycled holders.
        if (mSelectedItem == position) {
            holder.itemView.findViewById<TextView>(R.id.tvHomeCategory)
                .setTextColor(Color.parseColor("#fe725c"))
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvHomeCategory)
                .setTextColor(Color.parseColor("#aaaaaa"))
            holder.itemView.findViewById<View>(R.id.line).visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_category, parent, false)
        return CategoryViewHolder(listItem)
    }

    fun setSelectedItem(index: Int) {
        this.mSelectedItem = index
        // A full refresh rebinds both the old and the new selected rows, so exactly one row shows
        // the mark.
        this.notifyDataSetChanged()
    }

    fun updateItems(ldata: List<CategoryItemResponse>) {
        // The diff is calculated synchronously against the current `items` before they are
        // cleared. Because the callback holds this same list, clearing first would make it compare
        // an empty list.
        val diffResult = DiffUtil.calculateDiff(
            CategoryItemTabDiffCallback(
                items,
                ldata
            )
        )
        items.clear()
        items.addAll(ldata)
        // Dispatching after the swap lets the insert, remove and change events match the new
        // contents of `items`.
        diffResult.dispatchUpdatesTo(this)
    }

    class CategoryViewHolder(rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        private val tvCategory: TextView = rootView.findViewById(R.id.tvHomeCategory)
        private val llItemView: LinearLayout = rootView.findViewById(R.id.itemHomeCategoryView)

        fun bindData(
            categoryItemInfo: CategoryItemResponse?,
            mClickListener: CategoryClickCallbacks?,
        ) {
            Timber.d("=== name ${categoryItemInfo?.name} $bindingAdapterPosition")
            tvCategory.text = categoryItemInfo?.name

            // `bindingAdapterPosition` is read when the tap happens, not at bind time, so it
            // reflects any later moves. The category object, by contrast, is captured at bind
            // time.
            ButtonUtil.handleClickListener(llItemView) {
                mClickListener?.onCategoryClick(bindingAdapterPosition)
                // The index callback fires first and the item callback second, with the same tap.
                mClickListener?.onCategoryItemClick(categoryItemInfo)
            }
        }
    }
}
