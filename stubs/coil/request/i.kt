// Stand-in for the minified name coil.request.i: the result of an image request; o a success, d an
// error.
package coil.request

abstract class i
