/*
 * Kinds of network result a view model reports; BaseFragment shows a dialog for three of them.
 */
package com.melnevex.slothnews.ui.mvbase

enum class NetworkViewAction {
    SHOW_ERROR_BAD_REQUEST,
    SHOW_ERROR_CONNECT_EXCEPTION,
    SHOW_ERROR_SERVER_ERROR,
    SHOW_ERROR_FORBIDDEN_ACCESS,
    SHOW_ERROR_UNAUTHORIZE,
    SHOW_ERROR_NETWORK_TIMEOUT,
    LOGOUT,
    BAD_REQUEST
}
