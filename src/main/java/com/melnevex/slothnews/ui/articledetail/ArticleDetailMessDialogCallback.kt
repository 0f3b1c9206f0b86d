/*
 * A singleton no-argument callback whose invoke does nothing at all.
 */
package com.melnevex.slothnews.ui.articledetail

object ArticleDetailMessDialogCallback : () -> Unit {
    override fun invoke() {
        return
    }
}
