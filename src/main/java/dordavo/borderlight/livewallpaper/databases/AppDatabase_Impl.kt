package dordavo.borderlight.livewallpaper.databases

import com.google.gson.internal.DatabaseUtils
import app.edgedata.EdgeDataDao
import app.edgedata.EdgeDataDaoImpl
import migration.Migration
import room.DatabaseConfiguration
import app.tasks.InvalidationTracker
import room.RoomOpenHelper
import schema.TableInfo
import sqlite.SupportSQLiteOpenHelper
import sqlitedb.SupportSQLiteDatabase
import java.util.Arrays
import java.util.Collections

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on first templateDao call; Kotlin's default lazy is synchronized, so all callers share
   * one instance.
   */
  private val _edgeDataDao: Lazy<EdgeDataDaoImpl> = lazy {
    EdgeDataDaoImpl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column names, types and NOT NULL flags here must match the column map in
        // onValidateSchema, or validation reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EdgeDataStore` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationId` INTEGER NOT NULL, `themeName` TEXT, `topRadius` INTEGER NOT NULL, `bottomRadius` INTEGER NOT NULL, `borderSize` INTEGER NOT NULL, `notchId` INTEGER NOT NULL, `notchHorizontal` INTEGER NOT NULL, `notchVertical` INTEGER NOT NULL, `circularNotchSize` INTEGER NOT NULL, `notchWidth` INTEGER NOT NULL, `notchHeight` INTEGER NOT NULL, `notchTopRadius` INTEGER NOT NULL, `notchBottomRadius` INTEGER NOT NULL, `borderEnabled` INTEGER NOT NULL, `colorType` INTEGER NOT NULL, `animationDirection` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `backgroundId` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, `textHorizontal` INTEGER NOT NULL, `textVertical` INTEGER NOT NULL, `selectedTextStyle` INTEGER NOT NULL, `animatedName` TEXT, `animatedIcon` TEXT, `fontName` TEXT, `wallpaperPath` TEXT, `imagePath` TEXT, `colors` TEXT, `animationEnabled` INTEGER NOT NULL, `solidColor` TEXT, `deviceWidth` INTEGER NOT NULL, `deviceHeight` INTEGER NOT NULL, `rotationValue` INTEGER NOT NULL, `ratio` TEXT, `borderStyleSymbol` TEXT, `borderSticker` TEXT, `backgroundSticker` TEXT, `borderStyleId` INTEGER NOT NULL, `tag` INTEGER NOT NULL, `align` INTEGER NOT NULL, `timeSize` INTEGER NOT NULL, `timeVertical` INTEGER NOT NULL, `timeHorizontal` INTEGER NOT NULL, `syncColorsToTime` INTEGER NOT NULL, `timeEnabled` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must stay equal to the first hash passed to RoomOpenHelper below, because the
        // stored value is checked against it on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19bca33f63d80386695760b30a1d4092')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `EdgeDataStore`")
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            mCallbacks.get(_i)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            mCallbacks.get(_i)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and the invalidation tracker initialised before any open callback
        // runs.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks.indices) {
            mCallbacks.get(_i).onOpen(db)
          }
        }
      }

      public override fun onPreMigrate() {
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        DatabaseUtils.postMigrate(db)
      }

      // Builds the expected table shape and compares it with what is actually on disk; any
      // difference in columns, types, nullability or keys fails validation.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Sized for exactly the 46 columns put below; keep it in step with CREATE TABLE when
        // columns change.
        val _columnsEdgeDataStore: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(46)
        // Only uid has 1 as its first argument, matching it being the sole primary key in the
        // CREATE TABLE statement.
        _columnsEdgeDataStore.put("uid", TableInfo.Column(1, "uid", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("creationId", TableInfo.Column(0, "creationId", "INTEGER", null, true, 1))
        // TEXT columns pass false here because CREATE TABLE leaves them nullable; every INTEGER
        // column is NOT NULL and passes true.
        _columnsEdgeDataStore.put("themeName", TableInfo.Column(0, "themeName", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("topRadius", TableInfo.Column(0, "topRadius", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("bottomRadius", TableInfo.Column(0, "bottomRadius", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("borderSize", TableInfo.Column(0, "borderSize", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("notchId", TableInfo.Column(0, "notchId", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("notchHorizontal", TableInfo.Column(0, "notchHorizontal", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("notchVertical", TableInfo.Column(0, "notchVertical", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("circularNotchSize", TableInfo.Column(0, "circularNotchSize", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("notchWidth", TableInfo.Column(0, "notchWidth", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("notchHeight", TableInfo.Column(0, "notchHeight", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("notchTopRadius", TableInfo.Column(0, "notchTopRadius", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("notchBottomRadius", TableInfo.Column(0, "notchBottomRadius", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("borderEnabled", TableInfo.Column(0, "borderEnabled", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("colorType", TableInfo.Column(0, "colorType", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("animationDirection", TableInfo.Column(0, "animationDirection", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("speed", TableInfo.Column(0, "speed", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("backgroundId", TableInfo.Column(0, "backgroundId", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("textSize", TableInfo.Column(0, "textSize", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("textHorizontal", TableInfo.Column(0, "textHorizontal", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("textVertical", TableInfo.Column(0, "textVertical", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("selectedTextStyle", TableInfo.Column(0, "selectedTextStyle", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("animatedName", TableInfo.Column(0, "animatedName", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("animatedIcon", TableInfo.Column(0, "animatedIcon", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("fontName", TableInfo.Column(0, "fontName", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("wallpaperPath", TableInfo.Column(0, "wallpaperPath", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("imagePath", TableInfo.Column(0, "imagePath", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("colors", TableInfo.Column(0, "colors", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("animationEnabled", TableInfo.Column(0, "animationEnabled", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("solidColor", TableInfo.Column(0, "solidColor", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("deviceWidth", TableInfo.Column(0, "deviceWidth", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("deviceHeight", TableInfo.Column(0, "deviceHeight", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("rotationValue", TableInfo.Column(0, "rotationValue", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("ratio", TableInfo.Column(0, "ratio", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("borderStyleSymbol", TableInfo.Column(0, "borderStyleSymbol", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("borderSticker", TableInfo.Column(0, "borderSticker", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("backgroundSticker", TableInfo.Column(0, "backgroundSticker", "TEXT", null, false, 1))
        _columnsEdgeDataStore.put("borderStyleId", TableInfo.Column(0, "borderStyleId", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("tag", TableInfo.Column(0, "tag", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("align", TableInfo.Column(0, "align", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("timeSize", TableInfo.Column(0, "timeSize", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("timeVertical", TableInfo.Column(0, "timeVertical", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("timeHorizontal", TableInfo.Column(0, "timeHorizontal", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("syncColorsToTime", TableInfo.Column(0, "syncColorsToTime", "INTEGER", null, true, 1))
        _columnsEdgeDataStore.put("timeEnabled", TableInfo.Column(0, "timeEnabled", "INTEGER", null, true, 1))
        val _foreignKeysEdgeDataStore: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesEdgeDataStore: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoEdgeDataStore: TableInfo = TableInfo("EdgeDataStore", _columnsEdgeDataStore, _foreignKeysEdgeDataStore, _indicesEdgeDataStore)
        val _existingEdgeDataStore: TableInfo = TableInfo.read(db, "EdgeDataStore")
        // On mismatch the message carries both the expected and found table info so the differing
        // column can be seen.
        if (!_infoEdgeDataStore.equals(_existingEdgeDataStore)) {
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
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
    // The helper comes from the factory in config, so the open callback above decides how tables
    // are created and checked.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // No shadow tables or views, so EdgeDataStore is the only table watched for changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EdgeDataStore")
  }

  public override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO needs no type converters, hence the empty list.
    _typeConvertersMap.put(EdgeDataDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so this set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any?>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any?>> = HashSet<Class<Any?>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<Any?>,
      Any?>): List<Migration> {
    // No auto-migrations exist for version 1; the list is empty.
    val _autoMigrations: MutableList<Migration> = Arrays.asList(*emptyArray<Migration>())
    return _autoMigrations
  }

  public override fun templateDao(): EdgeDataDao = _edgeDataDao.value
}
