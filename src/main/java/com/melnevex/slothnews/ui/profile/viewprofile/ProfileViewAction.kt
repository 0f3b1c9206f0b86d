/*
 * Names the outcomes the profile view reports for avatar, logout, user info and language.
 */
package com.melnevex.slothnews.ui.profile.viewprofile

enum class ProfileViewAction{
    EDIT_AVATAR_SUCCESS,
    EDIT_AVATAR_FAILED,
    LOGOUT_SUCCESS,
    LOGOUT_FAILED,
    GET_USER_INFO_SUCCESS,
    UPDATE_LANGUAGE_SUCCESS
}
