/*
 * Keeps one process-wide Room database, built lazily on the first getAppDatabase call and reused
 * until destroyInstance clears it. The builder allows queries on the main thread. Upgrades from
 * versions 1 to 11 are handled by dropping and recreating the tables, and explicit migrations
 * handle version 12 onward. Those migrations all lead to the version-17 schema that the concrete
 * subclass validates. Callers reach the tables through the abstract DAO accessors.
 */
package com.zalvitor.taxidriver.orderapp.model.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.CarTypeImgDao;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // The application context keeps the singleton from holding an Activity. Room chains
            // the registered migrations, so a version-12 file runs 12 to 15, then 15 to 16, then
            // 16 to 17.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "C8FGHBZ53EXGTBNZG94F.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
                    .addMigrations(MIGRATION_12_15)
                    .addMigrations(MIGRATION_13_15)
                    .addMigrations(MIGRATION_14_15)
                    .addMigrations(MIGRATION_15_16)
                    .addMigrations(MIGRATION_16_17)
                    .build();
        }
        return INSTANCE;
    }

    /**
     * Legacy table names from the earlier layout; migrateDb drops the old tables by these names.
     */
    private static final String DB13_TBL_CARD = "tbl_card";
    private static final String DB13_TBL_ORDER = "tbl_order";
    private static final String DB13_TBL_USER = "tbl_user";
    private static final String DB13_TBL_PRE_ORDER = "tbl_pre_order";
    private static final String DB13_TBL_HISTORY = "tbl_history";
    private static final String DB13_TBL_FAVORITE = "tbl_favorite";
    private static final String DB13_TBL_DISPO = "tbl_dispo";

    /**
     * Versions 12 and 13 jump straight to 15 through migrateDb, which already creates cards with a
     * cardType column, so the 14-to-15 ALTER is not needed on that path.
     */
    private static final Migration MIGRATION_12_15 = new Migration(12, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            migrateDb(database);
        }
    };

    private static final Migration MIGRATION_13_15 = new Migration(13, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            migrateDb(database);
        }
    };

    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE cards ADD COLUMN cardType TEXT");
        }
    };

    private static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping first means any existing car_type_img table, whatever its columns, is
            // replaced by an empty one in the expected layout.
            database.execSQL("DROP TABLE IF EXISTS car_type_img");
            final String CREATE_TABLE_SCRIPT = "CREATE TABLE IF NOT EXISTS car_type_img (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, car_type_name TEXT, car_type_img_url TEXT, car_type_img_file TEXT)";
            database.execSQL(CREATE_TABLE_SCRIPT);
        }
    };

    private static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE cards ADD COLUMN cardName TEXT");
        }
    };

    /**
     * Creates cards in its version-15 shape and drops legacy tables. tbl_card is not dropped, and
     * it is still part of the version-17 schema.
     */
    private static void migrateDb(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE cards (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, token TEXT, mask TEXT, exp TEXT, type TEXT, cardType TEXT)");
        deleteTable(database, DB13_TBL_ORDER);
        deleteTable(database, DB13_TBL_PRE_ORDER);
        deleteTable(database, DB13_TBL_HISTORY);
        deleteTable(database, DB13_TBL_DISPO);
        deleteTable(database, DB13_TBL_USER);
    }

    /**
     * DROP TABLE without IF EXISTS throws when the table is absent. Catching and logging the error
     * lets the remaining drops and the migration continue.
     */
    private static void deleteTable(SupportSQLiteDatabase database, String table) {
        try {
            database.execSQL("DROP TABLE " + table);
        } catch (Exception e) {
            logging.AppLogger.debug(e, "delete table " + table);
        }
    }

    /**
     * Clears only the cached reference, so the next getAppDatabase call builds a new instance.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    public abstract CardDao cardDao();
    public abstract OldCardDao oldCardDao();
    public abstract CarTypeImgDao carTypeImgDao();

}
