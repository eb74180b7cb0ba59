package io.draderia.sdk;

/**
 * Builds {@link DeviceNetwork} from the current connection state plus an
 * optional {@link GeoipInfo}.
 */
public final class ClientInfoFactory {
    public static final ClientInfoFactory INSTANCE = new ClientInfoFactory();

    private ClientInfoFactory() {}

    public final DeviceNetwork toClientInfo(GeoipInfo geoipInfo) {
        ConnectionTracker tracker;
        // A null geoipInfo passes null for both ip and asn. The connection state, metered and VPN
        // fields always come from the tracker.
        return new DeviceNetwork((tracker = ConnectionTracker.INSTANCE).getConnectionState(),
                IpAddressFormatter.INSTANCE.format(geoipInfo != null ? geoipInfo.getIp() : null), tracker.isMetered(),
                geoipInfo != null ? geoipInfo.getAsn() : null, tracker.isVpnActive());
    }
}
