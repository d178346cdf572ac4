// Stand-in for an internal class of a library under an obfuscated name (androidx.browser is not on the class path): an observer of tables.
package androidx.browser.customtabs;

public class b_2 {
}
