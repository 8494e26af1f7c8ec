/*
 * Stores, deletes and watches recent-call records in the recent_calls SQLite table through Room.
 * The constructor builds one insert adapter and one delete adapter on the shared RoomDatabase.
 * insert and delete each run their adapter inside a transaction of their own. listOfRecentCalls
 * returns LiveData that reruns its SELECT whenever the invalidation tracker reports a change to
 * recent_calls, so writes made through insert or delete reach its observers without further calls.
 * On write, columns come from RecentCall's getters; on read, they go back through its setters.
 */
package com.dratavan.app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dratavan.app.models.RecentCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentCallDAO_Impl implements RecentCallDAO {
  // The two adapters and the query all run on this database. Writes must go through it so that its
  // invalidation tracker refreshes the LiveData from listOfRecentCalls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentCall> __insertionAdapterOfRecentCall;

  private final EntityDeletionOrUpdateAdapter<RecentCall> __deletionAdapterOfRecentCall;

  public RecentCallDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentCall = new EntityInsertionAdapter<RecentCall>(__db) {
      @Override
      public String createQuery() {
        // `INSERT OR REPLACE` replaces a stored row with the same id, as the DAO's REPLACE
        // strategy declares. `nullif(?, 0)` turns an id of 0 into NULL, and SQLite then assigns
        // the key itself.
        return "INSERT OR REPLACE INTO `recent_calls` (`_id`,`caller_id`,`contact_name`,`contact_number`,`contact_image`,`date_time`,`call_duration`,`call_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCall value) {
        // An id of 0 marks a new call. Any other value is written as given and replaces the row
        // with that id.
        stmt.bindLong(1, value.getId());
        // Bind positions 1 to 8 follow the column order in createQuery, so a column added to one
        // must be added to the other at the same position.
        stmt.bindLong(2, value.getCallerId());
        // Each nullable String field is bound as SQL NULL instead of through bindString. The read
        // path in listOfRecentCalls undoes this with isNull checks, so a null field survives the
        // round trip as null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getContactNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactNumber());
        }
        if (value.getImg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg());
        }
        if (value.getLastCall() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastCall());
        }
        if (value.getCallDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCallDuration());
        }
        if (value.getCallStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCallStatus());
        }
      }
    };
    // Matches on _id alone, so the other fields of the RecentCall passed in play no part. An id
    // with no stored row deletes nothing.
    this.__deletionAdapterOfRecentCall = new EntityDeletionOrUpdateAdapter<RecentCall>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recent_calls` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCall value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final RecentCall recentCall) {
    // Room checks here that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentCall.insert(recentCall);
      // If insert throws, this line is skipped and endTransaction in the finally block rolls the
      // write back. Without this line, even a successful insert would be undone.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentCall recentCall) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row whose _id equals recentCall's id. Zero matching rows is not an
      // error.
      __deletionAdapterOfRecentCall.handle(recentCall);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecentCall>> listOfRecentCalls() {
    // Every row appears in the list. The highest id comes first, which
    // puts the latest insert on top when ids are auto-assigned.
    final String _sql = "SELECT * FROM recent_calls ORDER BY _id DESC";
    // The query takes no arguments, hence the count of 0. The same statement is reused each time
    // the callable below reruns, so it is released only in finalize and not after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes recent_calls, and false means the query does not run inside a
    // transaction. The callable runs while the LiveData is active and again after each
    // invalidation of that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recent_calls"}, false, new Callable<List<RecentCall>>() {
      @Override
      public List<RecentCall> call() throws Exception {
        // Each run opens a fresh cursor, and the finally block closes it even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so the column order of SELECT * does not
          // matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "caller_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_number");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_image");
          final int _cursorIndexOfLastCall = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
          final int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "call_duration");
          final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "call_status");
          // Sized from the row count. An empty table yields an empty list, not null.
          final List<RecentCall> _result = new ArrayList<RecentCall>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentCall _item;
            _item = new RecentCall();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCallerId;
            _tmpCallerId = _cursor.getInt(_cursorIndexOfCallerId);
            _item.setCallerId(_tmpCallerId);
            final String _tmpName;
            // The isNull check comes first so that a stored NULL becomes a null field rather than
            // whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpContactNumber;
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _tmpContactNumber = null;
            } else {
              _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            }
            _item.setContactNumber(_tmpContactNumber);
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            _item.setImg(_tmpImg);
            final String _tmpLastCall;
            if (_cursor.isNull(_cursorIndexOfLastCall)) {
              _tmpLastCall = null;
            } else {
              _tmpLastCall = _cursor.getString(_cursorIndexOfLastCall);
            }
            _item.setLastCall(_tmpLastCall);
            final String _tmpCallDuration;
            if (_cursor.isNull(_cursorIndexOfCallDuration)) {
              _tmpCallDuration = null;
            } else {
              _tmpCallDuration = _cursor.getString(_cursorIndexOfCallDuration);
            }
            _item.setCallDuration(_tmpCallDuration);
            final String _tmpCallStatus;
            if (_cursor.isNull(_cursorIndexOfCallStatus)) {
              _tmpCallStatus = null;
            } else {
              _tmpCallStatus = _cursor.getString(_cursorIndexOfCallStatus);
            }
            _item.setCallStatus(_tmpCallStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool only when this callable is
        // garbage-collected, because the LiveData may rerun the query at any time until then.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list, because every column maps straight to an int or String field.
    return Collections.emptyList();
  }
}
