// Minified name androidx.core.provider.d: a downloadable font request (provider authority a,
// provider package b, the certificates c the provider must be signed with, the query d), handing
// on to the served FontRequest.
package androidx.core.provider;

import java.util.List;

public class d {
    public final String a;
    public final String b;
    public final List<List<byte[]>> c;
    public final String d;
    public final FontRequest e;

    public d(String authority, String providerPackage, List<List<byte[]>> certificates, String query, Object unused1, Object unused2) {
        this.a = authority;
        this.b = providerPackage;
        this.c = certificates;
        this.d = query;
        this.e = new FontRequest(authority, providerPackage, query, certificates);
    }
}
