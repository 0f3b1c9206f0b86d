/*
 * Holds account fields read by Gson; each SerializedName gives the JSON key for its backing field.
 */
package com.melnevex.slothnews.data.model.response

import com.google.gson.annotations.SerializedName

class AccountResponse(@field:SerializedName("email") val email: String,
                      @field:SerializedName("melnevexNumbericId") val melnevexNumbericId: String,
                      @field:SerializedName("displayName") val displayName: String)
