/*
 * Shows a list of gender strings in item_gender rows and reports the tapped string itself through
 * GenderClickCallbacks. onBindViewHolder fills the text through the holder, then copies
 * btnlistener into mClickListener and sets a click listener on the row's root view. That listener
 * reads mClickListener only when the row is tapped.
 */
package com.melnevex.slothnews.view.adapter.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R

class GenderAdapter(private var data: List<String>, val btnlistener: GenderClickCallbacks) :
    RecyclerView.Adapter<GenderAdapter.GenderViewHolder>() {

    /**
     * Starts as null and holds btnlistener from the first bind on; it is one value shared by all
     * rows.
     */
    var mClickListener: GenderClickCallbacks? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: GenderViewHolder, position: Int) {
        viewHolder.bindData(data[position])
        mClickListener = btnlistener
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if(mClickListener != null){
                    mClickListener?.let {
                        // The position is the one captured at bind time, but data is read at tap
                        // time. The string reported is whatever the current list holds at that
                        // index.
                        it.onGenderClick(data[position])
                    }
                }
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gender, parent, false)
        return GenderViewHolder(view)
    }

    fun setData(data: List<String>) {
        this.data = data
    }

    class GenderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvGender: TextView = rootView.findViewById(R.id.tvGenderName)
        private val llItemView: LinearLayout = rootView.findViewById(R.id.itemView)
        fun bindData(genderItemInfo: String) {
            tvGender.text = genderItemInfo
            llItemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {

                }
            })
        }
    }

    /**
     * Receives the selected string itself, not its position.
     */
    interface GenderClickCallbacks{
        fun onGenderClick(gender: String)
    }


}
