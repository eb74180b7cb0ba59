package com.garlano.mytunerlib.location.update;

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry;

/** The request of the promotion config (SyncRepository.fetchPromoConfig). */
public final class DefaultEntry extends BaseEntry {
    public static final DefaultEntry INSTANCE = new DefaultEntry();
}
