/*
 * Holds a constant list of seven manufacturer names, built once when the class loads.
 */
package com.tordato.utils.tracking;

import de.pellatec.truth.e0;

import java.util.List;

public abstract class CheckTelephonyManagerRulesKt {
    public static final List AFFECTED_MANUFACTURERS = e0.listOf(new String[]{"Blackview", "CUBOT", "DOOGEE", "HMD Global", "Motorola", "OUKITEL", "Ulefone"});
}
