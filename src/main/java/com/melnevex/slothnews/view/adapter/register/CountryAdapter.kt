/*
 * Lists countries by name in rows built from the item_gender layout, and reports taps as positions
 * through CountryClickCallbacks. The constructor's listener is copied into mListener, and
 * onBindViewHolder passes it to each holder. The holder's click listener reads
 * bindingAdapterPosition when the tap happens, so the reported index follows the row's current
 * place. getItem turns such an index back into a CountryItem.
 */
package com.melnevex.slothnews.view.adapter.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.local.entity.CountryItem
import com.melnevex.slothnews.interface_.CountryClickCallbacks

class CountryAdapter(private var data: List<CountryItem>, val listener: CountryClickCallbacks,
) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * Nullable and mutable; each row keeps the value it had when it was bound, so clearing this
     * silences only rows bound afterwards.
     */
    var mListener: CountryClickCallbacks? = listener
    /**
     * A position at or past the end, or a negative one, returns null instead of throwing.
     */
    fun getItem(position: Int): CountryItem? {
        if (position in data.indices) {
            return data[position]
        }
        return null
    }
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: CountryViewHolder, position: Int) {
        viewHolder.bindData(data[position], mListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gender, parent, false)
        return CountryViewHolder(view)
    }

    /**
     * Only the reference is swapped; rows change after the adapter is notified.
     */
    fun setData(data: List<CountryItem>) {
        this.data = data
    }

    class CountryViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvGender: TextView = rootView.findViewById(R.id.tvGenderName)
        private val llItemView: LinearLayout = rootView.findViewById(R.id.itemView)
        fun bindData(countryItem: CountryItem, mListener: CountryClickCallbacks?) {
            tvGender.text = countryItem.name
            // A new listener is set on each bind and replaces the one left on the recycled row.
            llItemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    // The position is read at click time; if the row is no longer bound it is
                    // RecyclerView.NO_POSITION (-1), which getItem maps to null.
                    mListener?.onCountryClick(bindingAdapterPosition)
                }
            })
        }
    }



}
