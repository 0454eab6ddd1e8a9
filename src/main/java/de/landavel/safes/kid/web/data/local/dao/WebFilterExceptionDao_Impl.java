/*
 * Maps WebFilterExceptionEntity objects to rows of the web_filter_exception table, one row per
 * domain, with the blocked flag stored as 1 or 0. Writes come in two forms: suspending forms,
 * which hand a Callable to CoroutinesRoom.execute, and blocking *Sync forms, which run the same
 * adapter on the caller's thread. Every write is wrapped in
 * beginTransaction/setTransactionSuccessful/endTransaction, so a thrown error rolls it back. The
 * adapters and the shared DELETE statement are built once in the constructor and reused by every
 * call. The only read, isExceptionBlocked, looks a domain up ignoring case and surrounding spaces.
 */
package de.landavel.safes.kid.web.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.landavel.safes.kid.web.data.local.model.WebFilterExceptionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class WebFilterExceptionDao_Impl implements WebFilterExceptionDao {
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so an entity that clashes with a unique key of an existing row
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<WebFilterExceptionEntity> __insertionAdapterOfWebFilterExceptionEntity;

  private final EntityDeletionOrUpdateAdapter<WebFilterExceptionEntity> __updateAdapterOfWebFilterExceptionEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public WebFilterExceptionDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfWebFilterExceptionEntity = new EntityInsertionAdapter<WebFilterExceptionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `web_filter_exception` (`domain`,`blocked`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebFilterExceptionEntity entity) {
        statement.bindString(1, entity.getDomain());
        // SQLite has no boolean type, so true is written as 1 and false as 0; isExceptionBlocked
        // reads any nonzero value back as true.
        final int _tmp = entity.getBlocked() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__updateAdapterOfWebFilterExceptionEntity = new EntityDeletionOrUpdateAdapter<WebFilterExceptionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `web_filter_exception` SET `domain` = ?,`blocked` = ? WHERE `domain` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WebFilterExceptionEntity entity) {
        statement.bindString(1, entity.getDomain());
        final int _tmp = entity.getBlocked() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // The third placeholder is the WHERE key, so the row is located by the entity's own
        // domain; if no stored domain matches exactly, nothing changes and handle returns 0.
        statement.bindString(3, entity.getDomain());
      }
    };
    // Built once and lent out through acquire/release, so removeAll reuses one prepared DELETE
    // rather than compiling it on every call.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM web_filter_exception";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final WebFilterExceptionEntity item,
      final Continuation<? super Long> $completion) {
    // Passing true runs the Callable on Room's transaction executor; the Long result reaches the
    // caller through $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfWebFilterExceptionEntity.insertAndReturnId(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertSync(final WebFilterExceptionEntity item) {
    // Throws if called from inside a suspending Room transaction, where blocking on the database
    // from this thread could deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written, including when it replaced an older
      // one.
      final long _result = __insertionAdapterOfWebFilterExceptionEntity.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<? extends WebFilterExceptionEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All items go in under one transaction, so a failure part-way through rolls back every
          // row from this call.
          __insertionAdapterOfWebFilterExceptionEntity.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAllSync(final List<? extends WebFilterExceptionEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfWebFilterExceptionEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object update(final WebFilterExceptionEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final int _total = __updateAdapterOfWebFilterExceptionEntity.handle(item);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends WebFilterExceptionEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Sums the rows changed across all items; for example, three entities of which two match
          // stored domains give 2.
          final int _total = __updateAdapterOfWebFilterExceptionEntity.handleMultiple(items);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int updateSync(final WebFilterExceptionEntity item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _total = __updateAdapterOfWebFilterExceptionEntity.handle(item);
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
          // Released in the outer finally, so the shared statement goes back for reuse even when
          // the delete or the transaction throws.
          __preparedStmtOfRemoveAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object isExceptionBlocked(final String domain,
      final Continuation<? super Boolean> $completion) {
    // Applying lower(trim()) to both sides makes the match ignore case and outer spaces: a stored
    // " Example.com" matches "example.COM ".
    final String _sql = "SELECT blocked FROM web_filter_exception WHERE lower(trim(domain))=lower(trim(?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, domain);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          // With no ORDER BY, if several stored domains normalise to the same value, whichever row
          // SQLite returns first decides the answer.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Three outcomes: null when no row matches or the column is NULL, true for any nonzero
            // value, and false for 0.
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the pooled query both happen even if reading throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverter classes are needed, because the only non-string column, the boolean, is
    // converted inline.
    return Collections.emptyList();
  }
}
