// Stand-in for the minified name com.tappx.ads.k9 (Tappx not served): i gives the part of a value
// its implementer keeps (util.h: the text after its eight-character prefix).
package com.tappx.ads;

public interface k9 {
    String i(String value);
}
