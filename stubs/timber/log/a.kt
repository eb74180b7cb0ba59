// Stand-in for the minified name timber.log.a: the companion that timber.log.b holds; it has no
// members the code calls.
package timber.log

class a
