/*
 * Holds a SettingsStore given at construction; SearchPresenterInjector places a SearchModule into
 * SearchPresenter.
 */
package cors.csert.init.search.findchannels.module;

import cors.csert.limits.SettingsStore;

public class SearchModule {
    private SettingsStore repository;

    public SearchModule (SettingsStore settingsStore){
        this.repository = settingsStore;
    }
}
