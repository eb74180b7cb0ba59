package io.bidmachine;

/** What goes on once a session is created (ApiRequestWrapper holds the request that follows). */
public interface CreateSessionContinuation {
}
