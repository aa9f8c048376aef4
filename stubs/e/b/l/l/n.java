// Stand-in for the VPN SDK's exception.
package e.b.l.l;

public class n extends Exception {
    public n(String message) {
        super(message);
    }
}
