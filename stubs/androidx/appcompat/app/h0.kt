// Stand-in for the minified name androidx.appcompat.app.h0: a class R8 merged from several classes
// that each keep one value (a_3): the location use case the view models are built with, the
// billing set-up listener, the cast player holder, the native-ads delegate, the regions list that
// a region's tap navigates from (RegionsAdapter.host). The members each role
// calls are written here with the file that uses it. Built with the location use
// case it is the stations repository the media service and the screens read: t the top stations,
// p a region's stations (also through the class, as h0.p), from the catalogue database (the running
// application's session, which the sync writes); x whether the app's country lists its stations by
// region, e those regions (id, station count, name).
package androidx.appcompat.app

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.ituner.repositories.model.SearchResult
import com.garlano.mytuner.dataprovider.db.objects.Country
import com.garlano.mytuner.dataprovider.db.objects.Radio

class h0(@JvmField val a_3: Any?) : com.garlano.mytunerlib.api.gateway.EndpointProvider {

    /** The catalogue's top stations, at most [limit]. */
    fun t(limit: Int): List<Radio> = Radio.getTop(session, limit)

    /** The stations of the region [regionId], at most [limit] (-1: all). */
    fun p(limit: Int, regionId: Long): List<Radio> = Companion.p(limit, regionId)

    /** Whether the app's country lists its stations by region. */
    fun x(): Boolean = country()?.useStates ?: false

    /** The app's country's regions that hold visible stations, by name: id, station count, name. */
    fun e(): List<SearchResult> {
        val country = country() ?: return emptyList()
        val db = session.database.b as android.database.sqlite.SQLiteDatabase
        val regions = ArrayList<SearchResult>()
        db.rawQuery(
            "SELECT s.id, COUNT(DISTINCT r.id), s.name FROM state s" +
                " INNER JOIN city c ON c.state=s.id" +
                " INNER JOIN radios_cities rc ON rc.city=c.id" +
                " INNER JOIN radio r ON rc.radio=r.id" +
                " WHERE s.country=? AND NOT r.hidden GROUP BY s.id ORDER BY s.name",
            arrayOf(country.id.toString())
        ).use { cursor ->
            while (cursor.moveToNext()) {
                regions.add(SearchResult(cursor.getLong(0), cursor.getLong(1), cursor.getString(2)))
            }
        }
        return regions
    }

    private fun country(): Country? =
        Country.getByCountryCode(session, io.bidmachine.media3.common.audio.b.A(false))

    /** Its static calls (h0.w, the world filter list's radios query, is an extension beside FilterListViewModel). */
    companion object {
        private val session: DaoSession get() = com.garlano.ituner.ObfuscatedApplicationBase.instance.database

        fun p(limit: Int, regionId: Long): List<Radio> = Radio.getAllForState(session, regionId, limit)
    }
}
