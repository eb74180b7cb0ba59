package io.ipinfo.device.data;

/**
 * The branch table of the IP-version switch in the DNS filter (androidx.compose.animation.core.e1
 * role 19), by the mode's ordinal: the first mode keeps IPv6 addresses (branch 1), the second IPv4
 * (branch 2).
 */
public final class e {
    public static final int[] $EnumSwitchMapping$0 = {1, 2};

    private e() {
    }
}
