/*
 * Four fixed constants with no fields, so each value differs only by its name and ordinal.
 */
package com.melnevex.slothnews.ui.home.enum_

enum class HomeArticlesType {
    NO_IMAGE,
    ONE_IMAGE,
    MULTI_IMAGES,
    FULL
}
