/*
 * Five fixed action constants naming outcomes of the welcome flow.
 */
package com.melnevex.slothnews.ui.welcome

enum class WelcomeAction {
    GET_ACTIVE_TERMS_SUCCESS,
    GET_ACTIVE_TERMS_FAILED,
    TERM_LIST_EMPTY,
    GET_USER_PROFILE_SUCCESS,
    GET_MY_CATEGORIES_SUCCESS
}
