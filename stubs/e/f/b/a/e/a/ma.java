// Stand-in for the ad SDK's mediation adapter creator.
package e.f.b.a.e.a;

public class ma {
}
