package com.cyleren;

import com.tordato.countryradios.screens.search.SearchCallbacks;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The UDP test's reply collector: c the listener replies are forwarded to, eventTracker the test's event
 * tracker, b its configuration (b.h the width of the result grid), e the grid of reply values
 * filled row by row, g the replies received; j is counted down once the grid is filled.
 */
public class tc {
    public SearchCallbacks c;
    public c0 eventTracker;
    public ii b;
    public long[] e;
    public ArrayList<UdpReply> g = new ArrayList<>();
    public final CountDownLatch j = new CountDownLatch(1);
}
