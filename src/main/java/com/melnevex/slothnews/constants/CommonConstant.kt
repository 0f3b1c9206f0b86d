/*
 * Holds app-wide values: bundle and intent keys, language codes and supported locales, page sizes,
 * image sizes, activity request codes, notification action types and article status codes. Nearly
 * all are fixed. IS_FIRST_START is a mutable global flag that any code can change.
 */
package com.melnevex.slothnews.constants

import java.util.Locale

object CommonConstant {
    const val ANDROID_PLATFORM_ENUM = 1

    const val REPLACE_KEY = "SlothNews"
    /**
     * CSS that keeps images inline and no wider than their container, with height scaled to keep
     * proportions.
     */
    const val STYLE_IMAGE =
        "<style>img{display: inline;height: auto;max-width: 100%; aspect-ratio: attr(width) / attr(height);}</style>"
    const val DOUBLE_DASH = "--"
    /**
     * Starts false on every process start, because nothing here persists it.
     */
    var IS_FIRST_START: Boolean = false

    val ANDROID_PLATFORM = "Android"
    val IS_LOGIN = "isLogin"
    val IS_REGISTER = "isRegister"
    val LANG_TH = "th"
    val LANG_EN = "en"

    val CATEGORY_FROM_REGISTER = "CATEGORY_FROM_REGISTER"
    val CATEGORY_FROM_EDIT = "CATEGORY_FROM_EDIT"

    val LOCALE_US: Locale = Locale("en", "US")
    val LOCALE_TH: Locale = Locale("th", "TH")
    /**
     * US comes first, then Thai.
     */
    val SUPPORTED_LOCALES = listOf(LOCALE_US, LOCALE_TH)

    //Category
    val CATEGORY_INTENT_TYPE = "CATEGORY_INTENT_TYPE"
    const val CATEGORY_ID = "category_id"
    val TRENDING = "Trending"
    val HOT_NEWS = "HotNews"

    //Article
    val ARTICLE_GROUP = "ARTICLE_GROUP"
    val ARTICLE_DETAIL = "ARTICLE_DETAIL"
    val ARTICLE_NAME = "article_name"
    val ARTICLE_STATUS = "article_status"
    val THUMBNAIL_SUFFIX: String = "_thumbnail"
    val PAGE_SIZE = 5
    val SEARCH_USER_PAGE_SIZE = 6

    val IS_FROM = "IS_FROM"

    /**
     * Entries are four-digit hex strings, not characters. A character must be converted to the
     * same uppercase hex form before it is compared with them.
     */
    val SPECIAL_THAI_CHARS = arrayListOf("0E31", "0E33", "0E34", "0E35", "0E36", "0E37", "0E38", "0E39")

    const val DEFAULT_AVATAR_SIZE: Int = 180
    const val DEFAULT_ARTICLE_IMAGE_SIZE: Int = 1200

    /**
     * Three %s placeholders separated by spaces: String.format with "1", "Jan" and "2000" gives "1
     * Jan 2000".
     */
    const val DATE_OF_BIRTH_FORMAT: String = "%s %s %s"

    // REQUESTS
    const val EDIT_ARTICLE_REQUEST = 1000
    const val ARTICLE_DETAIL_REQUEST = 1001
    const val PERMISSION_REQUEST = 1002
    const val REQUEST_APPLICATION_SETTINGS = 1003
    const val NAVIGATE__PUSH_NOTIFICATION_REQUEST = 1004
    const val CREATE_ARTICLE_REQUEST = 1005
    const val COMMENT_ARTICLE_REQUEST = 1006
    const val OTHER_PROFILE_REQUEST = 1007
    const val EDIT_FAV_CATEGORY_REQUEST = 1008
    const val CHANGE_PASSWORD_REQUEST = 1009
    const val ADD_PHONE_NUMBER_REQUEST = 1010
    const val PICK_IMAGE_CAMERA_REQUEST = 1011
    const val GALLERY_REQUEST = 1012
    const val EDIT_PROFILE_REQUEST = 1013

    // END REQUESTS
    //FOR FOLLOW

    const val OTHER_USER_ID = "other_user_id"
    const val OTHER_USER_NAME = "other_user_name"
    const val FOLLOWING_USER_COUNT = "following_user_count"
    const val FOLLOW_STATUS = "follow_status"


    //NOTIFICATION
    const val RECEIVER_PUSH_FILTER = "NOTIFICATION_PUSH_FILTER"
    /**
     * Values are not listed in numeric order: like is 0, status change is 1, comment is 2 and
     * reply is 3.
     */
    const val NOTIFICATION_ACTION_TYPE_LIKE = 0
    const val NOTIFICATION_ACTION_TYPE_COMMENT = 2
    const val NOTIFICATION_ACTION_TYPE_REPLY_COMMENT = 3
    const val NOTIFICATION_ACTION_CHANGE_STATUS = 1

    //ARTICLE STATUS TYPE
    const val ARTICLE_PUBLISH = 1
    const val ARTICLE_UNPUBLISH = 2
    const val ARTICLE_REJECT = 4
}
