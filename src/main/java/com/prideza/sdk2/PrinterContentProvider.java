/*
 * When the system creates this Android content provider, its application context is saved in a
 * static field; every data method returns 0 or null.
 */
package com.prideza.sdk2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class PrinterContentProvider extends ContentProvider {
	/**
	 * Stays null until the system has called onCreate.
	 */
	public static Context context;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		// Keep the application context for SDK-wide use
		context = getContext().getApplicationContext();
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
						String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

}
