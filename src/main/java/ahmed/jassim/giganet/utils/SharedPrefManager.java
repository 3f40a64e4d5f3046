/*
 * Persists one boolean flag in the private preferences file "playerInfo" under key "familyCut",
 * using the injected Application as context for both the write and the read.
 */
package ahmed.jassim.giganet.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SharedPrefManager {

    private static final String SHARED_PREF_Player = "playerInfo";
    private static final String KEY_FAMILY_CUT = "familyCut";

    @Inject
    Application application;

    @Inject
    public SharedPrefManager(Application application) {
        this.application=application;
    }

    public void setFamilyCut(boolean isCut) {

        SharedPreferences sharedPreferences = application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean(KEY_FAMILY_CUT,isCut);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later getFamilyCut() already sees the new value.
        editor.apply();

    }

    public boolean getFamilyCut() {
        // Returns false until setFamilyCut has been called.
        return application.getSharedPreferences(SHARED_PREF_Player, Context.MODE_PRIVATE).getBoolean(KEY_FAMILY_CUT,false);
    }

}
