/*
 * Turns a failed network call into a NetworkViewAction on networkViewAction, keeping any message,
 * code and detail parsed from an HTTP error body for the UI. HTTP failures are matched by status
 * code and other failures by exception type, then isLock is cleared unless skipError returned
 * early.
 */
package com.melnevex.slothnews.ui.mvbase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnevex.slothnews.data.model.DetailErrorMessage
import com.melnevex.slothnews.util.StringUtil
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

open class NetworkViewModel : ViewModel() {

  var isLock: Boolean = false
  var detailErrorMessage: DetailErrorMessage? = null
  val networkViewAction = MutableLiveData<NetworkViewAction>()
  var errorMessage: String? = null
  var errorMessageCode: String? = null

  /**
   * Assigns LiveData value directly, so it must run on the main thread; with skipError true
   * nothing changes, isLock included.
   */
  fun handleNetworkException(e: Throwable, skipError: Boolean) {
    if (skipError) {
      return
    }

    if (e is HttpException) {
      // Reset first so an earlier failure's values never linger; if the body has "message" but no
      // "messageCode", getString throws, leaving the message set and the code null.
      errorMessage = ""
      errorMessageCode = null
      detailErrorMessage = null

      try {
        // The error body can only be consumed once
        val errorBodyString = e.response()?.errorBody()?.string()
        if (!StringUtil.isNullOrEmpty(errorBodyString)) {
          val errorBody = JSONObject(errorBodyString)
          errorMessage = errorBody.getString("message")
          errorMessageCode = errorBody.getString("messageCode")
          // A missing errorDetail leaves detailErrorMessage null, but an errorDetail without
          // detailMessage throws and is caught below.
          errorBody.optJSONObject("errorDetail")?.getJSONObject("detailMessage")?.let {
            detailErrorMessage = DetailErrorMessage(it)
          }
        }
      } catch (e: JSONException) {
        e.printStackTrace()
      } catch (e: IOException) {
        e.printStackTrace()
      }

      Timber.d("=== errorcode $e")
      // Codes not listed here, such as 502, post no action.
      when (e.code()) {
        500, 503 -> networkViewAction.value = NetworkViewAction.SHOW_ERROR_SERVER_ERROR
        400 -> networkViewAction.value = NetworkViewAction.BAD_REQUEST
        401 -> networkViewAction.value = NetworkViewAction.SHOW_ERROR_UNAUTHORIZE
        403 -> networkViewAction.value = NetworkViewAction.SHOW_ERROR_FORBIDDEN_ACCESS
        404 -> networkViewAction.value = NetworkViewAction.SHOW_ERROR_BAD_REQUEST
      }
    } else {
      when (e) {
        is ConnectException, is UnknownHostException -> networkViewAction.value =
            NetworkViewAction.SHOW_ERROR_CONNECT_EXCEPTION
        is SocketTimeoutException -> networkViewAction.value =
            NetworkViewAction.SHOW_ERROR_NETWORK_TIMEOUT
      }
    }
    isLock = false
  }
}
