/*
 * Reads the default locale's language code on every call, so a locale change shows on the next
 * call.
 */
package ahmed.jassim.giganet.utils;

import java.util.Locale;

public class LocaleUtils {

    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isArabic(){
        return Locale.getDefault().getLanguage().equals("ar");
    }

}
