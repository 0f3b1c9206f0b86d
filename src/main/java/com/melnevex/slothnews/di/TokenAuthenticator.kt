/*
 * Retries OkHttp requests whose JSON error body reports statusCode 401 with messageCode
 * ERR_ACCESS_TOKEN_EXPIRED. authenticate checks the body, refreshToken fetches new tokens through
 * RefreshTokenService and stores them in PreferenceImpl, and generateRequest copies the failed
 * request with the new Bearer header. For any other body or any exception, authenticate returns
 * null, and OkHttp then hands the 401 response back to the caller.
 */
package com.melnevex.slothnews.di

import android.content.Context
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.data.remote.api.RefreshTokenService
import com.melnevex.slothnews.data.remote.model.request.RefreshTokenRequest
import com.melnevex.slothnews.util.StringUtil
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject
import timber.log.Timber

class TokenAuthenticator(private val context: Context, private val tokenService: RefreshTokenService) : Authenticator {

    private val TAG = "TokenAuthenticator"

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            // peekBody reads at most 2048 bytes without consuming the response. A longer body is
            // cut off, fails JSON parsing and ends in the catch, which returns null.
            val body = response.peekBody(2048).string()
            Timber.d("=== response : $body")
            if (!StringUtil.isNullOrEmpty(body)) {
                val errorResponse = JSONObject(body)
                val statusCode = errorResponse.getInt("statusCode")
                if (statusCode == 401 && errorResponse.getString("messageCode").equals("ERR_ACCESS_TOKEN_EXPIRED")) {
                    generateRequest(response, refreshToken())
                } else null
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun generateRequest(resp: Response, accessToken: String): Request {
        return resp.request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }

    private fun refreshToken(): String {
        // Locks on the class object, so concurrent 401s across all instances refresh one after
        // another, but each caller still makes its own refresh call.
        synchronized(TokenAuthenticator::class.java) {
            val body = RefreshTokenRequest(PreferenceImpl.getRefreshToken(context))
            val response = tokenService.refreshToken(body).execute().body()
            Timber.d("=== response token ${response?.statusCode}")
            // Stays empty unless the refresh call reports statusCode 200 with non-null data.
            var token = ""
            if (response?.statusCode == 200) {
                val data = response.data
                if (data != null) {
                    token = data.accessToken
                    PreferenceImpl.saveAccessToken(
                        token,
                        data.refreshToken,
                        data.expiresIn,
                        data.refreshExpiresIn,
                        context
                    )
                }
            }
            return token
        }
    }
}
