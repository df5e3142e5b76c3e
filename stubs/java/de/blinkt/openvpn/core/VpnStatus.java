// Stand-in for the OpenVPN engine's (ics-openvpn) status log, which needs a device's VPN: the
// stand-in writes no log, so there is no cache to set up.
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {
    public static void initLogCache(File cacheDir) {
    }
}
