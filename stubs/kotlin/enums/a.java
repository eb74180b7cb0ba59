// Stand-in for the minified name kotlin.enums.a: the entries of an enum class, as a list.
package kotlin.enums;

import java.util.List;

public interface a<E extends Enum<E>> extends List<E> {
}
