/*
 * Callbacks through which the category adapter reports a chosen or removed category and the
 * current list of chosen ids.
 */
package com.melnevex.slothnews.ui.choosecategory.adapter

import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse

interface ChooseCategoryCallbacks {
    fun onChooseCategory(categoryItemResponse: CategoryItemResponse)
    fun onRemoveCategory(categoryItemResponse: CategoryItemResponse)
    fun onEnableButton(listToEnable: ArrayList<String>)
}
