/*
 * Lists the outcomes that the login view model posts through its action LiveData for the screen to
 * observe.
 */
package com.melnevex.slothnews.ui.login

enum class LoginAction {
    NO_ERRORS,
    EMAIL_REQUIRED,
    LOGIN_SUCCESS,
    EMAIL_INVALID,
    PASSWORD_REQUIRED,
    PASSWORD_INVALID,
    LOGIN_FAILED,
    GET_USER_PROFILE_SUCCESS,
    GET_USER_PROFILE_FAILED,
    GET_MY_CATEGORIES_SUCCESS
}
