/*
 * Module class with no members, so it declares nothing itself.
 */
package cors.csert.buyitems.di;

public class BuyItemsModule {
}
