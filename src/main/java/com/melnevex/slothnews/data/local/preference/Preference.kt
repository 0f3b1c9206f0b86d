/*
 * Contract for caching the login response and user profile; the nullable getters read back what
 * the save methods stored.
 */
package com.melnevex.slothnews.data.local.preference

import com.melnevex.slothnews.data.local.entity.Profile
import com.melnevex.slothnews.data.remote.model.response.LoginResponse

interface Preference {

    val loginResponse: LoginResponse?
    val profile: Profile?

    // Save
    fun saveLoginResponse(loginResponse: LoginResponse)
    fun saveProfile(data: Profile)
}
