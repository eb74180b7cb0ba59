// Stand-in for the minified name androidx.datastore.core.u0: the scope a store's initialisation
// runs in (foundation.a kind 10 hands it to h0.c).
package androidx.datastore.core

import kotlinx.coroutines.CoroutineScope

interface u0 : CoroutineScope
