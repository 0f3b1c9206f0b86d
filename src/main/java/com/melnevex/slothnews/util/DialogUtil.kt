/*
 * Creates each app dialog through its fragment's newInstance factory and shows it on the given
 * FragmentManager right away. Each method returns that fragment to the caller. Every dialog is
 * shown under the same tag, "dialog", and the callbacks pass straight into the fragments. Optional
 * negative or cancel callbacks default to null.
 */
package com.melnevex.slothnews.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnevex.slothnews.data.local.entity.PermissionRequestInfo
import com.melnevex.slothnews.view.ConfirmationDialogFragment
import com.melnevex.slothnews.view.ConfirmationLoginDialogFragment
import com.melnevex.slothnews.view.InformationDialogFragment
import com.melnevex.slothnews.view.PermissionRationaleDialogFragment
import com.melnevex.slothnews.view.ProgressDialogFragment

object DialogUtil {
    fun showConfirmationDialog(
        supportFragmentManager: FragmentManager,
        message: String,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: (() -> Unit)? = null
    ): DialogFragment {
        return ConfirmationDialogFragment.newInstance(
            message,
            onPositiveButtonClick,
            onNegativeButtonClick
        )
                .apply { show(supportFragmentManager, "dialog") }
    }

    fun showInformationDialog(
        supportFragmentManager: FragmentManager,
        message: String,
        title: String,
        onClick: () -> Unit
    ): DialogFragment {
        return InformationDialogFragment.newInstance(message, title, onClick)
                .apply { show(supportFragmentManager, "dialog") }
    }

    /**
     * Unlike the other show methods, this one takes the FragmentManager last. Positional callers
     * must therefore pass it after both listeners, or name it.
     */
    fun showLoginConfirmationDialog(
        message: String,
        title: String,
        loginListener: () -> Unit,
        cancelListener: (() -> Unit)? = null,
        supportFragmentManager: FragmentManager
    ): DialogFragment {
        return ConfirmationLoginDialogFragment.newInstance(
            message,
            title,
            loginListener,
            cancelListener
        ).apply {
            show(supportFragmentManager, "dialog")
        }
    }

    /**
     * All permission requests go into one dialog, and both the continue and cancel listeners are
     * required.
     */
    fun showPermissionRationaleDialog(
        supportFragmentManager: FragmentManager,
        permissionRequestInfoList: List<PermissionRequestInfo>,
        continueRequestListener: () -> Unit,
        cancelRequestListener: () -> Unit
    ): DialogFragment {
        return PermissionRationaleDialogFragment.newInstance(
            permissionRequestInfoList,
            continueRequestListener,
            cancelRequestListener
        )
                .apply { show(supportFragmentManager, "dialog") }
    }

    /**
     * No callbacks are passed, so the returned fragment is how the caller can reach this dialog.
     */
    fun showProgressDialog(supportFragmentManager: FragmentManager): DialogFragment {
        return ProgressDialogFragment.newInstance()
            .apply { show(supportFragmentManager, "dialog") }
    }
}
