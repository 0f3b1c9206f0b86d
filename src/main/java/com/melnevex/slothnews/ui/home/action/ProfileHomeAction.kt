/*
 * Lists the success outcomes of profile home operations: user info, categories, article lists,
 * recommended users, unfollowing and following.
 */
package com.melnevex.slothnews.ui.home.action

enum class ProfileHomeAction {
    GET_USER_INFO_SUCCESS,
    GET_HOME_CATEGORY_SUCCESS,
    GET_HOME_ARTICLES_SUCCESS,
    GET_DISCOVER_ARTICLES_SUCCESS,
    GET_ARTICLE_BY_TYPE_SUCCESS,
    GET_ARTICLE_BY_CATE_ID_SUCCESS,
    GET_RECOMMEND_USERS_SUCCESS,
    GET_ARTICLES_SUCCESS,
    UN_FOLLOW_CATEGORY_SUCCESS,
    FOLLOW_USER_SUCCESS
}
