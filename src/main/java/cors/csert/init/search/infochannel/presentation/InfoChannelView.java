/*
 * Adds to BaseView the single callback that delivers scraped channel data.
 */
package cors.csert.init.search.infochannel.presentation;

import cors.csert.base.BaseView;
import cors.csert.init.search.infochannel.model.ChannelInfo;

public interface InfoChannelView extends BaseView {

    void showInfoChannel(final ChannelInfo channelInfo);

}
