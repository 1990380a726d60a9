/*
 * Empty class: it declares no fields, methods, constructors or annotations.
 */
package cors.csert.likes.video.listener;

public class VideoModule {
}
