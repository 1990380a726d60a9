/*
 * Read-only holder that Gson fills from JSON. There are no setters, and any key absent from the
 * answer leaves its getter returning null. The versions stay strings, so comparing them is left to
 * the caller.
 */
package cors.csert.login.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app_data of app.init: app versions from version_min to version_max are asked to update.
 */
public class UpdateInfo {

    @Expose
    @SerializedName("version_min")
    private String versionMin;

    @Expose
    @SerializedName("version_max")
    private String versionMax;

    @Expose
    @SerializedName("update_type")
    private String updateType;

    @Expose
    @SerializedName("update_url")
    private String updateUrl;

    public String getVersionMin() {
        return versionMin;
    }

    public String getVersionMax() {
        return versionMax;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
