/*
 * Shared view model state: a loading counter for views, an error LiveData and a composite
 * disposable for Rx work. The counter nests overlapping work: two showLoading calls need two
 * hideLoading calls before it reads 0 again, and hideLoading never takes it below 0.
 */
package com.melnevex.slothnews.ui.mvbase

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.melnevex.slothnews.data.local.entity.Profile
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : NetworkViewModel() {

    @get:JvmName("getIsLoading")
    val isLoading = ObservableField<Int>(0)
    val showErrorObs = MutableLiveData<String>()

    private val compositeDisposable = CompositeDisposable()

    private val mUserProfile = MutableLiveData<Profile>()

    fun addToDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
    /**
     * clear disposes current items but keeps the container usable; clearDispose makes it reject
     * later adds.
     */
    fun clearDisposable(){
        compositeDisposable.clear()
    }

    fun clearDispose(){compositeDisposable.dispose()}
    fun showLoading() {
        val loading = isLoading.get() ?: 0
        isLoading.set(loading + 1)
    }

    fun onViewCreated() {
    }

    /**
     * A null argument changes nothing.
     */
    fun setIsLoading(_isLoading: Boolean?) {
        if (_isLoading != null) {

            if (_isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

    }

    fun hideLoading() {
        val loading = isLoading.get() ?: 0
        isLoading.set(if (loading > 0) loading - 1 else 0)
    }


}
