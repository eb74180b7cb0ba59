package com.garlano.mytunerlib.background

/**
 * The factories of AppDependencies' lazy components, one per code, in one class (as R8 grouped
 * them); RetrySource also reads one as a Boolean check. The app's sources hold none of their
 * bodies: each code throws UnsupportedOperationException naming itself until the file that
 * brings in its component writes it here.
 */
public class ServiceFactory(
    public val owner: Any?,
    public val code: Int
) : () -> Any {
    override fun invoke(): Any =
        throw UnsupportedOperationException("ServiceFactory code $code: no body in the source")
}
