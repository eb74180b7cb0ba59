package com.garlano.android.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The same live data, exposed to observers as read-only. */
val <T> MutableLiveData<T>.readOnly: LiveData<T>
    get() = this
