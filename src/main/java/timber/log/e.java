/*
 * Abstract holder sharing one static c instance; its static block builds and discards a list.
 */
package timber.log;

import java.util.ArrayList;

public abstract class e {

    public static final c a = new c();

    static {
        new ArrayList<>();
    }
}
