/*
 * ViewModel factory in which each create overload ends in the Class-only overload, which delegates
 * to p_2.j. The extras are never used, and the shared instance slot is not set here.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

open class r1 : ViewModelProvider.Factory {

    companion object {
        @JvmField
        var instance: r1? = null
    }

    fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = create(modelClass.java, extras)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)

    override fun <T : ViewModel> create(modelClass: Class<T>): T = com.facebook.appevents.p_2.j(modelClass)
}
