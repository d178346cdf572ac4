/*
 * Type for app sections that are not suggested; the adapter and filter cast every non-suggested
 * section to it.
 */
package app.applock.adapter;

public final class OtherAppSection extends AppSection {
}
