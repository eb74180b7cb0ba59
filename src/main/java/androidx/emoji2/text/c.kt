// Minified name androidx.emoji2.text.c: the API 28 form of the emoji font provider lookup helper
// (io.valnetra.c, which reads a provider package's signatures).
package androidx.emoji2.text

class c(variant: Int) : io.valnetra.c(variant)
