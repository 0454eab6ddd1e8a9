/*
 * Implements AMTCategoryRuleDao over the Room table amt_category_rule, which holds a blocked flag
 * per category. Writes use a batch insert-or-replace adapter and two reusable statements, one that
 * sets the flag for a category and one that empties the table. Each write runs inside its own
 * transaction through CoroutinesRoom. isBlocked reads the first matching row and returns null when
 * there is no row or the value is NULL. From Java the four methods appear as suspend functions
 * that take a Continuation and return Object.
 */
package de.landavel.safes.kid.amt.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.landavel.safes.kid.amt.data.local.model.entity.AMTCategoryRuleEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AMTCategoryRuleDao_Impl implements AMTCategoryRuleDao {
  /**
   * The database owns the connection and transactions that every method here uses through
   * CoroutinesRoom.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AMTCategoryRuleEntity> __insertionAdapterOfAMTCategoryRuleEntity;

  /**
   * Shared statements are compiled once and reused; each acquire must be paired with a release,
   * which the finally blocks ensure.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlockStatus;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public AMTCategoryRuleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAMTCategoryRuleEntity = new EntityInsertionAdapter<AMTCategoryRuleEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds NULL instead of an id of 0, letting SQLite assign the id. OR REPLACE
        // deletes a conflicting row and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `amt_category_rule` (`id`,`category`,`blocked`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AMTCategoryRuleEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCategory());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; isBlocked reverses
        // this mapping.
        final int _tmp = entity.getBlocked() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfUpdateBlockStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE amt_category_rule SET blocked=? WHERE category=? ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM amt_category_rule";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<AMTCategoryRuleEntity> list,
      final Continuation<? super Unit> continuation) {
    // The true argument tells Room the callable runs a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row fails, endTransaction runs without
        // setTransactionSuccessful and rolls back the rows already inserted.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAMTCategoryRuleEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBlockStatus(final String category, final boolean blocked,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Arguments bind in SQL order: index 1 is the blocked flag and index 2 the category.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlockStatus.acquire();
        int _argIndex = 1;
        final int _tmp = blocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, category);
        try {
          __db.beginTransaction();
          try {
            // The result is the number of rows changed; 0 means no rule exists for the category,
            // because UPDATE never creates one.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the statement for reuse even when the update
          // throws.
          __preparedStmtOfUpdateBlockStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Every rule is deleted, and the affected row count is discarded.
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
    }, continuation);
  }

  @Override
  public Object isBlocked(final String category, final Continuation<? super Boolean> continuation) {
    final String _sql = "SELECT blocked FROM amt_category_rule WHERE category=? LIMIT 1";
    // Takes a pooled query with one bind slot, for the category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    // The cancellation signal lets the query stop if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // Because of LIMIT 1 only the first matching row is read; with duplicate categories,
          // which row comes first is not fixed by the query.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL blocked column is reported as null rather than false.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Any nonzero stored value counts as blocked: 1 gives true, 0 gives false.
              _result = _tmp != 0;
            }
          } else {
            // A category with no row also yields null, so callers must treat null as "no rule" and
            // keep it separate from false.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor and releasing the query in finally frees both even if reading
          // fails.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column is bound and read by hand as a long, string or
   * mapped boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
