/*
 * Declares one operation, disable, which implementations carry out.
 */
package com.tordato.weplan.data

interface WeplanWrapper {

    /**
     * Disables Weplan.
     */
    fun disable()

}
