/*
 * Empty class in the comments injection package, with no fields or methods.
 */
package cors.csert.comments.getcomments.injection;

public class GetCommentsModule {
}
