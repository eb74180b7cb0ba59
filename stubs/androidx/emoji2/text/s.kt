// Minified name androidx.emoji2.text.s: an emoji configuration whose fonts the loader a fetches.
package androidx.emoji2.text

class s(@JvmField val a: r)
