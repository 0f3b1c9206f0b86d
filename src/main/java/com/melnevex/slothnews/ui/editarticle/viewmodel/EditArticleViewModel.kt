/*
 * Uploads a user-picked image for an article. setImage resolves the Uri to a file, resizes it to a
 * JPEG off the main thread, and wraps the result as the multipart part "ImageFile". It stores that
 * part in image, then calls uploadImage. A response that carries data updates imageUrl and then
 * posts UPLOAD_IMAGE_SUCCESS on action. Loading is shown while the upload request runs.
 */
package com.melnevex.slothnews.ui.editarticle.viewmodel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.melnevex.slothnews.data.remote.repository.ArticleRepository
import com.melnevex.slothnews.ui.mvbase.BaseViewModel
import com.melnevex.slothnews.ui.postnews.PostNewsAction
import com.melnevex.slothnews.util.FileUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File

import me.echodev.resizer.Resizer

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditArticleViewModel(
    private val context: Context,
    private val articleRepository: ArticleRepository
) : BaseViewModel() {
    /**
     * Set only in setImage's onNext just before uploadImage runs, which reads it with !!, so
     * uploadImage depends on that order.
     */
    private var image: MultipartBody.Part? = null
    /**
     * Starts as an empty string and changes only when an upload response carries data; otherwise
     * it keeps the previous path.
     */
    var imageUrl: String? = ""
        private set
    /**
     * Observers can read imageUrl once UPLOAD_IMAGE_SUCCESS arrives, because the path is assigned
     * before the action is posted.
     */
    var action = MutableLiveData<PostNewsAction>()
        private set

    private fun uploadImage() {
        articleRepository.uploadImage(image!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The subscription goes to the base class's disposables, and loading starts only
                // once the request is subscribed.
                addToDispose(it)
                showLoading()
            }
            .doOnTerminate {
                // doOnTerminate hides loading on both completion and error.
                hideLoading()
            }
            .subscribeBy(
                onError = {
                    handleNetworkException(it, false)
                },
                onComplete = {},
                onNext = {
                    if (it.data != null) {
                        imageUrl = it.data.cdnImagePath
                        action.value = PostNewsAction.UPLOAD_IMAGE_SUCCESS
                    }
                }
            )
    }

    fun setImage(uri: Uri) {
        // The path from FileUtil is the source file that Resizer reads.
        val file = File(FileUtil.getPath(uri, context))

        // Re-encodes the file as JPEG off the main thread before upload. A resize error is passed
        // to the error handler, so no upload starts. The part's media type matches the resized
        // JPEG file.
        Resizer(context)
            .setTargetLength(1200)
            .setQuality(100)
            .setOutputFormat("JPEG")
            .setSourceImage(file)
            .resizedFileAsFlowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    handleNetworkException(it, false)
                },
                onComplete = {
                },
                onNext = {
                    val requestBody = it.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    val file = MultipartBody.Part.createFormData("ImageFile", it.name, requestBody)
                    this.image = file
                    uploadImage()
                })
    }
}
