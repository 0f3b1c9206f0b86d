/*
 * A singleton no-argument callback whose invoke returns at once, doing nothing.
 */
package com.melnevex.slothnews.ui.articledetail

object ArticleDetailConfirmLoginDialogCallback : () -> Unit {
    override fun invoke() {
        return
    }
}
