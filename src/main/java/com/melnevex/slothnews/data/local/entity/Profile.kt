/*
 * Serializable user profile where only avatar may be null; PreferenceImpl stores it as Gson JSON.
 */
package com.melnevex.slothnews.data.local.entity

import java.io.Serializable

data class Profile(
    val phone: String,
    val firstName: String,
    val lastName: String,
    val avatar: String?
) : Serializable
