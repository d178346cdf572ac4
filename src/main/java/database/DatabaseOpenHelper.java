/*
 * Runs database creation and upgrade through a list of migrations that subclasses register. The
 * constructor builds the migration and listener lists, then calls initSchema and initData, where
 * subclasses can add migrations with addMigration. When SQLiteOpenHelper calls onCreate or
 * onUpgrade, each runs every migration's schema step first, then notifies every SchemaListener,
 * then runs every migration's after-step, each list in insertion order. onOpen turns on SQLite
 * foreign-key enforcement for writable connections.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import viewutil.ViewInflater;

import logging.Logger2;

import java.util.LinkedList;

/**
 * 数据库 OpenHelper
 */
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

    public static final Logger2 logger = new Logger2(Logger2.createTag(""));

    /**
     * 数据库迁移：
     * 1. 表结构 Schema 的创建和升级，实现 createSchema() 和 onUpgrade2() 方法
     * 2. 数据的处理，在 afterCreate() 和 afterUpgrade() 方法里执行
     */
    public static interface Migration {

        /* 创建表
         */
        void createSchema(SQLiteDatabase db);

        /* 在 onCreate() 里对所有 Migration 执行完 createSchema()，并通知所有 SchemaListener 之后，
         * 执行 afterCreate() 方法
         */
        void afterCreate();

        /* 表的升级，fromVersion 为升级前的版本号
         */
        void onUpgrade2(SQLiteDatabase db, int fromVersion);

        /* 在 onUpgrade() 里所有升级完成之后执行
         */
        void afterUpgrade();
    }

    /**
     * afterCreate() 和 afterUpgrade() 为空实现的 Migration
     */
    public static abstract class MigrationAdapter implements Migration {
        @Override
        public final void afterCreate() {
        }

        @Override
        public final void afterUpgrade() {
        }
    }

    /**
     * Both lists run in insertion order, so the order of migrations decides which tables already
     * exist when a later migration's schema step runs.
     */
    public final LinkedList<Migration> migrations;
    public final LinkedList<SchemaListener> callbacks;

    public static interface SchemaListener {

        /**
         * onCreate 里所有 Migration 创建 schema 之后调用
         */
        void onCreate();

        /**
         * onUpgrade 里所有 Migration 升级 schema 之后调用
         */
        void upgrade();
    }

    public DatabaseOpenHelper(Context context, String dbName, int dbVersion) {
        super(context, dbName, null, dbVersion);
        // The lists must exist before initSchema and initData run, because those hooks may add to
        // them. Both hooks run inside this constructor, before any subclass field initializers, so
        // overrides must not rely on subclass fields.
        migrations = new LinkedList<>();
        callbacks = new LinkedList<>();

        initSchema();
        initData();
    }

    public abstract void initSchema();

    public abstract void initData();

    /**
     * Accepts only MigrationAdapter, so every migration added here has no-op afterCreate and
     * afterUpgrade.
     */
    public final void addMigration(MigrationAdapter migration) {
        migrations.add(migration);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        logger.debug("DataHelper.OpenHelper onCreate database");
        for (Migration migration : migrations) {
            migration.createSchema(db);
        }

        for (SchemaListener listener : callbacks) {
            listener.onCreate();
        }

        for (Migration migration : migrations) {
            migration.afterCreate();
        }
    }

    @Override
    public final void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);

        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");

            final Cursor cursor = db.rawQuery("PRAGMA foreign_keys", null);

            if (cursor.moveToFirst()) {
                ViewInflater.logWithValue("SQLite foreign key support (1 is on, 0 is off): ", cursor.getInt(0), logger);
            } else {
                logger.debug("SQLite foreign key support NOT AVAILABLE");
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        logger.debug("SQLiteOpenHelper onUpgrade, " + oldVersion + " -> " + newVersion);

        for (Migration migration : migrations) {
            // Each migration gets only oldVersion and decides for itself which steps to run;
            // newVersion is used only in the log line above.
            migration.onUpgrade2(db, oldVersion);
        }

        for (SchemaListener listener : callbacks) {
            listener.upgrade();
        }

        for (Migration migration : migrations) {
            migration.afterUpgrade();
        }
    }
}
