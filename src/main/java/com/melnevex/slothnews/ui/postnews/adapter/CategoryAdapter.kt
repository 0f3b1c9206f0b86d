/*
 * Shows a list of category responses in a RecyclerView, one row per item, and reports the category
 * of a tapped row to the supplied callback. Each bound row sets its name text and a click listener
 * on the row container that passes on that row's item.
 */
package com.melnevex.slothnews.ui.postnews.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse

class CategoryAdapter(
    private var data: List<CategoryItemResponse>,
    val listener: CategoryNameCallback
) : RecyclerView.Adapter<CategoryAdapter.CategoryNameViewHolder>() {

    /**
     * bindData reads this nullable copy of the constructor listener. Rows that are already bound
     * keep the value they captured until they are bound again.
     */
    var mListener: CategoryNameCallback? = listener

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CategoryNameViewHolder, position: Int) {
        val item = data[position]
        holder.bindData(item, mListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryNameViewHolder {
        // The item_gender row must contain the tvGenderName and itemView ids, because the holder
        // looks them up when it is created.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gender, parent, false)
        return CategoryNameViewHolder(view)
    }

    class CategoryNameViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvGenderName: TextView = rootView.findViewById(R.id.tvGenderName)
        private val container = rootView.findViewById<LinearLayout>(R.id.itemView)

        fun bindData(
            categoryItemResponse: CategoryItemResponse,
            mListener: CategoryNameCallback?
        ) {
            tvGenderName.text = categoryItemResponse.name
            container.setOnClickListener {
                mListener!!.onChooseCategoryName(categoryItemResponse)
            }
        }
    }
}
