// Stand-in for the minified name androidx.lifecycle.viewmodel.c: the key of a creation extra.
package androidx.lifecycle.viewmodel

interface c
