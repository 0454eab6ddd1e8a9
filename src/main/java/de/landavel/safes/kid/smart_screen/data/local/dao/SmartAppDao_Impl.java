/*
 * Stores and reads app rules and their per-day settings in two SQLite tables through Room, as the
 * SmartAppDao implementation. Every write is a suspend call run through CoroutinesRoom.execute
 * inside its own transaction and returns Unit. One-shot reads bind their arguments into a pooled
 * RoomSQLiteQuery, map either the first cursor row or every row, and release the query when done.
 * The two Flow methods re-run their query whenever their table changes. The tables are linked by
 * app_rule_id: smart_app_rule maps a package to a rule type and an optional rule id, and
 * smart_app_rule_day holds a duration and an enabled flag for each rule id and day.
 */
package de.landavel.safes.kid.smart_screen.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.landavel.safes.kid.smart_screen.data.local.model.SmartAppRuleDayEntity;
import de.landavel.safes.kid.smart_screen.data.local.model.SmartAppRuleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All database access goes through the one RoomDatabase passed in. The adapters and shared
 * statements below are built once and reused by every call.
 */
public final class SmartAppDao_Impl implements SmartAppDao {
  private final RoomDatabase db;

  /**
   * Writes smart_app_rule rows. The three bind positions follow the column order in its INSERT
   * text, so the two must be changed together.
   */
  private final EntityInsertionAdapter<SmartAppRuleEntity> __insertionAdapterOfSmartAppRuleEntity;

  /**
   * Writes smart_app_rule_day rows, with bind positions 1 to 5 matching id, app_rule_id, day,
   * duration and enabled.
   */
  private final EntityInsertionAdapter<SmartAppRuleDayEntity> __insertionAdapterOfSmartAppRuleDayEntity;

