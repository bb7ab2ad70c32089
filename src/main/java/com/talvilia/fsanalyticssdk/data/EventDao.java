/*
 * Declares the Event table operations that EventDao_Impl implements: insert, delete and update by
 * entity, plus queries that clear, list and count all rows.
 */
package com.talvilia.fsanalyticssdk.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface EventDao {
    /**
     * Returns the new row id.
     */
    @Insert
    long insertEvent(Event event);

    @Insert
    void insertEventList(List<Event> eventList);

    @Delete
    int deleteEvent(Event event);

    @Update
    int updateEvent(Event event);

    @Query("DELETE FROM Event")
    void deleteAll();

    @Query("SELECT * FROM Event")
    List<Event> getAllEvents();

    @Query("SELECT COUNT(*) FROM Event")
    int getAllCount();
}
