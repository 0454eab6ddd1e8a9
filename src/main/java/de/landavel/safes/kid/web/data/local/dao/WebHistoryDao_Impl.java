/*
 * Stores browsing-history entries as WebHistoryEntity rows of the web_history table, using
 * timestamp as the row key: updates find their row by timestamp, and removeHistories deletes by a
 * list of timestamps. Each entry carries a url, a browser name, a blocked flag stored as 1 or 0,
 * and an optional category that becomes SQL NULL when absent. Writes run inside a transaction,
 * either as suspending calls through CoroutinesRoom.execute or as blocking *Sync calls on the
 * caller's thread. Reads run outside a transaction with a cancellation signal. The adapters and
 * the shared DELETE statement are created once in the constructor and reused by every call.
 */
package de.landavel.safes.kid.web.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.landavel.safes.kid.web.data.local.model.WebHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class WebHistoryDao_Impl implements WebHistoryDao {
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so a new entry that clashes with a unique key of an existing row
   * overwrites that row instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<WebHistoryEntity> __insertionAdapterOfWebHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<WebHistoryEntity> __updateAdapterOfWebHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public WebHistoryDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfWebHistoryEntity = new EntityInsertionAdapter<WebHistoryEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `web_history` (`timestamp`,`url`,`browser`,`blocked`,`category`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebHistoryEntity entity) {
        statement.bindLong(1, entity.getTimestamp());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getBrowser());
        final int _tmp = entity.getBlocked() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // Category is optional; a null value is bound as SQL NULL, because bindString cannot take
        // null.
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
      }
    };
    this.__updateAdapterOfWebHistoryEntity = new EntityDeletionOrUpdateAdapter<WebHistoryEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is matched by timestamp; SET writes the same timestamp back, so the key itself
        // never changes through this update.
        return "UPDATE OR REPLACE `web_history` SET `timestamp` = ?,`url` = ?,`browser` = ?,`blocked` = ?,`category` = ? WHERE `timestamp` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebHistoryEntity entity) {
        statement.bindLong(1, entity.getTimestamp());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getBrowser());
        final int _tmp = entity.getBlocked() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCategory());
        }
        // The sixth placeholder repeats the timestamp for the WHERE clause; an entity whose
        // timestamp matches no row updates nothing, and handle returns 0.
        statement.bindLong(6, entity.getTimestamp());
      }
    };
    // Prepared once and shared through acquire/release, so clearing the history does not recompile
    // the DELETE on each call.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM web_history";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final WebHistoryEntity item, final Continuation<? super Long> $completion) {
    // Passing true runs the Callable on Room's transaction executor, and the generated row id is
    // delivered through $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfWebHistoryEntity.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertSync(final WebHistoryEntity item) {
    // Throws when called inside a suspending Room transaction, where a blocking call from this
    // thread could deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWebHistoryEntity.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<? extends WebHistoryEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction, so an exception on any item undoes the
          // rows already written by this call.
          __insertionAdapterOfWebHistoryEntity.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAllSync(final List<? extends WebHistoryEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfWebHistoryEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object update(final WebHistoryEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final int _total = __updateAdapterOfWebHistoryEntity.handle(item);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends WebHistoryEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // The return value is the total rows changed across all items; entities whose timestamp
          // matches no row add 0.
          final int _total = __updateAdapterOfWebHistoryEntity.handleMultiple(items);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int updateSync(final WebHistoryEntity item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _total = __updateAdapterOfWebHistoryEntity.handle(item);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object removeAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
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
          // The outer finally returns the shared statement even if the delete or the transaction
          // fails, so later removeAll calls can acquire it.
          __preparedStmtOfRemoveAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistories(final int limit,
      final Continuation<? super List<WebHistoryEntity>> $completion) {
    // With no ORDER BY, at most limit rows come back in whatever order SQLite reads them; a limit
    // of 0 yields an empty list, and under SQLite's rules a negative limit removes the cap.
    final String _sql = "SELECT * FROM web_history LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Allows the SELECT to be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<WebHistoryEntity>>() {
      @Override
      @NonNull
      public List<WebHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Because SELECT * leaves column positions to the table layout, each index is looked up
          // by name once before the loop; a missing column throws here rather than reading the
          // wrong field.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "browser");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // Presizes the list to the cursor's row count, so adding rows never has to grow it.
          final List<WebHistoryEntity> _result = new ArrayList<WebHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WebHistoryEntity _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpBrowser;
            _tmpBrowser = _cursor.getString(_cursorIndexOfBrowser);
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            // Any nonzero integer reads as true, matching the 1 or 0 written by the adapters.
            _tmpBlocked = _tmp != 0;
            final String _tmpCategory;
            // Category is the only column read with a NULL check, so an absent category comes back
            // as null instead of a string.
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item = new WebHistoryEntity(_tmpTimestamp,_tmpUrl,_tmpBrowser,_tmpBlocked,_tmpCategory);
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
  public Object removeHistories(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The IN list is built per call with one placeholder per id; three ids, for example, give
        // "DELETE FROM web_history WHERE timestamp IN (?,?,?)". Because the placeholder count
        // varies, the statement is compiled fresh each time rather than shared.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM web_history WHERE timestamp IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
          // bindLong takes a primitive long, so each Long is unboxed; a null element throws
          // NullPointerException before anything is deleted.
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // Compiling and binding happen before the transaction starts; only the delete itself runs
        // inside it.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverter classes are required, because the boolean and the nullable category are
    // mapped inline.
    return Collections.emptyList();
  }
}
