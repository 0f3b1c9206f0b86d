/*
 * Network settings: timeouts, HTTP status codes and the error code strings used to classify
 * failures.
 */
package com.melnevex.slothnews.constants

object NetworkConstant {
    const val API_TAG = "api"

    private const val DEFAULT_ENCODING_CHARSET = "UTF-8"


    /**
     * Only the number is fixed here. The time unit is chosen wherever these values are passed to a
     * client.
     */
    const val NETWORK_CONNECT_TIME_OUT = 30L
    const val NETWORK_READ_OUT = 30L

    /* Http Status */
    const val HTTP_STATUS_SUCCESS = 200

    const val HTTP_BAD_REQUEST = 400
    const val HTTP_STATUS_UNAUTHORIZE = 401
    const val HTTP_STATUS_FORBIDDEN_ACCESS = 403
    const val HTTP_STATUS_NOT_FOUND = 404

    /**
     * This has the same value as HTTP_STATUS_UNAUTHORIZE, so a status of 401 alone cannot tell the
     * two cases apart.
     */
    const val HTTP_CODE_ACCESS_TOKEN_INVALID = 401

    const val HTTP_SERVER_ERROR = 500
    const val HTTP_SERVICE_UNAVAILABLE = 503

    /**
     * Each error constant's value equals its own name, so a logged code maps straight back to its
     * constant.
     */
    const val ERR_ACCESS_TOKEN_EXPIRED = "ERR_ACCESS_TOKEN_EXPIRED"
    const val ERR_AUTHLOG_TIMEOUT = "ERR_AUTHLOG_TIMEOUT"
    const val ERR_SAVE_TO_DB = "ERR_SAVE_TO_DB"
    const val ERR_UNAUTHORIZED = "ERR_UNAUTHORIZED"
    const val ERR_LOGIN_FAILED = "ERR_LOGIN_FAILED"

    const val ERR_LOGIN_MELNEVEX_USER_FAILED = "ERR_LOGIN_MELNEVEX_USER_FAILED"
    const val ERR_LOGIN_KEYCLOAK_USER_FAILED = "ERR_LOGIN_KEYCLOAK_USER_FAILED"

    const val ERR_REGISTER_MELNEVEX_USER_FAILED = "ERR_REGISTER_MELNEVEX_USER_FAILED"
    const val ERR_REGISTER_USER_FAILED = "ERR_REGISTER_USER_FAILED"
    const val ERR_REGISTER_KEYCLOAK_USER_FAILED = "ERR_REGISTER_KEYCLOAK_USER_FAILED"
    const val ERR_INVALID_EMAIL = "ERR_INVALID_EMAIL"
    const val ERR_AVATAR_WRONG_FORMAT = "ERR_AVATAR_WRONG_FORMAT"
    const val ERR_UPLOAD_AVATAR_FAILED = "ERR_UPLOAD_AVATAR_FAILED"
    const val ERR_EXISTING_EMAIL = "ERR_EXISTING_EMAIL"
    const val ERR_RESET_PASSWORD_FAILED = "ERR_RESET_PASSWORD_FAILED"
    const val ERR_FOLLOW_MYSELF = "ERR_FOLLOW_MYSELF"
    const val ERR_UNHANDLED = "ERR_UNHANDLED"

}
