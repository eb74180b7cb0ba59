// Stand-in for the R8 outline androidx.emoji2.text.MetadataRepo$$ExternalSynthetic$IA1: m(text,
// number, text, number, text) joins the five parts into one string (the stations screen's region
// spinner adapter logs its invalid position and count with it).
package androidx.emoji2.text;

public final class MetadataRepo$$ExternalSynthetic$IA1 {
    private MetadataRepo$$ExternalSynthetic$IA1() {
    }

    public static String m(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
