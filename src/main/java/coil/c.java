package coil;

/**
 * Written for the build: the event listener that g holds in its field a, one that
 * listens to nothing (g declares no callbacks of its own).
 */
public final class c implements g
{
}
