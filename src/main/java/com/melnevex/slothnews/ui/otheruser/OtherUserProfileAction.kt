/*
 * Lists other-user profile outcomes as constants, including a resource-not-found case.
 */
package com.melnevex.slothnews.ui.otheruser

enum class OtherUserProfileAction {
  GET_ARTICLES_SUCCESS,
  REPORT_USER_SUCCESS,
  GET_OTHER_USER_INFO_SUCCESS,
  GET_MORE_USER_INFO,
  FOLLOW_USER_SUCCESS,
  GET_RECOMMEND_USERS_SUCCESS,
  RESOURCE_NOT_FOUND
}
