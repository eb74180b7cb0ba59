/*
 * Holds one shared e, created at class load and exposed as coil.f's Companion.
 */
package coil;

public final class e
{
    public static final e a;

    static
    {
        a = new e();
    }

    public e() {}
}
