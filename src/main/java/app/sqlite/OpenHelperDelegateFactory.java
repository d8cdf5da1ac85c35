package app.sqlite;

import sqlitesupport.Config;
import sqlitesupport.OpenFactory;
import sqlitesupport.SupportHelper;

public final class OpenHelperDelegateFactory implements OpenFactory {

    @Override
    public final SupportHelper create(Config configuration) {
        boolean util = configuration.useNoBackupDir;
        SupportHelper openHelperDelegate = new OpenHelperDelegate(configuration.context, configuration.name, configuration.callback, util);
        return openHelperDelegate;
    }
}
