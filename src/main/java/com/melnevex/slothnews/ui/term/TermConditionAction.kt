/*
 * Enumerates success and failure outcomes for fetching and accepting terms, plus a
 * categories-loaded success.
 */
package com.melnevex.slothnews.ui.term

enum class TermConditionAction {
    GET_TERM_SUCCESS,
    GET_TERM_FAILED,
    GET_ACTIVE_TERM_SUCCESS,
    GET_ACTIVE_TERM_FAILED,
    ACCEPT_TERM_SUCCESS,
    ACCEPT_TERM_FAILED,
    GET_MY_CATEGORIES_SUCCESS
}
