package cors.csert.comments.viewcomments;

/**
 * Told by PopupManager.showReplacePopup which text replaces the comment at position.
 */
public interface CommentEditListener {

    void onCommentEdited(String comment, int position);
}
