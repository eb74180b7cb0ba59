// Stand-in for the minified name androidx.emoji2.text.j: the served EmojiCompat under the names
// the code calls: a() the instance, b() its load state, g(callback) registers a load callback.
package androidx.emoji2.text;

public final class j {
    public final EmojiCompat a_3;

    private j(EmojiCompat compat) {
        this.a_3 = compat;
    }

    public static j a() {
        return new j(EmojiCompat.get());
    }

    public int b() {
        return a_3.getLoadState();
    }

    public void g(EmojiCompat.InitCallback callback) {
        a_3.registerInitCallback(callback);
    }
}
