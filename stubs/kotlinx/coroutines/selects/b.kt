// Stand-in for the minified name kotlinx.coroutines.selects.b: a select's timeout clause, that
// answers the select (with Unit) once a milliseconds have passed.
package kotlinx.coroutines.selects

class b(@JvmField val a: Long)
