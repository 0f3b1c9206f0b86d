/*
 * Persists the login response and profile as Gson JSON strings in a private SharedPreferences file
 * and rebuilds them on each property read. Saves write asynchronously with apply(). Both getters
 * share createPreferenceModel, which yields null when the key has never been written.
 */
package com.melnevex.slothnews.data.local.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.melnevex.slothnews.data.local.entity.Profile
import com.melnevex.slothnews.data.remote.model.response.LoginResponse

class PreferenceImpl(context: Context): Preference {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(FILE_SHARED_PREFS, Context.MODE_PRIVATE)

    /**
     * Parsed afresh on every access, so each read returns a new object rather than a cached one.
     */
    override val loginResponse: LoginResponse?
        get() = createPreferenceModel(sharedPreferences.getString(KEY_LOGIN_RESPONSE, null), LoginResponse::class.java)

    override val profile: Profile?
        get() = createPreferenceModel(sharedPreferences.getString(KEY_PROFILE, null), Profile::class.java)

    override fun saveLoginResponse(loginResponse: LoginResponse){
        // apply() commits to disk in the background, while the in-memory value is visible to the
        // getter at once.
        sharedPreferences.edit().putString(KEY_LOGIN_RESPONSE, Gson().toJson(loginResponse)).apply()
    }

    override fun saveProfile(data: Profile) {
        sharedPreferences.edit().putString(KEY_PROFILE, Gson().toJson(data)).apply()
    }

    private fun <T> createPreferenceModel(modelJson: String?, modelClass: Class<T>): T? {
        return if (modelJson != null) Gson().fromJson(modelJson, modelClass) else null
    }

    companion object {
        private const val FILE_SHARED_PREFS = "shared_prefs"
        private const val KEY_LOGIN_RESPONSE = "login_response"
        private const val KEY_PROFILE = "profile"
        private const val KEY_MOVIE = "movie"
    }
}
