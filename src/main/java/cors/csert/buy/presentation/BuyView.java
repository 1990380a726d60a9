/*
 * Buy screen view: adds buyOk with the like flag and balanceError.
 */
package cors.csert.buy.presentation;

import cors.csert.base.BaseView;

public interface BuyView extends BaseView {
    void buyOk(boolean like);
    void balanceError();
}
