// Stand-in for the minified Lottie name com.airbnb.lottie.network.a: the kinds of file a Lottie
// animation is fetched as, a the file name extension. JSON and ZIP take the served FileExtension's;
// the served enum has no GZIP.
package com.airbnb.lottie.network;

public enum a {
    JSON(FileExtension.JSON.extension),
    ZIP(FileExtension.ZIP.extension),
    GZIP(".gz");

    public final String a;

    a(String extension) {
        this.a = extension;
    }
}
