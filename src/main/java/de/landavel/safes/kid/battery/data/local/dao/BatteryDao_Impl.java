/*
 * Stores battery readings (percentage, charging flag, timestamp) in the battery table through
 * Room. The constructor prepares three reusable statements: an insert that replaces on conflict,
 * an update matched by percentage, and a delete of every row. Each write method runs one of them
 * inside a database transaction. Suspending variants pass a Callable to CoroutinesRoom.execute and
 * answer through the continuation, while the Sync variants block the calling thread.
 * removeAndInsert runs the interface's default body in one transaction, and getLastBatteryState
 * maps a single row back into a BatteryEntity.
 */
package de.landavel.safes.kid.battery.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.landavel.safes.kid.battery.data.local.entity.BatteryEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BatteryDao_Impl implements BatteryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BatteryEntity> __insertionAdapterOfBatteryEntity;

  private final EntityDeletionOrUpdateAdapter<BatteryEntity> __updateAdapterOfBatteryEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public BatteryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatteryEntity = new EntityInsertionAdapter<BatteryEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint conflict SQLite deletes the existing row and inserts this one, so the
        // insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `battery` (`percentage`,`is_charging`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BatteryEntity entity) {
        statement.bindLong(1, entity.getPercentage());
        // The flag is stored as an integer: true binds 1 and false binds 0.
        final int _tmp = entity.getCharging() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getTimestamp());
      }
    };
    this.__updateAdapterOfBatteryEntity = new EntityDeletionOrUpdateAdapter<BatteryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by percentage. For example, an entity with percentage 80 rewrites the
        // row whose percentage is 80.
        return "UPDATE OR REPLACE `battery` SET `percentage` = ?,`is_charging` = ?,`timestamp` = ? WHERE `percentage` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BatteryEntity entity) {
        statement.bindLong(1, entity.getPercentage());
        final int _tmp = entity.getCharging() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getTimestamp());
        // The WHERE placeholder is bound from the same percentage as the first placeholder, so the
        // matched value and the new value are always equal.
        statement.bindLong(4, entity.getPercentage());
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM battery";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BatteryEntity batteryEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the new row id. If the insert throws,
          // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
          // insert back.
          final Long _result = __insertionAdapterOfBatteryEntity.insertAndReturnId(batteryEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertSync(final BatteryEntity batteryEntity) {
    // Throws if a suspending Room transaction is active, because this blocking transaction cannot
    // join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBatteryEntity.insertAndReturnId(batteryEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<? extends BatteryEntity> batteries,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction. If any row throws, none of the list is
          // committed.
          __insertionAdapterOfBatteryEntity.insert(batteries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAllSync(final List<? extends BatteryEntity> batteries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBatteryEntity.insert(batteries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final BatteryEntity batteryEntity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is 0 when no row has that percentage.
          final int _total = __updateAdapterOfBatteryEntity.handle(batteryEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends BatteryEntity> batteries,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple sums the changed rows across the list. For example, two entities that
          // each match one row give 2.
          final int _total = __updateAdapterOfBatteryEntity.handleMultiple(batteries);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int updateSync(final BatteryEntity batteryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfBatteryEntity.handle(batteryEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object removeAndInsert(final BatteryEntity battery,
      final Continuation<? super Unit> $completion) {
    // Whatever the interface's default body does through this DAO runs inside one suspending
    // transaction, so its steps commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BatteryDao.DefaultImpls.removeAndInsert(BatteryDao_Impl.this, battery, __cont), $completion);
  }

  @Override
  public Object removeAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is released in the outer finally, even when the delete throws, so
        // later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastBatteryState(final Continuation<? super BatteryEntity> $completion) {
    // The query has no ORDER BY, so LIMIT 1 returns whichever row SQLite reads first.
    final String _sql = "SELECT * FROM battery LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine can cancel the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BatteryEntity>() {
      @Override
      public BatteryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "is_charging");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final BatteryEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpPercentage;
            _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
            final boolean _tmpCharging;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCharging);
            // Any nonzero stored value reads as true: 1 or 2 give true, and 0 gives false.
            _tmpCharging = _tmp != 0;
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _result = new BatteryEntity(_tmpPercentage,_tmpCharging,_tmpTimestamp);
          } else {
            // An empty table yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether the mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to an int, an integer-backed boolean
    // or a String.
    return Collections.emptyList();
  }
}
