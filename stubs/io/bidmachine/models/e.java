// Stand-in for the minified name io.bidmachine.models.e (BidMachine SDK not served): the values a
// model reports, R8's names kept: J and K (an optional and a plain number), R (its list), VM.
package io.bidmachine.models;

import java.util.List;

public interface e {
    Integer J();

    int K();

    List<Object> R();

    int VM();
}
