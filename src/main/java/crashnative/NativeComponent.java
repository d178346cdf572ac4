package crashnative;

/**
 * The native part of crash reporting.
 */
public interface NativeComponent {
}
