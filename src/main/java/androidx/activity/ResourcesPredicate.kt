/*
 * Tests a Resources configuration in one of three fixed ways picked by kind; NIGHT_MODE_CHECK
 * masks uiMode with 48 and compares the result to 32, so uiMode 33 gives 32 and true, while 17
 * gives 16 and false.
 */
package androidx.activity

import android.content.res.Resources
import kotlin.jvm.internal.Lambda

class ResourcesPredicate(arity: Int, @JvmField val kind: Int) : Lambda<Boolean>(arity), (Resources) -> Boolean {
    public override operator fun invoke(resources: Resources): Boolean {
        return when (kind) {
            0 -> (resources.configuration.uiMode and 48) == 32
            1 -> true
            else -> false
        }
    }

    public companion object {
        @JvmField
        val NIGHT_MODE_CHECK: ResourcesPredicate = ResourcesPredicate(1, 0)
        @JvmField
        val ALWAYS_TRUE: ResourcesPredicate = ResourcesPredicate(1, 1)
        @JvmField
        val ALWAYS_FALSE: ResourcesPredicate = ResourcesPredicate(1, 2)
    }
}
