/*
 * Shows a non-cancellable dialog listing the permissions about to be requested and lets the user
 * continue or back out. newInstance puts the PermissionRequestInfo list in the arguments as a
 * parcelable array and keeps both callbacks in fields. onCreateDialog binds a vertical
 * RecyclerView to the fragment's adapter, reads the list back from the arguments, and wires each
 * button to dismiss and then invoke its callback. Because the callbacks are not in the arguments,
 * a recreated fragment still shows the list, but its buttons only dismiss.
 */
package com.melnevex.slothnews.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.slothnews.R
import com.melnevex.slothnews.data.local.entity.PermissionRequestInfo
import com.melnevex.slothnews.view.adapter.PermissionAdapter

class PermissionRationaleDialogFragment : DialogFragment() {
    /**
     * These lateinit callbacks are set only by newInstance, so the click handlers check
     * isInitialized before invoking them.
     */
    private lateinit var continueGrantListener: () -> Unit
    private lateinit var cancelGrantListener: () -> Unit
    private val adapter: PermissionAdapter = PermissionAdapter(listOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so it ends only through one of
        // its two buttons.
        isCancelable = false
    }

    companion object {
        fun newInstance(
            permissionRequestInfoList: List<PermissionRequestInfo>,
            continueGrantListener: () -> Unit,
            cancelGrantListener: () -> Unit
        ): PermissionRationaleDialogFragment {
            return PermissionRationaleDialogFragment().apply {
                val args = Bundle()
                args.putParcelableArray(
                    "EXTRA_PERMISSIONS",
                    permissionRequestInfoList.toTypedArray()
                )
                arguments = args
                this.continueGrantListener = continueGrantListener
                this.cancelGrantListener = cancelGrantListener
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(context!!).apply {
            setContentView(R.layout.dialog_permission_rationale)
            val rvPermissionsLayoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            findViewById<RecyclerView>(R.id.rvPermissions).apply {
                layoutManager = rvPermissionsLayoutManager
                adapter = this@PermissionRationaleDialogFragment.adapter
            }
            initPermissionRequestData()
            findViewById<AppCompatButton>(R.id.btnGrantAll).setOnClickListener {
                // Dismissing while allowing state loss lets the click close the dialog even after
                // the host has saved its state.
                dismissAllowingStateLoss()
                if (::continueGrantListener.isInitialized) continueGrantListener.invoke()
            }
            findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
                dismissAllowingStateLoss()
                if (::cancelGrantListener.isInitialized) cancelGrantListener.invoke()
            }
        }
    }

    private fun initPermissionRequestData() {
        val bundle = arguments!!
        @Suppress("UNCHECKED_CAST")
        val permissions = bundle.getParcelableArray("EXTRA_PERMISSIONS")!!.map { it as PermissionRequestInfo }
        adapter.setData(permissions.toList())
        adapter.notifyDataSetChanged()
    }
}
