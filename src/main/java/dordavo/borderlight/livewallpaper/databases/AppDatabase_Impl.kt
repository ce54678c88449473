/*
 * Opens, creates and checks a Room-managed SQLite database holding one table, EdgeDataStore, and
 * hands out the DAO for it. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, opens and validates that table, then lets the configured factory produce the actual
 * helper. When the database opens, onOpen records it and starts invalidation tracking, which
 * createInvalidationTracker sets up to watch only EdgeDataStore. The DAO is built against this
 * database on the first templateDao call. clearAllTables empties the table off the main thread and
 * then compacts the file.
 */
package dordavo.borderlight.livewallpaper.databases

import androidx.room.util.DBUtil
import app.edgedata.EdgeDataDao
import app.edgedata.EdgeDataDaoImpl
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Arrays
import java.util.Collections

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built once, on first access, and reused after that; the default lazy mode is synchronized, so
   * two threads racing on the first call still share one instance.
   */
  private val _edgeDataDao: Lazy<EdgeDataDaoImpl> = lazy {
    EdgeDataDaoImpl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(1) declares schema version 1. The first hash passed at the end is the same string
    // written into room_master_table by createAllTables, so the two must be changed together.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The columns here must match the TableInfo built in onValidateSchema exactly. Adding,
        // renaming or retyping a column in only one place makes validation fail on open. Every
        // INTEGER column is NOT NULL, and every TEXT column is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EdgeDataStore` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationId` INTEGER NOT NULL, `themeName` TEXT, `topRadius` INTEGER NOT NULL, `bottomRadius` INTEGER NOT NULL, `borderSize` INTEGER NOT NULL, `notchId` INTEGER NOT NULL, `notchHorizontal` INTEGER NOT NULL, `notchVertical` INTEGER NOT NULL, `circularNotchSize` INTEGER NOT NULL, `notchWidth` INTEGER NOT NULL, `notchHeight` INTEGER NOT NULL, `notchTopRadius` INTEGER NOT NULL, `notchBottomRadius` INTEGER NOT NULL, `borderEnabled` INTEGER NOT NULL, `colorType` INTEGER NOT NULL, `animationDirection` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `backgroundId` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, `textHorizontal` INTEGER NOT NULL, `textVertical` INTEGER NOT NULL, `selectedTextStyle` INTEGER NOT NULL, `animatedName` TEXT, `animatedIcon` TEXT, `fontName` TEXT, `wallpaperPath` TEXT, `imagePath` TEXT, `colors` TEXT, `animationEnabled` INTEGER NOT NULL, `solidColor` TEXT, `deviceWidth` INTEGER NOT NULL, `deviceHeight` INTEGER NOT NULL, `rotationValue` INTEGER NOT NULL, `ratio` TEXT, `borderStyleSymbol` TEXT, `borderSticker` TEXT, `backgroundSticker` TEXT, `borderStyleId` INTEGER NOT NULL, `tag` INTEGER NOT NULL, `align` INTEGER NOT NULL, `timeSize` INTEGER NOT NULL, `timeVertical` INTEGER NOT NULL, `timeHorizontal` INTEGER NOT NULL, `syncColorsToTime` INTEGER NOT NULL, `timeEnabled` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 together with INSERT OR REPLACE keeps a single identity row, so running
        // this again overwrites the row rather than adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19bca33f63d80386695760b30a1d4092')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `EdgeDataStore`")
        // mCallbacks is null when no callbacks were registered. Otherwise each callback is told
        // about the destructive migration after the table has been dropped.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored before tracking starts and before user onOpen callbacks run, so
        // both already see an open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!!.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's FTS sync triggers after a migration; the schema here declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 46 equals the number of columns put below, from uid through timeEnabled.
        val _columnsEdgeDataStore: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(46)
        // Only uid has 1 as its key position, matching it being the sole primary key in the
        // CREATE TABLE statement.
        _columnsEdgeDataStore.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        // In each column, notNull true mirrors NOT NULL in the CREATE statement. A primary-key
        // position of 0 means the column is not part of the key, and a null default means no
        // DEFAULT clause.
        _columnsEdgeDataStore.put("creationId", TableInfo.Column("creationId", "INTEGER", true, 0, null, 1))
        // false here because themeName is a nullable TEXT column. The same holds for every TEXT
        // column below.
        _columnsEdgeDataStore.put("themeName", TableInfo.Column("themeName", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("topRadius", TableInfo.Column("topRadius", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("bottomRadius", TableInfo.Column("bottomRadius", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("borderSize", TableInfo.Column("borderSize", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("notchId", TableInfo.Column("notchId", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("notchHorizontal", TableInfo.Column("notchHorizontal", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("notchVertical", TableInfo.Column("notchVertical", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("circularNotchSize", TableInfo.Column("circularNotchSize", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("notchWidth", TableInfo.Column("notchWidth", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("notchHeight", TableInfo.Column("notchHeight", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("notchTopRadius", TableInfo.Column("notchTopRadius", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("notchBottomRadius", TableInfo.Column("notchBottomRadius", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("borderEnabled", TableInfo.Column("borderEnabled", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("colorType", TableInfo.Column("colorType", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("animationDirection", TableInfo.Column("animationDirection", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("speed", TableInfo.Column("speed", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("backgroundId", TableInfo.Column("backgroundId", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("textSize", TableInfo.Column("textSize", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("textHorizontal", TableInfo.Column("textHorizontal", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("textVertical", TableInfo.Column("textVertical", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("selectedTextStyle", TableInfo.Column("selectedTextStyle", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("animatedName", TableInfo.Column("animatedName", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("animatedIcon", TableInfo.Column("animatedIcon", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("fontName", TableInfo.Column("fontName", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("wallpaperPath", TableInfo.Column("wallpaperPath", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("imagePath", TableInfo.Column("imagePath", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("colors", TableInfo.Column("colors", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("animationEnabled", TableInfo.Column("animationEnabled", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("solidColor", TableInfo.Column("solidColor", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("deviceWidth", TableInfo.Column("deviceWidth", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("deviceHeight", TableInfo.Column("deviceHeight", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("rotationValue", TableInfo.Column("rotationValue", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("ratio", TableInfo.Column("ratio", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("borderStyleSymbol", TableInfo.Column("borderStyleSymbol", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("borderSticker", TableInfo.Column("borderSticker", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("backgroundSticker", TableInfo.Column("backgroundSticker", "TEXT", false, 0, null, 1))
        _columnsEdgeDataStore.put("borderStyleId", TableInfo.Column("borderStyleId", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("tag", TableInfo.Column("tag", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("align", TableInfo.Column("align", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("timeSize", TableInfo.Column("timeSize", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("timeVertical", TableInfo.Column("timeVertical", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("timeHorizontal", TableInfo.Column("timeHorizontal", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("syncColorsToTime", TableInfo.Column("syncColorsToTime", "INTEGER", true, 0, null, 1))
        _columnsEdgeDataStore.put("timeEnabled", TableInfo.Column("timeEnabled", "INTEGER", true, 0, null, 1))
        // Both sets are empty, so an on-disk table that has gained a foreign key or an index no
        // longer equals the expected TableInfo.
        val _foreignKeysEdgeDataStore: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEdgeDataStore: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEdgeDataStore: TableInfo = TableInfo("EdgeDataStore", _columnsEdgeDataStore, _foreignKeysEdgeDataStore, _indicesEdgeDataStore)
        // Reads the live table's columns, keys and indices from SQLite; the check below compares
        // them by value through equals.
        val _existingEdgeDataStore: TableInfo = TableInfo.read(db, "EdgeDataStore")
        if (!_infoEdgeDataStore.equals(_existingEdgeDataStore)) {
          // The message carries both the expected and the found description, so a mismatch shows
          // what differs. A false result stops the database from opening.
          return RoomOpenHelper.ValidationResult(false, """
              |EdgeDataStore(dordavo.borderlight.livewallpaper.databases.EdgeDataStore).
              | Expected:
              |""".trimMargin() + _infoEdgeDataStore + "\n" +
              " Found:\n" + _existingEdgeDataStore)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "19bca33f63d80386695760b30a1d4092", "6f260f660c74cc334f0905bf307049df")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).noBackupDirectory(false).build()
    // The database is not opened here; it opens on the first call to getWritableDatabase or
    // getReadableDatabase on the returned helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Empties EdgeDataStore in one transaction, then compacts the file when no transaction is open.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.getOpenHelper().getWritableDatabase()
    try {
      // The delete is committed only if setTransactionSuccessful is reached. If the delete throws,
      // endTransaction in finally rolls it back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `EdgeDataStore`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs after endTransaction so the committed delete is flushed from the WAL into the main
      // file before VACUUM. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction is still
      // open, for example when this is called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // With no FTS shadow tables and no views, both maps stay empty, and EdgeDataStore is the only
    // observed table.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EdgeDataStore")
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO class is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(EdgeDataDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public fun getRequiredAutoMigrationSpecs(): Set<Class<Any?>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any?>> = HashSet<Class<Any?>>()
    return _autoMigrationSpecsSet
  }

  public fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<Any?>,
      Any?>): List<Migration> {
    // Arrays.asList gives a fixed-size list, so a caller that tries to add to it gets
    // UnsupportedOperationException. Being empty, it covers no version step with an auto
    // migration.
    val _autoMigrations: MutableList<Migration> = Arrays.asList(*emptyArray<Migration>())
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built DAO instance.
   */
  public override fun templateDao(): EdgeDataDao = _edgeDataDao.value
}
