// Stand-in for the ad SDK's native ad loader builder: it keeps the listeners and builds a loader
// that loads nothing.
package e.f.b.a.e.a;

import android.os.RemoteException;

public class cz1 {
    public t4 loadedListener;
    public ay1 adListener;

    public void a(t4 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void b(ay1 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public cz1 z0() throws RemoteException {
        return this;
    }
}
