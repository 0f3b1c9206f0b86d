/*
 * Holds the single cdnImagePath string read from the response JSON.
 */
package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

class UploadAvatarResponse(
    @SerializedName("cdnImagePath")
    val cdnImagePath: String
)
