/*
 * Concrete database for a version-17 schema of three tables: cards, tbl_card and car_type_img.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates these
 * tables. createInvalidationTracker watches the same three names, and clearAllTables empties them.
 * Each DAO accessor builds its implementation on first use and caches it. The table and column
 * lists here must change together, or opening an existing file fails validation.
 */
package com.zalvitor.taxidriver.orderapp.model.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.CarTypeImgDao;
import com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.CarTypeImgDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // Volatile, so a DAO assigned inside the synchronized block is seen fully built by threads
    // that read it without taking the lock. The same holds for the other two DAO fields.
    private volatile CarTypeImgDao _carTypeImgDao;

    private volatile CardDao _cardDao;

    private volatile OldCardDao _oldCardDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dbConfig) {
        // Delegate version 17 is the schema version that the migrations lead to. The first
        // trailing string is the identity hash written into room_master_table. The second is
        // accepted as an alternative when the stored hash does not equal the first.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(dbConfig, new RoomOpenHelper.Delegate(17) {
            @Override
            public void createAllTables(SupportSQLiteDatabase dbInstance) {
                // These column definitions must mirror the TableInfo maps in onValidateSchema. For
                // example, cards declares _id NOT NULL while tbl_card does not, and the validator
                // expects exactly that difference.
                dbInstance.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT, `mask` TEXT, `exp` TEXT, `type` TEXT, `cardType` TEXT, `cardName` TEXT)");
                dbInstance.execSQL("CREATE TABLE IF NOT EXISTS `tbl_card` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `token` TEXT NOT NULL, `mask` TEXT NOT NULL, `expDate` TEXT NOT NULL)");
                dbInstance.execSQL("CREATE TABLE IF NOT EXISTS `car_type_img` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `car_type_name` TEXT, `car_type_img_url` TEXT, `car_type_img_file` TEXT)");
                dbInstance.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash so later opens can confirm the file matches this
                // schema. This literal equals the first hash passed to RoomOpenHelper.
                dbInstance.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b38414d5f689a8bfb3a02278a70f9b5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase dbInstance) {
                // Used on destructive migration: only the three entity tables are dropped, and
                // then each registered callback is told through onDestructiveMigration.
                dbInstance.execSQL("DROP TABLE IF EXISTS `cards`");
                dbInstance.execSQL("DROP TABLE IF EXISTS `tbl_card`");
                dbInstance.execSQL("DROP TABLE IF EXISTS `car_type_img`");
                // mCallbacks can be null when no callbacks were registered, so it is checked
                // before iterating.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(dbInstance);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase dbInstance) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(dbInstance);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase dbInstance) {
                // mDatabase is set before the invalidation tracker is initialised and before the
                // registered onOpen callbacks run, so both see the open instance.
                AppDatabase_Impl.this.mDatabase = dbInstance;
                internalInitInvalidationTracker(dbInstance);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(dbInstance);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase dbInstance) {
                // Each Column gives the name, the SQL type, a not-null flag and a primary-key
                // position (1 for _id, 0 otherwise). The expected TableInfo is then compared with
                // the one TableInfo.read gets from the open file.
                final HashMap<String, TableInfo.Column> _columnsCards = new HashMap<String, TableInfo.Column>(7);
                _columnsCards.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsCards.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsCards.put("mask", new TableInfo.Column("mask", "TEXT", false, 0, null, 1));
                _columnsCards.put("exp", new TableInfo.Column("exp", "TEXT", false, 0, null, 1));
                _columnsCards.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsCards.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
                _columnsCards.put("cardName", new TableInfo.Column("cardName", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCards = new HashSet(0);
                final HashSet _indicesCards = new HashSet(0);
                final TableInfo _infoCards = new TableInfo("cards", _columnsCards, _foreignKeysCards, _indicesCards);
                final TableInfo _existingCards = TableInfo.read(dbInstance, "cards");
                // The first table that does not match returns a failure whose message shows the
                // expected and found layouts, and the remaining tables are not checked.
                if (!_infoCards.equals(_existingCards)) {
                    return new RoomOpenHelper.ValidationResult(false, "cards(com.zalvitor.taxidriver.orderapp.model.db.CardModel).\n"
                            + " Expected:\n" + _infoCards + "\n" + " Found:\n" + _existingCards);
                }
                final HashMap<String, TableInfo.Column> _columnsTblCard = new HashMap<String, TableInfo.Column>(4);
                // tbl_card differs from cards: _id may be null, while token, mask and expDate are
                // required, matching its CREATE statement.
                _columnsTblCard.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                _columnsTblCard.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                _columnsTblCard.put("mask", new TableInfo.Column("mask", "TEXT", true, 0, null, 1));
                _columnsTblCard.put("expDate", new TableInfo.Column("expDate", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTblCard = new HashSet(0);
                final HashSet _indicesTblCard = new HashSet(0);
                final TableInfo _infoTblCard = new TableInfo("tbl_card", _columnsTblCard, _foreignKeysTblCard, _indicesTblCard);
                final TableInfo _existingTblCard = TableInfo.read(dbInstance, "tbl_card");
                if (!_infoTblCard.equals(_existingTblCard)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_card(com.zalvitor.taxidriver.orderapp.model.db.OldCardModel).\n"
                            + " Expected:\n" + _infoTblCard + "\n" + " Found:\n" + _existingTblCard);
                }
                final HashMap<String, TableInfo.Column> _columnsCarTypeImg = new HashMap<String, TableInfo.Column>(4);
                _columnsCarTypeImg.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsCarTypeImg.put("car_type_name", new TableInfo.Column("car_type_name", "TEXT", false, 0, null, 1));
                _columnsCarTypeImg.put("car_type_img_url", new TableInfo.Column("car_type_img_url", "TEXT", false, 0, null, 1));
                _columnsCarTypeImg.put("car_type_img_file", new TableInfo.Column("car_type_img_file", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCarTypeImg = new HashSet(0);
                final HashSet _indicesCarTypeImg = new HashSet(0);
                final TableInfo _infoCarTypeImg = new TableInfo("car_type_img", _columnsCarTypeImg, _foreignKeysCarTypeImg, _indicesCarTypeImg);
                final TableInfo _existingCarTypeImg = TableInfo.read(dbInstance, "car_type_img");
                if (!_infoCarTypeImg.equals(_existingCarTypeImg)) {
                    return new RoomOpenHelper.ValidationResult(false, "car_type_img(com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.entities.CarTypeImgEntity).\n"
                            + " Expected:\n" + _infoCarTypeImg + "\n" + " Found:\n" + _existingCarTypeImg);
                }
                // Reached only when all three tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6b38414d5f689a8bfb3a02278a70f9b5", "c1270414ba9617c892bc009e4b91a999");
        // The helper opens the file named in dbConfig and routes create, upgrade and open events
        // through the callback built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(dbConfig.context)
                .name(dbConfig.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = dbConfig.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns no automatic migrations, so upgrades rely only on the migrations added to the
        // builder in AppDatabase.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so change notifications
        // cover only the three named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cards","tbl_card","car_type_img");
    }

    // Double-checked locking: the fast path returns the cached DAO, and inside the lock the null
    // test repeats so that two first callers still share one CarTypeImgDao_Impl. cardDao and
    // oldCardDao follow the same pattern.
    @Override
    public CarTypeImgDao carTypeImgDao() {
        if (_carTypeImgDao != null) {
            return _carTypeImgDao;
        } else {
            synchronized (this) {
                if(_carTypeImgDao == null) {
                    _carTypeImgDao = new CarTypeImgDao_Impl(this);
                }
                return _carTypeImgDao;
            }
        }
    }

    @Override
    public CardDao cardDao() {
        if (_cardDao != null) {
            return _cardDao;
        } else {
            synchronized (this) {
                if(_cardDao == null) {
                    _cardDao = new CardDao_Impl(this);
                }
                return _cardDao;
            }
        }
    }

    @Override
    public OldCardDao oldCardDao() {
        if (_oldCardDao != null) {
            return _oldCardDao;
        } else {
            synchronized (this) {
                if(_oldCardDao == null) {
                    _oldCardDao = new OldCardDao_Impl(this);
                }
                return _oldCardDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Rows are deleted inside one transaction while the tables stay, so the schema and
            // room_master_table are untouched.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cards`");
            _db.execSQL("DELETE FROM `tbl_card`");
            _db.execSQL("DELETE FROM `car_type_img`");
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally, so the transaction ends even if a DELETE throws. Without
            // setTransactionSuccessful, that ending rolls the deletes back.
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main database file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when an outer
            // transaction opened by the caller is still active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // For each DAO interface, lists the type converters that its implementation reports as
        // required.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OldCardDao.class, OldCardDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CarTypeImgDao.class, CarTypeImgDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

}
