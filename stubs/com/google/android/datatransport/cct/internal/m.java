// Stand-in for the minified name com.google.android.datatransport.cct.internal.m: the device and
// app facts a log request carries (read from the first event's metadata).
package com.google.android.datatransport.cct.internal;

public final class m {
    public final Integer a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final String j;
    public final String k;
    public final String l;

    public m(Integer sdkVersion, String model, String hardware, String device, String product,
            String osBuild, String manufacturer, String fingerprint, String locale, String country,
            String mccMnc, String applicationBuild) {
        this.a = sdkVersion;
        this.b = model;
        this.c = hardware;
        this.d = device;
        this.e = product;
        this.f = osBuild;
        this.g = manufacturer;
        this.h = fingerprint;
        this.i = locale;
        this.j = country;
        this.k = mccMnc;
        this.l = applicationBuild;
    }
}