  /**
   * Reusable DELETE statements. Each call takes one with acquire() and must hand it back with
   * release(), even when the delete fails.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveSmartAppRules;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSmartAppRulesDays;

  public SmartAppDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSmartAppRuleEntity = new EntityInsertionAdapter<SmartAppRuleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing key or unique constraint is
        // replaced, not rejected. A second insert for the same key therefore overwrites the first.
        return "INSERT OR REPLACE INTO `smart_app_rule` (`package`,`rule_type`,`app_rule_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SmartAppRuleEntity entity) {
        statement.bindString(1, entity.getPackageId());
        statement.bindString(2, entity.getRuleType());
        // Only app_rule_id may be null on this entity. It is stored as SQL NULL, and
        // allSmartAppRules reads it back the same way.
        if (entity.getAppRuleId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppRuleId());
        }
      }
    };
    this.__insertionAdapterOfSmartAppRuleDayEntity = new EntityInsertionAdapter<SmartAppRuleDayEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `smart_app_rule_day` (`id`,`app_rule_id`,`day`,`duration`,`enabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SmartAppRuleDayEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getAppRuleId());
        statement.bindString(3, entity.getDay());
        statement.bindLong(4, entity.getDuration());
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Reads map any non-zero
        // value back to true, and getSmartAppRuleForDay relies on enabled=1 to skip disabled days.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfRemoveSmartAppRules = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM smart_app_rule";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveSmartAppRulesDays = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM smart_app_rule_day";
        return _query;
      }
    };
  }

  @Override
  public Object insertSmartAppRule(final SmartAppRuleEntity item,
      final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom that this work is a write transaction. The suspend call
    // finishes when the callable returns.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the insert back.
        db.beginTransaction();
        try {
          __insertionAdapterOfSmartAppRuleEntity.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSmartAppRuleDays(final List<SmartAppRuleDayEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so it commits all or nothing. An empty
          // list commits with no change.
          __insertionAdapterOfSmartAppRuleDayEntity.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Clears every app rule but leaves the day rows in place. Callers wanting a full reset must also
   * call removeSmartAppRulesDays.
   */
  @Override
  public Object removeSmartAppRules(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction, and the outer finally releases it. It
        // goes back to the shared slot even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSmartAppRules.acquire();
        try {
          db.beginTransaction();
          try {
            // There is no WHERE clause, so every row in the table is deleted.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveSmartAppRules.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeSmartAppRulesDays(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSmartAppRulesDays.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveSmartAppRulesDays.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSmartAppRuleForDay(final String day, final String appRuleId,
      final Continuation<? super SmartAppRuleDayEntity> $completion) {
    // Returns at most one row, and only if it is enabled. A disabled row for the same day and rule
    // gives the same null result as having no row.
    final String _sql = "SELECT * FROM smart_app_rule_day WHERE enabled=1 AND day=? AND app_rule_id=? LIMIT 1";
    // The 2 is the number of placeholders. The pooled query must be released, which the finally
    // block in call() does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, day);
    _argIndex = 2;
    _statement.bindString(_argIndex, appRuleId);
    // Cancelling the calling coroutine fires this signal, which lets the running query be stopped.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SmartAppRuleDayEntity>() {
      @Override
      @Nullable
      public SmartAppRuleDayEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // SELECT * does not fix the column order, so the code looks up each index by name. A
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_rule_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final SmartAppRuleDayEntity _result;
          // With no matching row, moveToFirst is false and the suspend call returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAppRuleId;
            _tmpAppRuleId = _cursor.getString(_cursorIndexOfAppRuleId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            _result = new SmartAppRuleDayEntity(_tmpId,_tmpAppRuleId,_tmpDay,_tmpDuration,_tmpEnabled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getApplicationPackages(final String appRuleId,
      final Continuation<? super List<String>> $completion) {
    // One rule id can cover several packages. Every match is returned, in cursor order.
    final String _sql = "SELECT package FROM smart_app_rule WHERE app_rule_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appRuleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The list is sized from the row count. It is empty, never null, when nothing matches.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Index 0 is used because the query selects only the package column.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAppRuleId(final String packageId, final Continuation<? super String> $completion) {
    // Only the first matching row is read. If a package appears in more than one row, which one
    // wins depends on SQLite's row order.
    final String _sql = "SELECT app_rule_id FROM smart_app_rule WHERE package=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // A row whose app_rule_id is NULL returns null, just as no row at all does, so callers
            // cannot tell these two cases apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSmartAppRuleType(final String packageId,
      final Continuation<? super String> $completion) {
    // This follows the same first-row and null rules as getAppRuleId, but reads rule_type.
    final String _sql = "SELECT rule_type FROM smart_app_rule WHERE package=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, packageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SmartAppRuleEntity>> allSmartAppRules() {
    final String _sql = "SELECT * FROM smart_app_rule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the named table and re-runs call() after each change to smart_app_rule, sending
    // a fresh full list down the Flow. The false flag means the query does not open a transaction.
    return CoroutinesRoom.createFlow(db, false, new String[]{"smart_app_rule"}, new Callable<List<SmartAppRuleEntity>>() {
      @Override
      @NonNull
      public List<SmartAppRuleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
          final int _cursorIndexOfRuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_type");
          final int _cursorIndexOfAppRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_rule_id");
          final List<SmartAppRuleEntity> _result = new ArrayList<SmartAppRuleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SmartAppRuleEntity _item;
            final String _tmpPackageId;
            _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
            final String _tmpRuleType;
            _tmpRuleType = _cursor.getString(_cursorIndexOfRuleType);
            final String _tmpAppRuleId;
            // app_rule_id is nullable, so it is checked before reading. The other two columns are
            // read without a null check.
            if (_cursor.isNull(_cursorIndexOfAppRuleId)) {
              _tmpAppRuleId = null;
            } else {
              _tmpAppRuleId = _cursor.getString(_cursorIndexOfAppRuleId);
            }
            _item = new SmartAppRuleEntity(_tmpPackageId,_tmpRuleType,_tmpAppRuleId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is kept for the next emission and
          // released in finalize below.
          _cursor.close();
        }
      }

      // This releases the query once the callable object is garbage-collected, since it cannot be
      // released after any single emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<SmartAppRuleDayEntity>> allSmartAppDayRules() {
    final String _sql = "SELECT * FROM smart_app_rule_day";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is the smart_app_rule_day counterpart of allSmartAppRules. It emits every day row,
    // disabled ones included, each time that table changes.
    return CoroutinesRoom.createFlow(db, false, new String[]{"smart_app_rule_day"}, new Callable<List<SmartAppRuleDayEntity>>() {
      @Override
      @NonNull
      public List<SmartAppRuleDayEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_rule_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final List<SmartAppRuleDayEntity> _result = new ArrayList<SmartAppRuleDayEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SmartAppRuleDayEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAppRuleId;
            _tmpAppRuleId = _cursor.getString(_cursorIndexOfAppRuleId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final boolean _tmpEnabled;
            final int _tmp;
            // Any non-zero stored value reads back as enabled.
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            _item = new SmartAppRuleDayEntity(_tmpId,_tmpAppRuleId,_tmpDay,_tmpDuration,_tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Room calls this to find the type converters this DAO needs. None are needed, since every
   * column maps directly to a String, int or boolean.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
