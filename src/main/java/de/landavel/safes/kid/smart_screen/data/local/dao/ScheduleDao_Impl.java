/*
 * Reads and writes three Room tables, schedule, schedule_day_rule and schedule_day_time, that
 * together describe which time windows apply on which day. Insert methods upsert one row or a list
 * inside a write transaction, and remove methods empty a whole table. The queries join a time row
 * to its day rule by schedule id and day, and that rule to its schedule by id. Each suspending
 * method runs a Callable through CoroutinesRoom.execute with the caller's Continuation. schedule()
 * instead returns a Flow that re-runs when the schedule table changes. Booleans are stored as 1 or
 * 0 and read back as nonzero.
 */
package de.landavel.safes.kid.smart_screen.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleDayEntity;
import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleDayTimeEntity;
import de.landavel.safes.kid.smart_screen.data.local.model.ScheduleEntity;
import de.landavel.safes.kid.smart_screen.data.local.model.TodayScheduleRuleDetail;
import de.landavel.safes.kid.smart_screen.domain.model.TimeRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ScheduleDao_Impl implements ScheduleDao {
  /**
   * All adapters, shared statements and queries below run against this database and its
   * transactions.
   */
  private final RoomDatabase db;

  /**
   * Each insertion adapter holds its SQL and binding logic and is reused by both the single-item
   * and the list insert methods.
   */
  private final EntityInsertionAdapter<ScheduleEntity> insertionAdapterOfScheduleEntity;

  private final EntityInsertionAdapter<ScheduleDayEntity> insertionAdapterOfScheduleDayEntity;

  private final EntityInsertionAdapter<ScheduleDayTimeEntity> insertionAdapterOfScheduleDayTimeEntity;

  /**
   * Each shared delete statement is acquired per call and must be released afterwards so the
   * statement can be reused.
   */
  private final SharedSQLiteStatement preparedStmtOfRemoveSchedule;

  private final SharedSQLiteStatement preparedStmtOfRemoveScheduleDay;

  private final SharedSQLiteStatement preparedStmtOfRemoveScheduleTime;

  public ScheduleDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfScheduleEntity = new EntityInsertionAdapter<ScheduleEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an entity whose id already exists overwrites the stored row, so this
        // insert doubles as an update; the bind positions follow the column list.
        return "INSERT OR REPLACE INTO `schedule` (`id`,`name`,`enabled`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ScheduleEntity entity) {
        statement.bindString(1, entity.getId());
        // name is the only nullable schedule column here and is bound as SQL NULL when absent.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // enabled is stored as 1 or 0, and schedule() reads it back as true for any nonzero value.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.insertionAdapterOfScheduleDayEntity = new EntityInsertionAdapter<ScheduleDayEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `schedule_day_rule` (`id`,`schedule_id`,`day`,`enabled`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ScheduleDayEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getScheduleId());
        statement.bindString(3, entity.getDay());
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.insertionAdapterOfScheduleDayTimeEntity = new EntityInsertionAdapter<ScheduleDayTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds an entity id of 0 as NULL. Any other id is written as given and
        // replaces an existing row with that id.
        return "INSERT OR REPLACE INTO `schedule_day_time` (`id`,`day`,`schedule_id`,`start_time`,`end_time`,`is_paused`,`paused_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ScheduleDayTimeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getDay());
        statement.bindString(3, entity.getScheduleId());
        statement.bindString(4, entity.getStartTime());
        statement.bindString(5, entity.getEndTime());
        final int _tmp = entity.isPaused() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // A null pausedDate is stored as NULL, which the active-rule queries treat as never
        // matching their date comparison.
        if (entity.getPausedDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPausedDate());
        }
      }
    };
    this.preparedStmtOfRemoveSchedule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This DELETE has no WHERE clause, so it removes every schedule row; the other two delete
        // statements do the same for their tables.
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
    this.preparedStmtOfRemoveScheduleDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_day_rule";
        return _query;
      }
    };
    this.preparedStmtOfRemoveScheduleTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule_day_time";
        return _query;
      }
    };
  }

  @Override
  public Object insertSchedule(final ScheduleEntity item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the write back.
        db.beginTransaction();
        try {
          insertionAdapterOfScheduleEntity.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertScheduleDay(final ScheduleDayEntity item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfScheduleDayEntity.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertScheduleDays(final List<ScheduleDayEntity> item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction. If one item fails, none of the list is
          // kept.
          insertionAdapterOfScheduleDayEntity.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertScheduleDayTime(final ScheduleDayTimeEntity item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfScheduleDayTimeEntity.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertScheduleDayTimes(final List<ScheduleDayTimeEntity> item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfScheduleDayTimeEntity.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeSchedule(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it returns to the shared pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfRemoveSchedule.acquire();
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
          preparedStmtOfRemoveSchedule.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeScheduleDay(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfRemoveScheduleDay.acquire();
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
          preparedStmtOfRemoveScheduleDay.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeScheduleTime(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfRemoveScheduleTime.acquire();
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
          preparedStmtOfRemoveScheduleTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<ScheduleEntity> schedule() {
    final String _sql = "SELECT * FROM schedule";
    // This query has no arguments, so it takes 0 bind slots. The one statement is reused by every
    // re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the schedule table is observed, so changes to day rules or times do not make this Flow
    // emit again.
    return CoroutinesRoom.createFlow(db, false, new String[] {"schedule"}, new Callable<ScheduleEntity>() {
      @Override
      public ScheduleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final ScheduleEntity _result;
          // Only the first row is read. An empty table makes the Flow emit null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            _result = new ScheduleEntity(_tmpId,_tmpName,_tmpEnabled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released after each run, because the Flow may re-run it; it is
      // released only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getScheduleActiveTimeRulesForDay(final String currentDay, final String currentDate,
      final Continuation<? super List<TimeRule>> continuation) {
    // Returns the start and end of each time row for currentDay whose schedule and day rule are
    // both enabled. Paused rows are kept only when paused_date differs from currentDate, so a
    // pause hides a row only on the date it was set. A paused row with NULL paused_date is
    // dropped, because a comparison with NULL is never true.
    final String _sql =     "\n" +
            "  SELECT sdt.start_time AS startTime,sdt.end_time AS endTime FROM schedule_day_time sdt\n" +
            "INNER JOIN schedule_day_rule sd ON sdt.schedule_id = sd.schedule_id AND sdt.day = sd.day\n" +
            "INNER JOIN schedule s ON sd.schedule_id = s.id\n" +
            "WHERE s.enabled = 1\n" +
            "  AND sd.enabled = 1\n" +
            "   AND sdt.day = ? \n" +
            "  AND (sdt.is_paused = 0 OR(sdt.is_paused = 1 AND sdt.paused_date != ?))\n" +
            "    ";
    // 2 is the number of ? placeholders. They are bound in SQL order: day first, then date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, currentDay);
    _argIndex = 2;
    _statement.bindString(_argIndex, currentDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction. The cancellation signal lets the running
    // query stop when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<TimeRule>>() {
      @Override
      public List<TimeRule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The list is presized from the row count. No matching rows yields an empty list, not
          // null.
          final List<TimeRule> _result = new ArrayList<TimeRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimeRule _item;
            final String _tmpStartTime;
            // Columns are read by position: 0 is startTime and 1 is endTime, matching the SELECT
            // order.
            _tmpStartTime = _cursor.getString(0);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(1);
            _item = new TimeRule(_tmpStartTime,_tmpEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after a single run, since this query is not observed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTodaySchedule(final String currentDay,
      final Continuation<? super List<TodayScheduleRuleDetail>> continuation) {
    // Returns one detail row per time row of currentDay, with no filtering on enabled or paused,
    // and leaves those decisions to the caller through the flags. The day condition sits in the ON
    // clause of the last INNER JOIN, which filters the rows just as a WHERE clause would.
    final String _sql =     "\n" +
            "  SELECT s.name AS scheduleName,s.enabled AS scheduleEnabled,sd.enabled AS scheduleDayEnabled, sdt.is_paused AS todayIsPaused,sdt.paused_date AS pausedDate,sdt.end_time AS endsIn,sdt.start_time AS startsIn  FROM schedule_day_time sdt\n" +
            "INNER JOIN schedule_day_rule sd ON sdt.schedule_id = sd.schedule_id AND sdt.day = sd.day\n" +
            "INNER JOIN schedule s ON sd.schedule_id = s.id\n" +
            "   AND sdt.day = ? \n" +
            "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, currentDay);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<TodayScheduleRuleDetail>>() {
      @Override
      public List<TodayScheduleRuleDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<TodayScheduleRuleDetail> _result = new ArrayList<TodayScheduleRuleDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TodayScheduleRuleDetail _item;
            final String _tmpScheduleName;
            // The position mapping follows the SELECT: 0 name, 1 schedule enabled, 2 day enabled,
            // 3 paused, 4 paused date, 5 end_time as endsIn, 6 start_time as startsIn.
            if (_cursor.isNull(0)) {
              _tmpScheduleName = null;
            } else {
              _tmpScheduleName = _cursor.getString(0);
            }
            final boolean _tmpScheduleEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpScheduleEnabled = _tmp != 0;
            final boolean _tmpScheduleDayEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(2);
            _tmpScheduleDayEnabled = _tmp_1 != 0;
            final boolean _tmpTodayIsPaused;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(3);
            _tmpTodayIsPaused = _tmp_2 != 0;
            final String _tmpPausedDate;
            if (_cursor.isNull(4)) {
              _tmpPausedDate = null;
            } else {
              _tmpPausedDate = _cursor.getString(4);
            }
            final String _tmpEndsIn;
            _tmpEndsIn = _cursor.getString(5);
            final String _tmpStartsIn;
            _tmpStartsIn = _cursor.getString(6);
            // endsIn comes before startsIn here, matching both the SELECT order and the
            // constructor's parameter order.
            _item = new TodayScheduleRuleDetail(_tmpScheduleName,_tmpScheduleEnabled,_tmpScheduleDayEnabled,_tmpTodayIsPaused,_tmpPausedDate,_tmpEndsIn,_tmpStartsIn);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findNextAvailableScheduleStartTime(final String currentDay,
      final String currentTime, final String currentDate,
      final Continuation<? super String> continuation) {
    // Finds the earliest start_time later than currentTime among today's enabled, unpaused rows.
    // Times are compared and ordered as text, so this works only when every time has the same
    // fixed-width format. For example, '08:30' < '10:00' holds, but '8:30' would sort after
    // '10:00'. The filter uses a strict greater-than, so a window starting exactly at currentTime
    // is not returned.
    final String _sql =     "\n" +
            "            SELECT sdt.start_time AS startTime FROM schedule_day_time sdt\n" +
            "INNER JOIN schedule_day_rule sd ON sdt.schedule_id = sd.schedule_id AND sdt.day = sd.day\n" +
            "INNER JOIN schedule s ON sd.schedule_id = s.id\n" +
            "        WHERE s.enabled = 1 \n" +
            "          AND sd.enabled = 1 \n" +
            "          AND sdt.day = ? \n" +
            "          AND (sdt.is_paused = 0 OR (sdt.is_paused = 1 AND sdt.paused_date != ?))\n" +
            "          AND sdt.start_time > ?\n" +
            "           ORDER BY sdt.start_time ASC \n" +
            "            LIMIT 1\n" +
            "";
    // The three placeholders appear in SQL order as day, date and time. That is why currentTime,
    // the second parameter, is bound third.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, currentDay);
    _argIndex = 2;
    _statement.bindString(_argIndex, currentDate);
    _argIndex = 3;
    _statement.bindString(_argIndex, currentTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // No matching row returns null, meaning no later window starts today.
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
    }, continuation);
  }

  /**
   * No type converters are needed, because every column is mapped by hand, with booleans as
   * integers and everything else as strings or longs.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
