/*
 * Listener contract with two actions: discard, or save a draft.
 */
package com.melnevex.slothnews.ui.postnews.adapter

interface BackConfirmationCallback {
    fun onClickDiscard()
    fun onClickSaveDraft()
}
