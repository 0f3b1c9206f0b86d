/*
 * Pairs an Int icon with a String label, and two items are equal when both values match.
 */
package com.melnevex.slothnews.data.remote.model.response.articledetail

class ChangeViewModeItem(
    val icon: Int,
    val content: String
) {
    override fun equals(other: Any?): Boolean {
        return if (other is ChangeViewModeItem) {
            icon == other.icon && content == other.content
        } else {
            // Any other type falls back to an identity comparison, which returns false.
            super.equals(other)
        }
    }
}
