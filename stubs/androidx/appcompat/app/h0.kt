// Stand-in for the minified name androidx.appcompat.app.h0: a class R8 merged from several classes
// that each keep one value (a_3): the location use case the view models are built with, the
// billing set-up listener, the cast player holder, the native-ads delegate. The members each role
// calls are written here with the file that uses it. Playback part: built with the location use
// case it is the stations repository the media service and the screens read: t the top stations,
// p a region's stations (also through the class, as h0.p), from the catalogue database (a session
// opened once on the running application).
package androidx.appcompat.app

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.mytuner.dataprovider.db.objects.Radio

class h0(@JvmField val a_3: Any?) : com.garlano.mytunerlib.api.gateway.EndpointProvider {

    /** The catalogue's top stations, at most [limit]. */
    fun t(limit: Int): List<Radio> = Radio.getTop(session, limit)

    /** The stations of the region [regionId], at most [limit] (-1: all). */
    fun p(limit: Int, regionId: Long): List<Radio> = Companion.p(limit, regionId)

    /** Its static calls (h0.w, the world filter list's radios query, is an extension beside FilterListViewModel). */
    companion object {
        private val session: DaoSession by lazy {
            org.slf4j.helpers.h.p(io.bidmachine.media3.common.audio.b.w())
        }

        fun p(limit: Int, regionId: Long): List<Radio> = Radio.getAllForState(session, regionId, limit)
    }
}
