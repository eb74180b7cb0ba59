/*
 * Anonymizes an IP address string by keeping only the leading bits allowed by the cached privacy
 * config, with separate counts for IPv4 and IPv6, and zeroing the rest. Any failure returns the
 * input unchanged.
 */
package io.draderia.sdk;

import java.net.InetAddress;

/**
 * Masks IP addresses by zeroing out bits beyond the configured prefix length.
 */
public final class IpAddressMasker {
    public static final IpAddressMasker INSTANCE = new IpAddressMasker();

    private IpAddressMasker() {
    }

    public final String maskAddress(String address) {
        try {
            if (address == null || address.length() == 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            ConfigManager configManager = ConfigManager.INSTANCE;
            RemoteConfig cachedConfig = configManager.getCachedConfig();
            PrivacyConfig privacy = cachedConfig != null ? cachedConfig.getPrivacy() : null;
            if (privacy == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            byte[] bytes = InetAddress.getByName(address).getAddress();
            // A 4-byte address is IPv4 and takes the IPv4 bit count; any other length takes the
            // IPv6 count.
            Integer maskBits = bytes.length == 4 ? privacy.getIpv4MaskBits() : privacy.getIpv6MaskBits();
            if (maskBits == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            if (!com.facebook.appevents.p_2.H(0, bytes.length * 8).d(maskBits)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            byte[] masked = new byte[bytes.length];
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                int bitsRemaining = com.facebook.appevents.p_2.f(maskBits.intValue() - (i * 8), 0, 8);
                // Whole bytes are kept or zeroed; a partial byte keeps its top bitsRemaining bits.
                // For example, 5 gives 255 << 3, which is 0xF8 after the byte cast, so 0xAB
                // becomes 0xA8.
                masked[i] = bitsRemaining == 0
                    ? (byte) 0
                    : bitsRemaining == 8 ? bytes[i] : (byte) (((byte) (255 << (8 - bitsRemaining))) & bytes[i]);
            }
            InetAddress masked2 = InetAddress.getByAddress(masked);
            return masked2.getHostAddress();
        } catch (Throwable ignored) {
            return address;
        }
    }
}
