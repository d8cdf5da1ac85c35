/*
 * Builds an OpenHelperDelegate from each Configuration by copying its context, name, callback and
 * no-backup flag. No database opens until the delegate is first used.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory;

public final class OpenHelperDelegateFactory implements Factory {

    @Override
    public final SupportSQLiteOpenHelper create(Configuration configuration) {
        return new OpenHelperDelegate(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
    }
}
