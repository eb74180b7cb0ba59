package com.cyleren;

/**
 * The result of a job, handed to its listener when the job completes.
 */
public interface aa {
}
