/*
 * LiveData that delivers every queued value instead of only the latest. LiveData runs setValue for
 * posted values on the main thread, so posting A then B before it runs gives one setValue(B): the
 * queue [A, B] becomes [A, B] again after B is moved to the tail, and observers get A and then B.
 */
package com.melnevex.slothnews.ui.mvbase

import androidx.lifecycle.MutableLiveData
import java.util.LinkedList
import java.util.Queue

class CustomMutableLiveData<T> : MutableLiveData<T>() {

    private val mQueue: Queue<T> = LinkedList()

    override fun postValue(value: T) {
        synchronized(mQueue) {
            mQueue.offer(value)
        }
        super.postValue(value)
    }

    override fun setValue(value: T) {

        synchronized(mQueue) {
            mQueue.remove(value)
            mQueue.offer(value)
        }

        while (true) {
            val next = synchronized(mQueue) {
                if (mQueue.isEmpty()) return
                mQueue.poll()
            }
            super.setValue(next)
        }
    }
}
