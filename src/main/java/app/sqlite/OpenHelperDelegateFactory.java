package app.sqlite;

import androidx.sqlite.db.Config;
import androidx.sqlite.db.OpenFactory;
import androidx.sqlite.db.SupportHelper;

public final class OpenHelperDelegateFactory implements OpenFactory {

    @Override
    public final SupportHelper create(Config configuration) {
        boolean util = configuration.useNoBackupDir;
        SupportHelper openHelperDelegate = new OpenHelperDelegate(configuration.context, configuration.name, configuration.callback, util);
        return openHelperDelegate;
    }
}
