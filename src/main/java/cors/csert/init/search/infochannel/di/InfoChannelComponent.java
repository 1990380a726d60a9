/*
 * Lets a presenter ask the app to inject its dependencies.
 */
package cors.csert.init.search.infochannel.di;

import cors.csert.init.search.infochannel.presentation.InfoChannelPresenter;

public interface InfoChannelComponent {
    void inject(InfoChannelPresenter presenter);
}
