// Stand-in for the data transport's Transformer (an SDK internal no registry serves): turns an
// event into its wire form.
package transport;

public interface Transformer<T, U> {
    U apply(T input);
}
