package io.bidmachine.utils.lazy;

/** A value made when first asked for (a log message, a fetched value). */
public interface LazyValue extends b {
}
