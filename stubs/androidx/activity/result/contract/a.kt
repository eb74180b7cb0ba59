// Stand-in for the minified name androidx.activity.result.contract.a: a contract's result known at
// once, without starting an activity (a: the value).
package androidx.activity.result.contract

class a(@JvmField val a: Any?)
