/*
 * Holds one shared d, created when the class loads and exposed as coil.g's Companion.
 */
package coil;

public final class d
{
    public static final d a;

    static
    {
        a = new d();
    }

    public d() {}
}
