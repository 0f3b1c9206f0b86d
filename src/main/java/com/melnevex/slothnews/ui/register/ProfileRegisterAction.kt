/*
 * Success and failure outcomes for loading countries, updating the profile and uploading an
 * avatar.
 */
package com.melnevex.slothnews.ui.register

enum class ProfileRegisterAction {
    GET_COUNTRY_SUCCESS,
    GET_COUNTRY_FAILED,

    UPDATE_PROFLE_SUCCESS,
    UPDATE_PROFILE_FAILED,

    UPLOAD_AVATAR_SUCCESS,
    UPLOAD_AVATAR_FAILED
}
