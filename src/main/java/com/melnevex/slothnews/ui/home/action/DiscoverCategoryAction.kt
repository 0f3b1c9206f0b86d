/*
 * Names the success outcomes of the discover category screen's operations as fixed enum constants.
 */
package com.melnevex.slothnews.ui.home.action

enum class DiscoverCategoryAction {
    GET_CATEGORY_SUCCESS,
    GET_DISCOVER_ARTICLES_SUCCESS,
    GET_DISCOVER_ARTICLES_BY_ID_SUCCESS,
    FOLLOW_A_CATEGORY_SUCCESS,
    GET_RECOMMEND_USERS_BY_CATEGORY_IDS,
    FOLLOW_USER_SUCCESS
}
