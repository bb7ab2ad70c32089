/*
 * Maps one Event table row: JSON text, creation time, and an id that is assigned on insert when
 * left at 0.
 */
package com.talvilia.fsanalyticssdk.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Event {

    public String data;
    @PrimaryKey(autoGenerate = true)
    public long _id;
    public long created_at;
}
