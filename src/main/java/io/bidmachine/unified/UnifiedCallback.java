package io.bidmachine.unified;

/** The callback a unified ad reports to (the listener its load ends at, h). */
public interface UnifiedCallback extends h {
}
