/*
 * Holds one shared, read-only empty list of strings for reuse.
 */
package p.haeg.ads

object EmptyStringList {
    val emptyList: List<String> = listOf()
}
