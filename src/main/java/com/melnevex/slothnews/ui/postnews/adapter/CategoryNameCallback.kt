/*
 * CategoryAdapter calls this with the category item of a tapped row.
 */
package com.melnevex.slothnews.ui.postnews.adapter

import com.melnevex.slothnews.data.remote.model.response.category.CategoryItemResponse

interface CategoryNameCallback {
    fun onChooseCategoryName(categoryItemResponse: CategoryItemResponse)
}
