// Stand-in for the OpenVPN engine's (ics-openvpn) start call, which needs a device's VPN: hands the
// profile to the stand-in OpenVPNService.
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.core.OpenVPNService;

public class OpenVpnApi {
    public static void startVpn(Context context, String config, String country, String userName, String password) {
        OpenVPNService.connect(context, new Intent(context, OpenVPNService.class)
                .putExtra("config", config)
                .putExtra("country", country)
                .putExtra("username", userName)
                .putExtra("password", password));
    }
}
