package com.cyleren;

/**
 * Listens to the child jobs of a job: start (g), stop (a), error (f) and the two result calls,
 * c when a child completes and d for a partial result.
 */
public interface qd {
    void g(String jobName);

    void a(String jobName);

    void f(String jobName, String error);

    void c(String jobName, aa results);

    void d(String jobName, aa results);
}
