/*
 * Probe runner that stops accepting packets once sends reach burstCount times packetsPerBurst, or
 * as soon as the run is cancelled. Each sent packet joins the inherited packets list, and its
 * burst and packet indices are recorded. For example, 4 bursts of 10 packets allow 40 sends.
 */
package com.cyleren;

import java.nio.channels.DatagramChannel;
import java.util.HashSet;

public final class UdpSendTask extends ProbeRunner {
    /**
     * Holds int arrays, which use identity equality, so every send adds an entry even when its
     * indices repeat.
     */
    public final HashSet sentPairs = new HashSet<>();
    public final int maxPairs;

    public UdpSendTask(TestConfig2 testConfig, DatagramChannel datagramChannel, com.tordato.countryradios.screens.search.SearchCallbacks searchCallbacks, UdpCallback udpCallback, com.google.android.exoplayer2.util.h exoUtil, boolean enabled) {
        super(testConfig, datagramChannel, searchCallbacks, udpCallback, exoUtil, enabled);
        this.maxPairs = testConfig.burstCount * testConfig.packetsPerBurst;
    }

    @Override // com.cyleren.ProbeRunner
    public final boolean canAcceptMore() {
        if (this.cancelled.get()) {
            return false;
        }
        return this.sentPairs.size() < this.maxPairs;
    }

    @Override // com.cyleren.ProbeRunner
    public final void onPacketSent(ProbePacket packet) {
        this.packets.add(packet);
        this.sentPairs.add(new int[]{packet.burstIndex, packet.packetIndex});
    }
}
