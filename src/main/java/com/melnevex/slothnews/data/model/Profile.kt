/*
 * Immutable user profile with phone, names and a nullable avatar, Java-serializable.
 */
package com.melnevex.slothnews.data.model

import java.io.Serializable

data class Profile(
    val phone: String,
    val firstName: String,
    val lastName: String,
    val avatar: String?
    ) : Serializable
