/*
 * Lists success kinds for home categories, home articles and articles by type.
 */
package com.melnevex.slothnews.ui.home.hometab

enum class HomeFragmentViewAction {
    GET_HOME_CATEGORY_SUCCESS,
    GET_HOME_ARTICLES_SUCCESS,
    GET_ARTICLE_BY_TYPE_SUCCESS,
}
