// Stand-in for the minified ad SDK name com.ixnedor.sdk.internal.fa (the SDK's internals are not
// in this source): the owner l6.a is handed; it holds nothing the code reads.
package com.ixnedor.sdk.internal

open class fa
