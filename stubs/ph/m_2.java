// Stand-in for an obfuscated SDK class ph.m_2; only the members the code calls, which have nothing to do here.
package ph;

public class m_2 {
}
