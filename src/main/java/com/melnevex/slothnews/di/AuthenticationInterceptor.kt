/*
 * Adds headers to each outgoing OkHttp request, then passes it down the chain. Paths outside the
 * token-free endpoints get Bearer and platform headers when an access token is stored. Every
 * request gets fixed key headers and an accept-Language header.
 */
package com.melnevex.slothnews.di

import android.content.Context
import com.melnevex.slothnews.data.preference.PreferenceImpl
import com.melnevex.slothnews.util.StringUtil
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(private val mContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        val requestBuilder = original.newBuilder()

        val locale = Locale.getDefault()
        // Any device language other than Thai maps to English, so a French locale yields "en".
        val headerLocale = if (locale.language == "th") Locale("th") else Locale("en")

        // Endpoints that are called without a user token
        if (!original.url.encodedPath.contains("/login") &&
            !original.url.encodedPath.contains("/api/countries") &&
            !original.url.encodedPath.contains("/api/users/refreshtoken") &&
            !original.url.encodedPath.contains("/api/users/register") &&
            !original.url.encodedPath.contains("/api/users/resetpassword")
        ) {
            val accessToken = PreferenceImpl.getAccessToken(mContext)
            // Without a stored token, both the Authorization and platform headers are left off,
            // and the request goes out without a user token.
            if (!StringUtil.isNullOrEmpty(accessToken)) {
                requestBuilder.header("Authorization", "Bearer $accessToken")
                requestBuilder.header("platform", "ANDROID")
            }
        }

        requestBuilder.header("AppCode", "YOUR_APP_CODE")
        requestBuilder.header("Melnevex-Auth-Rest-Api-Key", "YOUR_REST_API_KEY")
        requestBuilder.header("X-API-KEY", "YOUR_API_KEY")

        val languageCode = PreferenceImpl.getLanguageCode(mContext)

        // Stored language wins; otherwise fall back to the device locale (th or en)
        if (languageCode == null || requestBuilder.header("accept-Language", languageCode) == null) {
            // This runs only when no language code is stored. When one is stored, the header call
            // in the condition sets it and returns the builder, which is never null.
            requestBuilder.header("accept-Language", headerLocale.language)
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
