package unnamed;

/**
 * The deal record under the name the open* helpers use; the screens read it as a Product.
 */
public class Deal extends Product {
}
