package com.melnevex.slothnews.data.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * The "melnevexNumbericId" spelling must match the server key exactly.
 */
class UpdateUserInfoResponse(
    @SerializedName("email")
    val email: String?,

    @SerializedName("melnevexNumbericId")
    val melnevexNumbericId: String?

)
