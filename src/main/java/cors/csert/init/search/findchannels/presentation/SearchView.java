/*
 * View contract for the channel search; it adds showChannelModels to the progress and error
 * methods that SearchFragment and SearchView$$State also implement.
 */
package cors.csert.init.search.findchannels.presentation;

import cors.csert.base.BaseView;
import cors.csert.init.search.findchannels.model.ChannelModel;

import java.util.List;

public interface SearchView extends BaseView{
    void showChannelModels(List<ChannelModel> channels);
}
