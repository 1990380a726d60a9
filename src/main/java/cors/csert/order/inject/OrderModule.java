/*
 * This Dagger module for the order code declares no bindings.
 */
package cors.csert.order.inject;

import dagger.Module;

@Module
public class OrderModule {
}
