/*
 * Stores and reads rows of the safe_search_category table; each row holds a category string and a
 * blocked flag kept as 0 or 1. The constructor prepares three helpers on the shared RoomDatabase:
 * an insert-or-replace adapter, an update adapter matched on category, and a reusable delete-all
 * statement. Each write runs inside begin, mark-successful and end transaction calls, so an
 * exception rolls it back. Suspending variants run through CoroutinesRoom, and the Sync variants
 * block their caller. The lookup reads only the first matching row and turns it into a nullable
 * Boolean.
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

import de.landavel.safes.kid.web.data.local.model.SafeSearchCategoryEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SafeSearchCategoryDao_Impl implements SafeSearchCategoryDao {
  private final RoomDatabase db;

  // Its query is compiled once per DAO and reused; bind fills both placeholders of the INSERT from
  // one entity.
  private final EntityInsertionAdapter<SafeSearchCategoryEntity> insertionAdapterOfSafeSearchCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<SafeSearchCategoryEntity> updateAdapterOfSafeSearchCategoryEntity;

  private final SharedSQLiteStatement preparedStmtOfRemoveAll;

  public SafeSearchCategoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSafeSearchCategoryEntity = new EntityInsertionAdapter<SafeSearchCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes an existing row that would clash on a unique or primary
        // key, then writes the new one, so a repeated key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `safe_search_category` (`category`,`blocked`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafeSearchCategoryEntity value) {
        stmt.bindString(1, value.getCategory());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; isCategoryBlocked
        // reverses this mapping.
        _tmp = value.getBlocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.updateAdapterOfSafeSearchCategoryEntity = new EntityDeletionOrUpdateAdapter<SafeSearchCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The category is bound as the new value and again in WHERE. An update therefore finds the
        // row by the entity's current category and can only change its blocked flag. An entity
        // with no stored category changes nothing and counts 0.
        return "UPDATE OR REPLACE `safe_search_category` SET `category` = ?,`blocked` = ? WHERE `category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafeSearchCategoryEntity value) {
        stmt.bindString(1, value.getCategory());
        final int _tmp;
        _tmp = value.getBlocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, value.getCategory());
      }
    };
    this.preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no parameters, so one compiled instance can be handed out by acquire
        // and reused across removeAll calls.
        final String _query = "DELETE FROM safe_search_category";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SafeSearchCategoryEntity item,
      final Continuation<? super Long> continuation) {
    // true asks Room to run the callable in its transaction context. The returned Object is either
    // the Long result or the coroutine suspension marker, following Kotlin's suspend calling
    // convention.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertionAdapterOfSafeSearchCategoryEntity.insertAndReturnId(item);
          // The transaction commits only if it is marked successful before endTransaction. If the
          // adapter throws, endTransaction in finally rolls the write back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertSync(final SafeSearchCategoryEntity item) {
    // Rejects a blocking call made from inside a suspending Room transaction, where waiting for
    // the connection could stall.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertionAdapterOfSafeSearchCategoryEntity.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<? extends SafeSearchCategoryEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any item fails none are kept; an
          // empty list commits nothing.
          insertionAdapterOfSafeSearchCategoryEntity.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertAllSync(final List<? extends SafeSearchCategoryEntity> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfSafeSearchCategoryEntity.insert(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object update(final SafeSearchCategoryEntity item,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows the UPDATE changed, which is 0 when no row has this
          // category.
          final int _total = updateAdapterOfSafeSearchCategoryEntity.handle(item);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends SafeSearchCategoryEntity> items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per entity and adds up the changed-row counts. For
          // example, three entities where one has no stored row give 2, if each category matches
          // one row.
          final int _total = updateAdapterOfSafeSearchCategoryEntity.handleMultiple(items);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public int updateSync(final SafeSearchCategoryEntity item) {
    // Same count as update, returned on the calling thread instead of through a coroutine.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final int _total = updateAdapterOfSafeSearchCategoryEntity.handle(item);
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
        // The shared statement is acquired before the transaction and released in the outer
        // finally. It therefore goes back for reuse even if the delete or the commit throws.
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
  public Object isCategoryBlocked(final String category,
      final Continuation<? super Boolean> continuation) {
    // The argument is bound as text and compared exactly, so its case and any surrounding spaces
    // must match the stored category.
    final String _sql = "SELECT blocked FROM safe_search_category WHERE category=?";
    // Pooled query object sized for one argument; it is released in the callable's finally and
    // must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    // Lets cancelling the calling coroutine abort a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, run without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          // Only the first row is read. No row means the category is unknown, and the result is
          // null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            final Boolean _tmp_1;
            // A NULL column also gives null, so there are three outcomes: true for any nonzero
            // value, false for 0, and null for a missing row or NULL. For example, a stored 1
            // gives true.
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
          // The cursor is closed and the statement returned to its pool even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // An empty list: no type converters are needed, since only strings and integers are bound.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
