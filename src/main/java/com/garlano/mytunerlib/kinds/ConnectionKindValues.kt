package com.garlano.mytunerlib.kinds

import com.garlano.mytunerlib.database.Category

/** The connection kinds a stored purchase event carries, as the database's category tags. */
object ConnectionKindValues {
    @JvmField val KIND_B = Category.SECOND
    @JvmField val KIND_C = Category.THIRD
    @JvmField val KIND_D = Category.FOURTH
}
