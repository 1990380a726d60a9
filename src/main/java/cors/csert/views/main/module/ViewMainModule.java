/*
 * Keeps the SettingsStore and ApiService given at construction, each in its own private field.
 */
package cors.csert.views.main.module;

import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

public class ViewMainModule {

    private SettingsStore mainRepository;
    private ApiService apiService;

    public ViewMainModule(SettingsStore mainRepository, ApiService apiService) {
        this.mainRepository = mainRepository;
        this.apiService = apiService;
    }
}
