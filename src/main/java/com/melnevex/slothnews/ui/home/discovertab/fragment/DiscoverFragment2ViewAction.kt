/*
 * Names the results the discover view model reports to its fragment through its action LiveData.
 */
package com.melnevex.slothnews.ui.home.discovertab.fragment

enum class DiscoverFragment2ViewAction {
    GET_CATEGORY_SUCCESS,
    GET_DISCOVER_ARTICLES_SUCCESS,
    FOLLOW_A_CATEGORY_SUCCESS,
    GET_RECOMMEND_USERS_BY_CATEGORY_IDS,
    FOLLOW_USER_SUCCESS,
    GET_DISCOVER_ARTICLES_BY_ID_SUCCESS,
    ;
}
