/*
 * Defines a fixed set of constants naming the results of article detail operations.
 */
package com.melnevex.slothnews.ui.articledetail

enum class ArticleDetailAction {
    GET_ARTICLE_DETAIL_SUCCESS,
    GET_ARTICLE_DETAIL_RELATIVES_SUCCESS,
    ACTION_POST_COMMENT_SUCCESS,
    ACTION_LIKE_UNLIKE_ARTICLE_SUCCESS,
    REPORT_ARTICLE_SUCCESS,
    DELETE_ARTICLE_SUCCESS,
    /**
     * The only constant not ending in SUCCESS.
     */
    RESOURCE_NOT_FOUND
}
