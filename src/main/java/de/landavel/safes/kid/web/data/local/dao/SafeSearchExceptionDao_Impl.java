/*
 * Stores and reads rows of the safe_search_exception table; each row holds a word and a blocked
 * flag kept as 0 or 1. The constructor prepares three helpers on the shared RoomDatabase: an
 * insert-or-replace adapter, an update adapter matched on the exact word, and a reusable
 * delete-all statement. Each write sits inside a begin, mark-successful, end transaction so an
 * exception rolls it back. Suspending variants go through CoroutinesRoom, and the Sync variants
 * block. The lookup compares words after trimming and lowercasing, unlike the writes, and returns
 * a nullable Boolean.
 */
package de.landavel.safes.kid.web.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.landavel.safes.kid.web.data.local.model.SafeSearchExceptionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SafeSearchExceptionDao_Impl implements SafeSearchExceptionDao {
  private final RoomDatabase db;

  // Its query is compiled once per DAO and reused; bind fills the word and the flag placeholders
  // from one entity.
  private final EntityInsertionAdapter<SafeSearchExceptionEntity> insertionAdapterOfSafeSearchExceptionEntity;

  private final EntityDeletionOrUpdateAdapter<SafeSearchExceptionEntity> updateAdapterOfSafeSearchExceptionEntity;

  private final SharedSQLiteStatement preparedStmtOfRemoveAll;

  public SafeSearchExceptionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSafeSearchExceptionEntity = new EntityInsertionAdapter<SafeSearchExceptionEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes an existing row that would clash on a unique or primary
        // key, then writes the new one, so a repeated key overwrites the blocked value instead of
        // failing.
        return "INSERT OR REPLACE INTO `safe_search_exception` (`word`,`blocked`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafeSearchExceptionEntity value) {
        stmt.bindString(1, value.getWord());
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false, because SQLite has no boolean type;
        // isExceptionBlocked maps it back.
        _tmp = value.getBlocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.updateAdapterOfSafeSearchExceptionEntity = new EntityDeletionOrUpdateAdapter<SafeSearchExceptionEntity>(__db) {
      @Override
      public String createQuery() {
        // The word is bound as the new value and again in WHERE, so only the flag can change. This
        // match is on the raw word, so 'Cat' and 'cat' are different rows here, while the lookup
        // treats them as equal.
        return "UPDATE OR REPLACE `safe_search_exception` SET `word` = ?,`blocked` = ? WHERE `word` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafeSearchExceptionEntity value) {
        stmt.bindString(1, value.getWord());
        final int _tmp;
        _tmp = value.getBlocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, value.getWord());
      }
    };
    this.preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no parameters, so one compiled instance is shared by every removeAll
        // call through acquire and release.
        final String _query = "DELETE FROM safe_search_exception";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SafeSearchExceptionEntity item,
      final Continuation<? super Long> continuation) {
    // true asks Room to run the callable in its transaction context. The returned Object is either
    // the Long result or the coroutine suspension marker, following Kotlin's suspend convention.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertionAdapterOfSafeSearchExceptionEntity.insertAndReturnId(item);
          // The write commits only if it is marked successful before endTransaction. An exception
          // from the adapter skips this, and endTransaction in finally rolls back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertSync(final SafeSearchExceptionEntity item) {
    // Rejects a blocking call from inside a suspending Room transaction, where waiting for the
    // connection could stall.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertionAdapterOfSafeSearchExceptionEntity.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<? extends SafeSearchExceptionEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any item fails none are kept; an
          // empty list commits nothing.
          insertionAdapterOfSafeSearchExceptionEntity.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertAllSync(final List<? extends SafeSearchExceptionEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfSafeSearchExceptionEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object update(final SafeSearchExceptionEntity item,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows the UPDATE changed, which is 0 when no stored word
          // is exactly equal.
          final int _total = updateAdapterOfSafeSearchExceptionEntity.handle(item);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends SafeSearchExceptionEntity> items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple applies the UPDATE to each entity and adds up the changed-row counts.
          // For example, two entities whose words both exist exactly once give 2.
          final int _total = updateAdapterOfSafeSearchExceptionEntity.handleMultiple(items);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int updateSync(final SafeSearchExceptionEntity item) {
    // Gives the same count as update, returned on the calling thread.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _total = updateAdapterOfSafeSearchExceptionEntity.handle(item);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object removeAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and released in the outer finally,
        // so it returns for reuse even if the delete or the commit fails.
        final SupportSQLiteStatement _stmt = preparedStmtOfRemoveAll.acquire();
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
          preparedStmtOfRemoveAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object isExceptionBlocked(final String word,
      final Continuation<? super Boolean> continuation) {
    // Both the stored word and the argument are trimmed and lowercased before the comparison, so a
    // stored 'Cat ' matches ' cat'. SQLite's built-in lower() folds ASCII letters only, and trim()
    // removes spaces. If several stored words normalize to the same text, only the first row
    // returned counts.
    final String _sql = "SELECT blocked FROM safe_search_exception WHERE lower(trim(word))=lower(trim(?))";
    // Pooled query object for one argument; it is released in the callable's finally, so it
    // belongs to this single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, word);
    // Cancelling the calling coroutine can abort the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read, run without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          // An empty cursor means no matching word, and the result is null rather than false.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            final Boolean _tmp_1;
            // NULL in the column also gives null. Otherwise any nonzero value means true, so
            // stored 1 gives true and 0 gives false.
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _result = _tmp_1;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released whether or not reading
          // succeeded.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // An empty list: no type converters are involved, since only text and integer values are bound.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
