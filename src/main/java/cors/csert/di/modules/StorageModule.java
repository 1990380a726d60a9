/*
 * Supplies storage objects from a Context: the default SharedPreferences, a SettingsStore over
 * them, and a Room database file. Each database call builds a new instance; on a schema version
 * change without a migration, Room drops and recreates the tables, and queries may run on the main
 * thread.
 */
package cors.csert.di.modules;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cors.csert.limits.SettingsStore;
import cors.csert.subcribers.db.MySubscriptionsDataBase;

public class StorageModule {

    public SharedPreferences providePreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    SettingsStore providePreferencesStore(SharedPreferences preferences) {
        return new SettingsStore(preferences);
    }

    public MySubscriptionsDataBase provideSubscriptionsDataBase(Context context) {
        return Room.databaseBuilder(context, MySubscriptionsDataBase.class, "mysubscr.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }
}
