/*
 * Gson model for a Facebook login reply, wrapping the token data under "tokenInfo".
 */
package com.melnevex.slothnews.data.remote.model.response.login

import com.google.gson.annotations.SerializedName
import com.melnevex.slothnews.data.remote.model.response.LoginResponse

class FBLoginResponse(
  @SerializedName("tokenInfo")
  val tokenInfo: LoginResponse
)
