/*
 * Empty class; SearchPresenter's constructor passes a new instance to
 * App.provideFindChannelsComponent.
 */
package cors.csert.init.search.findchannels.component;

public class SearchComponent {
}
