package app.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory;

public final class OpenHelperDelegateFactory implements Factory {

    @Override
    public final SupportSQLiteOpenHelper create(Configuration configuration) {
        boolean util = configuration.useNoBackupDirectory;
        SupportSQLiteOpenHelper openHelperDelegate = new OpenHelperDelegate(configuration.context, configuration.name, configuration.callback, util);
        return openHelperDelegate;
    }
}
