/*
 * Shows permission requests in a RecyclerView, one row per PermissionRequestInfo, with its icon,
 * its description and a checkbox for whether it is granted. onCreateViewHolder inflates
 * item_permission_info rows, and onBindViewHolder hands the entry at the bound position to the
 * view holder, which fills all three views. setData only replaces the list reference, so the rows
 * change only after the adapter is notified.
 */
package com.melnevex.slothnews.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.local.entity.PermissionRequestInfo

class PermissionAdapter(private var data: List<PermissionRequestInfo>) :
    RecyclerView.Adapter<PermissionAdapter.PermissionRequestViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: PermissionRequestViewHolder, position: Int) {
        viewHolder.bindData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionRequestViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_permission_info, parent, false)
        return PermissionRequestViewHolder(view)
    }

    fun setData(data: List<PermissionRequestInfo>) {
        this.data = data
    }

    class PermissionRequestViewHolder(rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        /**
         * The three views are looked up once per holder, and every later bind of a recycled row
         * reuses them.
         */
        private val ivIcon: AppCompatImageView = rootView.findViewById(R.id.ivIcon)
        private val tvPermissionUsage: AppCompatTextView = rootView.findViewById(R.id.tvPermissionUsage)
        private val cbStatus: AppCompatCheckBox = rootView.findViewById(R.id.cbStatus)

        fun bindData(permissionRequestInfo: PermissionRequestInfo) {
            // setImageResource takes a drawable resource id, so resIcon must be one.
            ivIcon.setImageResource(permissionRequestInfo.resIcon)
            tvPermissionUsage.setText(permissionRequestInfo.resDescription)
            // The checked state is set on every bind, so a recycled row never keeps the previous
            // permission's check mark.
            cbStatus.isChecked = permissionRequestInfo.isGranted
        }
    }
}
