// Stand-in for the VPN SDK's connection states.
package e.b.l.u;

public enum p2 {
    IDLE, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, CONNECTING_VPN, CONNECTED
}
