/*
 * Builds a boxed text table of every integrated ad network, showing its core SDK version,
 * supported versions and status, and sends it to Logger in one call. A header with SDK, config,
 * debug-mode and optional Unity details comes first. Entries are sorted and copied into an
 * insertion-ordered map. Each row is then assembled cell by cell through appendCell, which centres
 * the text using appendSpaces.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.unity.mediation.AHUnityMediators
import java.util.concurrent.ConcurrentHashMap

object AdNetworksDebugger {
    fun printDebugTable(integratedAdnetworks: ConcurrentHashMap<AdSdk, AdSdkAdapter>) {
        var unityData = ""
        // The Unity line is added only when the mediation class is reported present, so
        // AHUnityMediators is touched only when it can be loaded; otherwise unityData stays empty
        // and the header has no Unity row.
        if (ClassChecker.isClassPresent(
                "com.mibefen.unity.mediation.AHUnityMediators"
            )
        ) {
            unityData = "\n" + "                         |##########            Unity Version - " +
                    (AHUnityMediators.getUnityVersion() ?: "  N/A  ") + "              ##########|"
        }
        // ConcurrentHashMap has no defined iteration order, so entries are sorted with
        // SdkNameComparator and copied into mutableMapOf, which keeps insertion order for the row
        // loop.
        val integratedAdnetworksSorted: MutableMap<AdSdk, AdSdkAdapter> = mutableMapOf()
        integratedAdnetworks.entries.sortedWith(
            SdkNameComparator()
        ).forEach {
            integratedAdnetworksSorted[it.key] = it.value
        }
        val tableBuilder = StringBuilder()
        tableBuilder.append(
            " \n" + "                  \n" +
                    "                         +--------------------------------------------------------------------+\n" +
                    "                         |##########                    MIBEFEN                    ##########|\n" +
                    "                         |##########             AD NETWORKS DEBUGGER               ##########|\n" +
                    "                         |##########             SDK Version - 2.35.0               ##########|\n" +
                    "                         |##########           Config - ${AppConfigHolder.getStorage()
                .getString("config_js", "")}, ${AppConfigHolder.getStorage().getEntry("config_ts")}          ##########|$unityData\n" +
                    "                         |##########       Is Debug With Block All - ${SdkManager.isDebugMode}          ##########|" +
                    "\n                         |########## API KEY - ${SdkSettings.getUserAgentOverride()} ##########|" + "\n" + "                         +--------------------------------------------------------------------+\n" +
                    "     +--------------------------------------------------------------------------------------------------------+\n" +
                    "     |         NETWORKS        |   Core SDK Version  |      Supported SDK Versions    |        Status         |\n" +
                    "     ----------------------------------------------------------------------------------------------------------"
        )
        for (i in integratedAdnetworksSorted.entries) {
            tableBuilder.append("\n     |")
            // Cell widths 25, 21, 32 and 23 equal the widths between the pipes of the header row
            // above, so the column separators line up.
            appendCell(AdSdkNames.getDisplayName(i.key), 25, tableBuilder)
            appendCell(i.value.coreSdkVersion, 21, tableBuilder)
            appendCell(i.value.supportedSdkVersions, 32, tableBuilder)
            appendCell(i.value.getStatus().toString(), 23, tableBuilder)

        }
        tableBuilder.append(
            "\n     +--------------------------------------------------------------------------------------------------------+" + "\n  "
        )
        Logger.log(tableBuilder.toString())
    }

    private fun appendCell(
        tableItem: String,
        tableItemLength: Int,
        stringBuilder: StringBuilder
    ) {
        // Centres the item: with width 25 and an 8-character name the gap is 17 and tabs is 7, so
        // 8 spaces go left and 7, then one fixed space, then one odd-gap space go right, giving 25
        // characters before the pipe. An item longer than the width makes tabs negative and gets
        // no padding.
        val tabs = (tableItemLength - tableItem.length) / 2 - 1
        appendSpaces(stringBuilder, tabs)
        stringBuilder.append(tableItem)
        appendSpaces(stringBuilder, tabs - 1)
        stringBuilder.append(" ")
        if ((tableItemLength - tableItem.length) % 2 !=0) {
            stringBuilder.append(" ")
        }
        stringBuilder.append("|")
    }

    private fun appendSpaces(stringBuilder: StringBuilder, amount: Int) {
        // Appends amount + 1 spaces because the range 0..amount is inclusive; negative amounts
        // append nothing.
        if(amount >= 0) {
            for (item in 0..amount) {
                stringBuilder.append(" ")
            }
        }
    }
}
