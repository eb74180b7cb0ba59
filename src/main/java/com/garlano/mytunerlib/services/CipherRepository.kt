package com.garlano.mytunerlib.services

import com.garlano.mytunerlib.core.Result2
import com.garlano.mytunerlib.location2.ConfigStore
import org.jsoup.helper.r

/**
 * The name source that the sync and results code read (SecureStorage.lazyCipher): the name item
 * a ConfigStore keeps (the stored localized name, or the generated plain one), as a Result2.
 */
class CipherRepository(private val names: ConfigStore) {
    suspend fun fetchItem(): Result2 = names.fetchItem().r()
}
