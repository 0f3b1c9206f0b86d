/*
 * Asks for a set of runtime permissions through Dexter and reports the result through two
 * callbacks. The request starts when check() runs. Dexter calls onPermissionsChecked once every
 * permission has a result. When a rationale is due, it first calls
 * onPermissionRationaleShouldBeShown, which marks entries from
 * providePermissionUIDisplayDialogData as granted or not and then lets the request go on.
 */
package com.melnevex.slothnews.util

import androidx.appcompat.app.AppCompatActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.melnevex.slothnews.data.local.entity.PermissionRequestInfo
import timber.log.Timber

object PermissionUtil {

    fun requestPermissions(
        activity: AppCompatActivity,
        permissionGrantedListener: () -> Unit,
        permissionDeniedListener: ((deniedPermissions: List<String>) -> Unit)?,
        vararg permissions: String
    ) {
        Dexter.withActivity(activity)
            .withPermissions(permissions.asList())
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    val grantedPermissions: MutableList<String> =
                        report.grantedPermissionResponses.map { it.permissionName }.toMutableList()
                    val deniedPermissions: MutableList<String> =
                        report.deniedPermissionResponses.map { it.permissionName }.toMutableList()
                    Timber.d("onPermissionsChecked() granted = $grantedPermissions denied = $deniedPermissions")
                    // Success needs every requested permission granted. A single denial sends only
                    // the denied names to the denied callback, and a null denied callback leaves
                    // denials unreported.
                    if (deniedPermissions.isEmpty()) {
                        permissionGrantedListener()
                    } else {
                        permissionDeniedListener?.invoke(deniedPermissions)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    deniedPermissionRequests: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    val deniedList = deniedPermissionRequests.map { it.name }
                    Timber.d("onPermissionRationaleShouldBeShown() deniedPermissionRequests = $deniedList, token = $token")
                    val permissionInfoMap = providePermissionUIDisplayDialogData()
                    val displayList = mutableListOf<PermissionRequestInfo>()
                    // Walks all requested permissions in order, not only the denied ones.
                    // Permissions with no map entry are skipped, and isGranted is set on the map's
                    // own objects.
                    for (permission in permissions) {
                        permissionInfoMap[permission]?.let {
                            it.isGranted = !deniedList.contains(permission)
                            displayList.add(it)
                        }
                    }
                    // Resumes the paused request so the system prompt can appear; Dexter waits
                    // until continue or cancel is called on the token.
                    token.continuePermissionRequest()
                }
            })
            .check()
    }

    // TODO: Implement your data for show permission UI dialog here
    fun providePermissionUIDisplayDialogData(): Map<String, PermissionRequestInfo> {
        return HashMap()
    }
}
