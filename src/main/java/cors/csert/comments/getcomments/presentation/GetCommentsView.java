/*
 * Adds showComments, carrying comment strings, to the BuyView callbacks.
 */
package cors.csert.comments.getcomments.presentation;

import cors.csert.buy.presentation.BuyView;

import java.util.List;

public interface GetCommentsView extends BuyView {
    void showComments(List<String> comments);
}
