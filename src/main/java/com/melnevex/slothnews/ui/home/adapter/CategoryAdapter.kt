/*
 * Shows category labels as selectable rows in a RecyclerView and highlights exactly one of them.
 * The selected index lives in mSelectedItem. A tap reports the label to the callback, moves the
 * selection to that row and rebinds every row so the highlight follows. Each bind sets the text
 * through the view holder, then picks the text color and underline visibility from the selection.
 */
package com.melnevex.slothnews.ui.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevex.slothnews.R

class CategoryAdapter(private var data:List<String>, val btnlistener : CategoryClickCallbacks, val context: Context?):
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Set from btnlistener on each bind; the click handler reads it.
     */
    var mClickListener: CategoryClickCallbacks? = null
    /**
     * Starts at 0, so the first row is highlighted until a tap moves the selection.
     */
    var mSelectedItem = 0

    override fun getItemCount(): Int{
        return data.size
    }

    override fun onBindViewHolder(viewHolder:CategoryViewHolder, position:Int){
            viewHolder.bindData(data.get(position))
            mClickListener = btnlistener
            viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {


                    if (mClickListener != null) {
                        mClickListener?.onCategoryClick(data.get(position))
                    }
                    // For example, tapping row 2 sets this to 2, and the full rebind then
                    // highlights row 2 and resets the old row.
                    mSelectedItem = position;
                    notifyDataSetChanged();

                }
            })
            // Both branches run on every bind, so a recycled view never keeps the highlight of the
            // row it showed before.
            if(mSelectedItem ==position) {
                viewHolder.itemView.findViewById<TextView>(R.id.tvHomeCategory).setTextColor(Color.parseColor("#fe725c"))
                viewHolder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE;
                }
            else{
                viewHolder.itemView.findViewById<TextView>(R.id.tvHomeCategory).setTextColor(Color.parseColor("#aaaaaa"))
                viewHolder.itemView.findViewById<View>(R.id.line).visibility = View.INVISIBLE;
            }
    }

    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):CategoryViewHolder{
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.item_home_category,parent,false)
        return CategoryViewHolder(listItem)
    }

    /**
     * Only replaces the list reference; the rows change on the next notify or rebind.
     */
    fun setData(data : List<String>){
        this.data = data
    }

    class CategoryViewHolder(rootView:View) : RecyclerView.ViewHolder(rootView){
        private val tvCategory:TextView = rootView.findViewById(R.id.tvHomeCategory)
        private val llItemView:LinearLayout = rootView.findViewById(R.id.itemHomeCategoryView)
        fun bindData(categoryItemInfo:String){
            tvCategory.text = categoryItemInfo
            llItemView.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view:View){
                }
            })
        }
    }
    interface CategoryClickCallbacks {
        fun onCategoryClick(gender:String)
    }
}
