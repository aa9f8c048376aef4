// Stand-in for the VPN SDK's callback: a(T) on success, a(n) on failure.
package e.b.l.j;

import e.b.l.l.n;

public interface b<T> {
    void a(T result);

    void a(n error);
}
