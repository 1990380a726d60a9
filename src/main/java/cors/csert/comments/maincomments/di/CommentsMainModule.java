package cors.csert.comments.maincomments.di;

/**
 * The CommentsMainPresenter constructor passes this to App.provideCommentsMainComponent. It
 * declares no members.
 */
public class CommentsMainModule {
}
