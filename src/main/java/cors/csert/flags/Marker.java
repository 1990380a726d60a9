/*
 * Empty class with no fields or methods.
 */
package cors.csert.flags;

public class Marker {
}
