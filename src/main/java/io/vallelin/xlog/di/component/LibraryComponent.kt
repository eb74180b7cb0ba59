package io.vallelin.xlog.di.component

import android.content.Context
import io.vallelin.xlog.XLogger
import io.vallelin.xlog.data.ConfigSettings

/**
 * xlog's object graph that DaggerLibraryComponent implements (held by no source file,
 * written from it): made from the app's context and xlog's settings, it fills an XLogger's crash
 * manager and log repository.
 */
interface LibraryComponent {

    fun inject(xLogger: XLogger)

    interface Builder {
        fun bindConfigSettings(configSettings: ConfigSettings): Builder
        fun bindContext(context: Context): Builder
        fun build(): LibraryComponent
    }
}
