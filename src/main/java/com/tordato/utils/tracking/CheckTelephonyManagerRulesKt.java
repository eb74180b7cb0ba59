/*
 * Holds a fixed list of seven manufacturer name strings as a shared static constant.
 */
package com.tordato.utils.tracking;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CheckTelephonyManagerRulesKt {
    /**
     * Raw, untyped List built once at class load; entries keep their casing exactly as written.
     */
    public static final List AFFECTED_MANUFACTURERS = CollectionsKt.listOf(new String[]{"Blackview", "CUBOT", "DOOGEE", "HMD Global", "Motorola", "OUKITEL", "Ulefone"});
}
