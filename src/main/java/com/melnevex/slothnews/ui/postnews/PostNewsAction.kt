package com.melnevex.slothnews.ui.postnews

/**
 * Results of the post news and edit article requests that the screens react to.
 */
enum class PostNewsAction {
    CREATE_ARTICLE_SUCCESS,
    UPDATE_ARTICLE_SUCCESS,
    GET_CATEGORY_SUCCESS,
    GET_ARTICLE_DETAIL_SUCCESS,
    UPLOAD_IMAGE_SUCCESS
}
