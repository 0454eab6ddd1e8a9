/*
 * Stores and reads channel permission rules in the SQLite table channel_permission through Room;
 * each rule is a string id, a string pattern and seven boolean flags kept as 0/1 integers. The
 * constructor builds three statement holders once: an insert-or-replace adapter, an update adapter
 * that matches on id, and a shared delete-all statement. The write methods reuse these, while
 * getChannelRules builds entities from a SELECT * cursor. Suspending variants hand their work to
 * CoroutinesRoom and the Sync variants block the calling thread; every write here runs inside its
 * own transaction. removeAndInsertAll runs the interface's default body under withTransaction, so
 * all its steps commit or roll back together.
 */
package de.landavel.safes.kid.chat.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import de.landavel.safes.kid.chat.data.local.model.ChannelPermissionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelPermissionDao_Impl implements ChannelPermissionDao {
  // The one database every method uses; all transactions and statement holders below are bound to
  // it.
  private final RoomDatabase __db;

  // Shared by insert, insertSync, insertAll and insertAllSync; Room caches its compiled statement
  // and rebinds it for each entity.
  private final EntityInsertionAdapter<ChannelPermissionEntity> __insertionAdapterOfChannelPermissionEntity;

  // Shared by both update overloads and updateSync.
  private final EntityDeletionOrUpdateAdapter<ChannelPermissionEntity> __updateAdapterOfChannelPermissionEntity;

  // Pooled DELETE statement for removeAll; each acquire must be matched by a release so the
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public ChannelPermissionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelPermissionEntity = new EntityInsertionAdapter<ChannelPermissionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with a uniqueness constraint is deleted and the new
        // one is inserted, so inserting an existing rule overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `channel_permission` (`id`,`pattern`,`can_read`,`can_write`,`can_get`,`can_delete`,`can_update`,`can_manage`,`can_join`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelPermissionEntity entity) {
        // Placeholders are 1-based and follow the column order of the query above, so changing one
        // means changing the other.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPattern());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false;
        // getChannelRules reverses this when reading.
        final int _tmp = entity.getRead() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getWrite() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getGet() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3 = entity.getDelete() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4 = entity.getUpdate() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        final int _tmp_5 = entity.getManage() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        final int _tmp_6 = entity.getJoin() ? 1 : 0;
        statement.bindLong(9, _tmp_6);
      }
    };
    this.__updateAdapterOfChannelPermissionEntity = new EntityDeletionOrUpdateAdapter<ChannelPermissionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, SQLite deletes any other row whose unique values collide with the new
        // ones instead of aborting the update.
        return "UPDATE OR REPLACE `channel_permission` SET `id` = ?,`pattern` = ?,`can_read` = ?,`can_write` = ?,`can_get` = ?,`can_delete` = ?,`can_update` = ?,`can_manage` = ?,`can_join` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelPermissionEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPattern());
        final int _tmp = entity.getRead() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getWrite() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getGet() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3 = entity.getDelete() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4 = entity.getUpdate() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        final int _tmp_5 = entity.getManage() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        final int _tmp_6 = entity.getJoin() ? 1 : 0;
        statement.bindLong(9, _tmp_6);
        // The tenth placeholder feeds the WHERE clause from the same entity's id, so the row is
        // found by the rule's own id; a rule whose id is not in the table changes nothing and
        // counts as 0.
        statement.bindString(10, entity.getId());
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause and there are no parameters, so every rule is deleted and the
        // statement can be shared unchanged.
        final String _query = "DELETE FROM channel_permission";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ChannelPermissionEntity channelRule,
      final Continuation<? super Long> $completion) {
    // The true flag marks this as a transactional call, so Room runs it on its transaction
    // executor; the coroutine resumes with the value returned by call.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful must run before endTransaction or the insert is rolled back;
        // the finally block ends the transaction even when the insert throws.
        __db.beginTransaction();
        try {
          // Returns SQLite's row id for the written row, not the rule's string id; a replaced row
          // gets a new row id.
          final Long _result = __insertionAdapterOfChannelPermissionEntity.insertAndReturnId(channelRule);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertSync(final ChannelPermissionEntity rule) {
    // Throws if called inside a suspending Room transaction, where these blocking transactions are
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfChannelPermissionEntity.insertAndReturnId(rule);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<? extends ChannelPermissionEntity> rules,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rules go in under one transaction, so a failure partway through also rolls back
          // the earlier rows of the list; an empty list writes nothing.
          __insertionAdapterOfChannelPermissionEntity.insert(rules);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAllSync(final List<? extends ChannelPermissionEntity> rules) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like insertAll but blocks the caller's thread; any exception propagates after the
      // rollback.
      __insertionAdapterOfChannelPermissionEntity.insert(rules);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final ChannelPermissionEntity channelRule,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows the UPDATE changed: 1 if the id existed, 0 if not.
          final Integer _total = __updateAdapterOfChannelPermissionEntity.handle(channelRule);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends ChannelPermissionEntity> rules,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity and sums the counts; for example, three
          // rules of which two exist give 2.
          final Integer _total = __updateAdapterOfChannelPermissionEntity.handleMultiple(rules);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int updateSync(final ChannelPermissionEntity rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same count as the suspending update, but runs on the caller's thread.
      final int _total = __updateAdapterOfChannelPermissionEntity.handle(rule);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object removeAndInsertAll(final List<ChannelPermissionEntity> rules,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a single transaction
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> ChannelPermissionDao.DefaultImpls.removeAndInsertAll(ChannelPermissionDao_Impl.this, rules, __cont),
        $completion);
  }

  @Override
  public Object removeAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the pool even if beginning or committing the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected row count is discarded; callers only see success or an exception.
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
  public Object getChannelRules(final Continuation<? super List<ChannelPermissionEntity>> $completion) {
    final String _sql = "SELECT * FROM channel_permission";
    // Takes zero bind arguments; the pooled query object is released in the finally block below
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as read-only, so it runs without the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelPermissionEntity>>() {
      @Override
      @NonNull
      public List<ChannelPermissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop, so the order in which SELECT *
          // returns them does not matter; a missing column throws here instead of data being
          // misread.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "pattern");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "can_read");
          final int _cursorIndexOfWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "can_write");
          final int _cursorIndexOfGet = CursorUtil.getColumnIndexOrThrow(_cursor, "can_get");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "can_delete");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "can_update");
          final int _cursorIndexOfManage = CursorUtil.getColumnIndexOrThrow(_cursor, "can_manage");
          final int _cursorIndexOfJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "can_join");
          // The list is sized to the row count; an empty table gives an empty list, never null.
          final List<ChannelPermissionEntity> _result = new ArrayList<ChannelPermissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelPermissionEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPattern;
            _tmpPattern = _cursor.getString(_cursorIndexOfPattern);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            // Any nonzero value counts as true, so a stored 2 reads back as true just like 1.
            _tmpRead = _tmp != 0;
            final boolean _tmpWrite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWrite);
            _tmpWrite = _tmp_1 != 0;
            final boolean _tmpGet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGet);
            _tmpGet = _tmp_2 != 0;
            final boolean _tmpDelete;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDelete);
            _tmpDelete = _tmp_3 != 0;
            final boolean _tmpUpdate;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUpdate);
            _tmpUpdate = _tmp_4 != 0;
            final boolean _tmpManage;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfManage);
            _tmpManage = _tmp_5 != 0;
            final boolean _tmpJoin;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfJoin);
            _tmpJoin = _tmp_6 != 0;
            // The argument order must match the entity's constructor: id, pattern, then read,
            // write, get, delete, update, manage and join.
            _item = new ChannelPermissionEntity(_tmpId,_tmpPattern,_tmpRead,_tmpWrite,_tmpGet,_tmpDelete,_tmpUpdate,_tmpManage,_tmpJoin);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when building an entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String or to a
    // boolean stored as an integer.
    return Collections.emptyList();
  }
}
