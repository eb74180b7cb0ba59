// Minified name io.ktor.util.pipeline.f: ktor's pipeline context as an interceptor sees it, handing
// on to the served PipelineContext: a_3 the context (the call or request), b() the subject, c()
// proceeds, d() proceeds with a new subject (a wrapped content is handed on as the served one).
package io.ktor.util.pipeline

class f(private val pipeline: PipelineContext<Any, Any>) {
    val a_3: Any
        get() = pipeline.context

    fun b(): Any = pipeline.subject

    suspend fun c(): Any = pipeline.proceed()

    suspend fun d(subject: Any): Any =
        pipeline.proceedWith(if (subject is io.ktor.http.content.c) subject.a else subject)
}
