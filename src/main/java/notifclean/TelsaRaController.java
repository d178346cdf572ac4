/*
 * Declares an empty class with no fields, methods or state.
 */
package notifclean;

public class TelsaRaController {
}
