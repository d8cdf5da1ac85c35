/*
 * Builds a Context whose resources use the language from General.getLanguage(), and also stores
 * that locale in General.locale.
 */
package ads;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.lanbenia.calendar.kor.ui.General;

public final class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context context){
        super(context);
    }



    /**
     * Wraps provided context with new locale
     *
     * @param context current context
     * @return ContextWrapper with new locale inside
     */
    public static LocaleContextWrapper wrap(Context context){
        Configuration config = context.getResources().getConfiguration();

        General.locale = General.toLocale(General.getLanguage());

        // From API 24 the locale is also set as a LocaleList and as the process-wide default list;
        // older versions use setLocale alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(General.locale);
            LocaleList localeList = new LocaleList(General.locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        } else {
            config.setLocale(General.locale);
        }

        // createConfigurationContext returns a new context whose resources follow this
        // configuration.
        context = context.createConfigurationContext(config);

        return new LocaleContextWrapper(context);
    }
}
