package com.zalvitor.taxidriver.orderapp.model.db;

import Z.g_2;
import Z.h_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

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

    private volatile CarTypeImgDao _carTypeImgDao;

    private volatile CardDao _cardDao;

    private volatile OldCardDao _oldCardDao;

    @Override
    protected h_2 createOpenHelper(DatabaseConfiguration dbConfig) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(dbConfig, new RoomOpenHelper.Delegate(17) {
            @Override
            public void createAllTables(g_2 dbInstance) {
                dbInstance.k("CREATE TABLE IF NOT EXISTS `cards` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT, `mask` TEXT, `exp` TEXT, `type` TEXT, `cardType` TEXT, `cardName` TEXT)");
                dbInstance.k("CREATE TABLE IF NOT EXISTS `tbl_card` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `token` TEXT NOT NULL, `mask` TEXT NOT NULL, `expDate` TEXT NOT NULL)");
                dbInstance.k("CREATE TABLE IF NOT EXISTS `car_type_img` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `car_type_name` TEXT, `car_type_img_url` TEXT, `car_type_img_file` TEXT)");
                dbInstance.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                dbInstance.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b38414d5f689a8bfb3a02278a70f9b5')");
            }

            @Override
            public void dropAllTables(g_2 dbInstance) {
                dbInstance.k("DROP TABLE IF EXISTS `cards`");
                dbInstance.k("DROP TABLE IF EXISTS `tbl_card`");
                dbInstance.k("DROP TABLE IF EXISTS `car_type_img`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).b(dbInstance);
                    }
                }
            }

            @Override
            protected void onCreate(g_2 dbInstance) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).a(dbInstance);
                    }
                }
            }

            @Override
            public void onOpen(g_2 dbInstance) {
                AppDatabase_Impl.this.mDatabase = dbInstance;
                internalInitInvalidationTracker(dbInstance);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).c(dbInstance);
                    }
                }
            }

            @Override
            public void onPreMigrate(g_2 db) {
                X.c_2.a(db);
            }

            @Override
            public void onPostMigrate(g_2 db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(g_2 dbInstance) {
                final HashMap<String, X.g_2.a_2> _columnsCards = new HashMap<String, X.g_2.a_2>(7);
                _columnsCards.put("_id", new X.g_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsCards.put("token", new X.g_2.a_2("token", "TEXT", false, 0, null, 1));
                _columnsCards.put("mask", new X.g_2.a_2("mask", "TEXT", false, 0, null, 1));
                _columnsCards.put("exp", new X.g_2.a_2("exp", "TEXT", false, 0, null, 1));
                _columnsCards.put("type", new X.g_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsCards.put("cardType", new X.g_2.a_2("cardType", "TEXT", false, 0, null, 1));
                _columnsCards.put("cardName", new X.g_2.a_2("cardName", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCards = new HashSet(0);
                final HashSet _indicesCards = new HashSet(0);
                final X.g_2 _infoCards = new X.g_2("cards", _columnsCards, _foreignKeysCards, _indicesCards);
                final X.g_2 _existingCards = X.g_2.a(dbInstance, "cards");
                if (!_infoCards.equals(_existingCards)) {
                    return new RoomOpenHelper.ValidationResult(false, "cards(com.zalvitor.taxidriver.orderapp.model.db.CardModel).\n"
                            + " Expected:\n" + _infoCards + "\n" + " Found:\n" + _existingCards);
                }
                final HashMap<String, X.g_2.a_2> _columnsTblCard = new HashMap<String, X.g_2.a_2>(4);
                _columnsTblCard.put("_id", new X.g_2.a_2("_id", "INTEGER", false, 1, null, 1));
                _columnsTblCard.put("token", new X.g_2.a_2("token", "TEXT", true, 0, null, 1));
                _columnsTblCard.put("mask", new X.g_2.a_2("mask", "TEXT", true, 0, null, 1));
                _columnsTblCard.put("expDate", new X.g_2.a_2("expDate", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTblCard = new HashSet(0);
                final HashSet _indicesTblCard = new HashSet(0);
                final X.g_2 _infoTblCard = new X.g_2("tbl_card", _columnsTblCard, _foreignKeysTblCard, _indicesTblCard);
                final X.g_2 _existingTblCard = X.g_2.a(dbInstance, "tbl_card");
                if (!_infoTblCard.equals(_existingTblCard)) {
                    return new RoomOpenHelper.ValidationResult(false, "tbl_card(com.zalvitor.taxidriver.orderapp.model.db.OldCardModel).\n"
                            + " Expected:\n" + _infoTblCard + "\n" + " Found:\n" + _existingTblCard);
                }
                final HashMap<String, X.g_2.a_2> _columnsCarTypeImg = new HashMap<String, X.g_2.a_2>(4);
                _columnsCarTypeImg.put("_id", new X.g_2.a_2("_id", "INTEGER", true, 1, null, 1));
                _columnsCarTypeImg.put("car_type_name", new X.g_2.a_2("car_type_name", "TEXT", false, 0, null, 1));
                _columnsCarTypeImg.put("car_type_img_url", new X.g_2.a_2("car_type_img_url", "TEXT", false, 0, null, 1));
                _columnsCarTypeImg.put("car_type_img_file", new X.g_2.a_2("car_type_img_file", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCarTypeImg = new HashSet(0);
                final HashSet _indicesCarTypeImg = new HashSet(0);
                final X.g_2 _infoCarTypeImg = new X.g_2("car_type_img", _columnsCarTypeImg, _foreignKeysCarTypeImg, _indicesCarTypeImg);
                final X.g_2 _existingCarTypeImg = X.g_2.a(dbInstance, "car_type_img");
                if (!_infoCarTypeImg.equals(_existingCarTypeImg)) {
                    return new RoomOpenHelper.ValidationResult(false, "car_type_img(com.zalvitor.taxidriver.orderapp.model.db.cars.typeimg.entities.CarTypeImgEntity).\n"
                            + " Expected:\n" + _infoCarTypeImg + "\n" + " Found:\n" + _existingCarTypeImg);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6b38414d5f689a8bfb3a02278a70f9b5", "c1270414ba9617c892bc009e4b91a999");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(dbConfig.b)
                .c(dbConfig.c)
                .b(_openCallback)
                .a();
        final h_2 _helper = dbConfig.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<W.a_2> getAutoMigrations(
            Map<Class<Object>, Object> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cards","tbl_card","car_type_img");
    }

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
        final g_2 _db = super.getOpenHelper().T();
        try {
            super.beginTransaction();
            _db.k("DELETE FROM `cards`");
            _db.k("DELETE FROM `tbl_card`");
            _db.k("DELETE FROM `car_type_img`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.W("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.x()) {
                _db.k("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OldCardDao.class, OldCardDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CarTypeImgDao.class, CarTypeImgDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

}
