package io.bidmachine.utils;

/** The monitor that SharedState's holders synchronize on. */
public final class SharedLock {
}
