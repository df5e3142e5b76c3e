// Stand-in for the OpenVPN engine's (ics-openvpn) tunnel thread, which needs a device's VPN:
// stopping it ends the stand-in session.
package de.blinkt.openvpn.core;

public class OpenVPNThread {
    public static void stop() {
        OpenVPNService.disconnect();
    }
}
