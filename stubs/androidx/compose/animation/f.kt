// Stand-in for the minified name androidx.compose.animation.f: a group of suspend blocks that R8
// merged into one class; the callers build it with the values a block captures, a null continuation
// and the number of the block (selector), and start it as a CoroutineScope block (or a flow's
// block, on its collector). The blocks' bodies were not in the source: each is written here with
// the file that creates it.
package androidx.compose.animation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.awaitClose
import standin.minified.SuspendBlock

class f(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val selector: Int
) : SuspendBlock() {
    constructor(a: Any?, completion: Continuation<*>?, selector: Int) : this(a, null, null, completion, selector)
    constructor(a: Any?, b: Any?, completion: Continuation<*>?, selector: Int) : this(a, b, null, completion, selector)

    @Suppress("UNCHECKED_CAST")
    override suspend fun body(receiver: Any?): Any? = when (selector) {
        // AppStartupLambda.runStartup (not premium): the ad SDKs' start steps (InitSdkLambda 0 to 13,
        // each setting one SDK up and registering its consent listener), one after the other.
        13 -> {
            val owner = a as com.garlano.ituner.ObfuscatedApplicationBase
            for (step in 0..13) {
                com.garlano.ituner.InitSdkLambda(owner, null, step).execute()
            }
        }
        // gestures.m block 2 (a state produced from a flow while the lifecycle is at least its
        // minimum state): the flow is collected in the given context into the produced state.
        10 -> kotlinx.coroutines.withContext(a as kotlin.coroutines.CoroutineContext) {
            (b as kotlinx.coroutines.flow.Flow<Any?>).collect { (c as androidx.compose.runtime.ProduceStateScope<Any?>).value = it }
        }
        // MediaPlaybackCoordinator.subscribeMetadata's latest block (a the subscription key): the
        // stream's new in-stream title (the value the player flow gives) ends the API's track: a
        // blank track from now on (the factory carries no title text).
        14 -> com.garlano.ituner.media.service2.dependencies.metadata.RadioMetadataFactory.create(
            a as String?, kotlin.math.a.n(), receiver as String?,
        )
        // MediaPlaybackCoordinator.subscribeMetadata's player flow: what the player sends to its
        // metadata channel (LocalRemotePlayer.metadataChannel) while the flow is collected: the
        // stream's ICY titles (ExoPlayerAdapter's listener, CallbackAdapter.onStreamTitleChanged2).
        // It starts empty: the stream playing at the subscription is the one the metadata API answered for.
        15 -> {
            val player = a as com.garlano.ituner.media.player.LocalRemotePlayer
            val channel = receiver as kotlinx.coroutines.channels.u<Any?>
            player.metadataChannel = com.garlano.ituner.media.service2.dependencies.metadata.MetadataChannelHolder(channel)
            channel.awaitClose { player.metadataChannel = null }
        }
        // SearchFragment.onViewCreated's text changes of the search header's editor: each edit's
        // text, while the flow is collected (the query flow takes it as its string).
        16 -> {
            val editText = a as android.widget.EditText
            val producer = receiver as kotlinx.coroutines.channels.ProducerScope<Any?>
            val watcher = object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    producer.trySend(s?.toString())
                }
            }
            editText.addTextChangedListener(watcher)
            producer.awaitClose { editText.removeTextChangedListener(watcher) }
        }
        // ConfigStore's init with prefetch on (and its source available): the stored item is
        // loaded ahead, into the store's cache, in the preferences scope.
        25 -> (a as com.garlano.mytunerlib.location2.ConfigStore).loadStoredItem()
        // The favourites list's item button (CallbackAdapter 27, k2 11): the item's favourite state
        // toggles (the use case reports an add) and the favourites load again.
        27 -> {
            val viewModel = (a as com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment).viewModel.value
            viewModel.toggleFavorite(b as com.garlano.mytuner.dataprovider.db.objects.UserSelectable)
            viewModel.reloadFavorites()
        }
        // The recents list's item button (k2 12): the same toggle, then the recents load again.
        29 -> {
            val viewModel = (a as com.tordato.countryradios.screens.favoritesrecents.RecentsFragment).viewModel.value
            viewModel.toggleFavorite(b as com.garlano.mytuner.dataprovider.db.objects.UserSelectable)
            viewModel.reloadRecents()
        }
        else -> throw UnsupportedOperationException("androidx.compose.animation.f: block $selector is not written yet")
    }
}
