package transform;

/**
 * Turns a value into text.
 */
public interface Converter {
    String convert(Object value);
}
