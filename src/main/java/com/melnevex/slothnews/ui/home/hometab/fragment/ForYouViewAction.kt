/*
 * Names the three view-model outcomes for the For You screen.
 */
package com.melnevex.slothnews.ui.home.hometab.fragment

enum class ForYouViewAction {
    GET_HOME_ARTICLES_SUCCESS,
    GET_ARTICLE_BY_TYPE_SUCCESS,
    UN_FOLLOW_CATEGORY_SUCCESS
}
