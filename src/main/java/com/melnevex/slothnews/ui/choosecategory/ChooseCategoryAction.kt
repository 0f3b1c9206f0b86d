/*
 * Lists the three success outcomes: categories, my categories, favourite category update.
 */
package com.melnevex.slothnews.ui.choosecategory

enum class ChooseCategoryAction {
    GET_CATEGORY_SUCCESS, GET_MY_CATEGORY_SUCCESS, UPDATE_FAV_CATEGORY_SUCCESS
}
