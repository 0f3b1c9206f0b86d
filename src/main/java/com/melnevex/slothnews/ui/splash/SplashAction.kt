/*
 * Enum constants for user info, token refresh and category loading results.
 */
package com.melnevex.slothnews.ui.splash

enum class SplashAction {
    GET_USER_INFO_SUCCESS,
    GET_USER_INFO_FAILED,
    REFRESH_TOKEN_SUCCESS,
    REFRESH_TOKEN_FAILED,
    GET_MY_CATEGORIES_SUCCESS
}
