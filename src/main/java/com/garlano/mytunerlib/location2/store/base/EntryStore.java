package com.garlano.mytunerlib.location2.store.base;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

/**
 * Base of the stores whose queries run through a Room DAO (MediaDao): it keeps the DAO it was
 * built over.
 */
public class EntryStore {
    public final q dao;

    public EntryStore(q dao) {
        this.dao = dao;
    }
}
