// Stand-in for the minified name androidx.preference.q, under which the code extends androidx
// preference's PreferenceFragmentCompat (served): c creates the preferences, b(key) finds one,
// d shows a dialog preference's dialog, e handles a click on a preference; b_3 is the preference
// manager (e its preferences file, f inflates a screen from XML, g the screen shown: setting it shows and binds it, so
// d_3, e_3 and the handler g that the subclass sets and reads after it have nothing left to do).
package androidx.preference

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

abstract class q : PreferenceFragmentCompat() {
    @JvmField var d_3 = false
    @JvmField var e_3 = false
    @JvmField val g = Handler(Looper.getMainLooper())

    val b_3: Manager
        get() = Manager(this, preferenceManager)

    fun b(key: CharSequence): Preference? = findPreference(key)

    abstract fun c()

    open fun d(preference: DialogPreference) = super.onDisplayPreferenceDialog(preference)

    open fun e(preference: Preference): Boolean = super.onPreferenceTreeClick(preference)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = c()

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is DialogPreference) d(preference) else super.onDisplayPreferenceDialog(preference)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean = e(preference)

    class Manager(private val fragment: PreferenceFragmentCompat, private val manager: PreferenceManager) {
        fun f(context: Context, resId: Int, root: PreferenceScreen?): PreferenceScreen =
            manager.inflateFromResource(context, resId, root)

        /** The preferences file the manager reads and writes. */
        fun e(): android.content.SharedPreferences = manager.sharedPreferences!!

        var g: PreferenceScreen?
            get() = manager.preferenceScreen
            set(value) {
                fragment.preferenceScreen = value
            }
    }
}
