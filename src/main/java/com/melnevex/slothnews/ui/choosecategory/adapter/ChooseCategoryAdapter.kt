/*
 * Shows categories in a RecyclerView as tiles that can be toggled on and off. Each row is bound
 * with one shared list of chosen category ids. Tapping a row adds or removes its id in that list,
 * changes the row's colours, and reports the change through ChooseCategoryCallbacks.
 * onEnableButton receives the current chosen ids on every bind and after every tap.
 */
package com.melnevex.slothnews.ui.choosecategory.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse
import com.melnevex.slothnews.util.ButtonUtil

class ChooseCategoryAdapter(private var data: ArrayList<CategoryItemResponse>,
                            private var listCategoryIndex: ArrayList<String>,
                            val listener: ChooseCategoryCallbacks,
                            val context: Context?) :
    RecyclerView.Adapter<ChooseCategoryAdapter.ChooseCategoryViewHolder>() {
    /**
     * Holds the ids of the chosen categories. After init it is the same object as the
     * constructor's listCategoryIndex, so taps change the caller's list directly.
     */
    var listCategoryChoosedIndex: ArrayList<String>
    var mListener: ChooseCategoryCallbacks? = null
    init {
        listCategoryChoosedIndex = arrayListOf()
        mListener = listener
        // Replaces the empty list created just above with the shared list itself, not with a copy.
        listCategoryChoosedIndex = listCategoryIndex
    }
    class ChooseCategoryViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvCategoryName = rootView.findViewById<TextView>(R.id.tvCategory)
        private val llChooseCategory = rootView.findViewById<LinearLayout>(R.id.itemChooseCategoryView)
        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bindData(categoryItemResponse: CategoryItemResponse, mListener: ChooseCategoryCallbacks?,
                     listCategoryChoosedIndex: ArrayList<String>) {
            // Runs on every bind, so the callback fires for each row shown even without a tap. The
            // `!!` throws if the listener is null, although init sets it from a non-null argument.
            mListener!!.onEnableButton(listCategoryChoosedIndex)
                    tvCategoryName.text = categoryItemResponse.name
                    // Both branches set the colour and background because view holders are reused.
                    // A holder that last showed a chosen row must be reset when it shows an
                    // unchosen one.
                    if (listCategoryChoosedIndex.contains(categoryItemResponse.id)) {
                        tvCategoryName.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                        llChooseCategory.background = ContextCompat.getDrawable(itemView.context, R.drawable.border_choose_category)
                    }
                    else {
                        tvCategoryName.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                        llChooseCategory.background = ContextCompat.getDrawable(itemView.context, R.drawable.border_category)
                    }

            // On a click, the id is removed if it is already chosen. Otherwise onChooseCategory
            // fires before the id is added, so that callback sees the list without it.
            ButtonUtil.handleClickListener(llChooseCategory) {
                if (listCategoryChoosedIndex.contains(categoryItemResponse.id)) {
                    listCategoryChoosedIndex.remove(categoryItemResponse.id)
                    mListener?.onRemoveCategory(categoryItemResponse)
                    tvCategoryName.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                    llChooseCategory.background = ContextCompat.getDrawable(itemView.context, R.drawable.border_category)
                }
                else {
                    mListener?.onChooseCategory(categoryItemResponse)
                    listCategoryChoosedIndex.add(categoryItemResponse.id)
                    tvCategoryName.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                    llChooseCategory.background = ContextCompat.getDrawable(itemView.context, R.drawable.border_choose_category)
                }
                // Reports the updated list after either branch. For example, choosing a third
                // category passes a list of three ids.
                mListener!!.onEnableButton(listCategoryChoosedIndex)
            }
        }

    }
    /**
     * The row count comes from data alone. Chosen ids that match no item in data stay in the list
     * but are never shown.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ChooseCategoryViewHolder, position: Int) {
        holder.bindData(data[position], mListener, listCategoryChoosedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseCategoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_category, parent, false)
        return ChooseCategoryViewHolder(listItem)
    }
}
