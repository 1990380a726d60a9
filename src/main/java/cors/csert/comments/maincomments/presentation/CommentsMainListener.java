/*
 * Callback for asking the attached GetCommentsFragment to request comments.
 */
package cors.csert.comments.maincomments.presentation;

public interface CommentsMainListener {

    void requestComments();
}
