/*
 * Final subclass adding no members; e holds a shared static instance.
 */
package timber.log;

public final class c extends d {
}
