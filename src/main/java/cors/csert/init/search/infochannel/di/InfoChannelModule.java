package cors.csert.init.search.infochannel.di;

/**
 * Declares no bindings. A new instance is passed to App.getInstance().provideInfoChannelComponent()
 * for each presenter.
 */
public class InfoChannelModule {

}
