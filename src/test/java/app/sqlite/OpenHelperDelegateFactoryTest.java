/*
 * Runs the helpers made by OpenHelperDelegateFactory through the SQLite open lifecycle under
 * Robolectric. LogCallback records each callback in order so a test can compare the exact
 * sequence. Each helper is built from a Configuration over the application context, a name and a
 * callback. Tests open, write, close and reopen the same file with a different callback version to
 * check the create, upgrade and downgrade paths. They also check that write-ahead logging set
 * before opening is kept and that a null name gives an in-memory database.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteStatement;

@RunWith(RobolectricTestRunner.class)
public class OpenHelperDelegateFactoryTest {

    /** Logs every callback, so a test sees which ran and in what order. */
    static final class LogCallback extends Callback {
        /**
         * Each helper in a test gets its own LogCallback, so the log of a reopen starts empty.
         */
        final List<String> log = new ArrayList<>();

        LogCallback(int version) {
            super(version);
        }

        @Override
        public void onConfigure(SupportSQLiteDatabase db) {
            log.add("configure");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            log.add("create");
            // Only onCreate makes the table; the upgrade and downgrade callbacks change nothing,
            // so the second helper in the first test reads the rows written under version 1.
            db.execSQL("CREATE TABLE entry (title TEXT, rank REAL)");
        }

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            log.add("upgrade " + oldVersion + ">" + newVersion);
        }

        @Override
        public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            log.add("downgrade " + oldVersion + ">" + newVersion);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            log.add("open");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private SupportSQLiteOpenHelper helper(String name, Callback callback) {
        // The trailing true is androidx's useNoBackupDirectory flag, which the path check in the
        // first test relies on.
        return new OpenHelperDelegateFactory().create(new Configuration(context, name, callback, true));
    }

    @Test
    public void createsWritesReadsThenUpgradesAndOpensOnce() {
        LogCallback first = new LogCallback(1);
        SupportSQLiteOpenHelper helper = helper("app.db", first);
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(Arrays.asList("configure", "create", "open"), first.log);
        assertTrue(db.getPath().startsWith(context.getNoBackupFilesDir().getPath()));

        db.beginTransaction();
        SupportSQLiteStatement insert = db.compileStatement("INSERT INTO entry (title, rank) VALUES (?, ?)");
        insert.bindString(1, "low");
        insert.bindDouble(2, 0.5);
        insert.executeInsert();
        insert.bindString(1, "high");
        insert.bindDouble(2, 2.5);
        // executeInsert returns the new rowid; the table has no explicit key, so rowids count from
        // 1 and the second insert gets 2.
        assertEquals(2, insert.executeInsert());
        insert.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        // Only the 2.5 row exceeds the bound 1, so the cursor holds exactly one row.
        try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT title FROM entry WHERE rank > ?", new Object[] {1}))) {
            assertTrue(c.moveToFirst());
            assertEquals("high", c.getString(0));
            assertFalse(c.moveToNext());
        }
        helper.close();

        LogCallback second = new LogCallback(2);
        db = helper("app.db", second).getWritableDatabase();
        // A version rise from 1 to 2 gives configure, then upgrade, then configure again, with
        // open logged only once.
        assertEquals(Arrays.asList("configure", "upgrade 1>2", "configure", "open"), second.log);
        try (Cursor c = db.query("SELECT count(*) FROM entry")) {
            assertTrue(c.moveToFirst());
            assertEquals(2, c.getInt(0));
        }
    }

    @Test
    public void downgradeReopensSoOpenRunsOnce() {
        SupportSQLiteOpenHelper helper = helper("app.db", new LogCallback(3));
        helper.getWritableDatabase();
        helper.close();
        LogCallback older = new LogCallback(2);
        helper("app.db", older).getWritableDatabase();
        assertEquals(Arrays.asList("configure", "downgrade 3>2", "configure", "open"), older.log);
    }

    @Test
    public void writeAheadLoggingSetBeforeOpeningIsKept() {
        SupportSQLiteOpenHelper helper = helper("app.db", new LogCallback(1));
        helper.setWriteAheadLoggingEnabled(true);
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled());
    }

    @Test
    public void nullNameIsInMemoryDespiteNoBackupDir() {
        LogCallback callback = new LogCallback(1);
        SupportSQLiteDatabase db = helper(null, callback).getWritableDatabase();
        // Even with the no-backup flag, a null name gives SQLite's in-memory path, and a fresh
        // in-memory database goes through onCreate.
        assertEquals(":memory:", db.getPath());
        assertEquals(Arrays.asList("configure", "create", "open"), callback.log);
    }
}
