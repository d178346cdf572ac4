// Stand-in for an obfuscated SDK class ph.q_2; only the members the code calls, which have nothing to do here.
package ph;

public class q_2 {
}
