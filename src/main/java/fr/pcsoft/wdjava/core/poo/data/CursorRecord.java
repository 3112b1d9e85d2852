/*
 * Base of records read from provider rows: it tracks the row id and whether an existing row
 * changed, and subclasses build the insert, update and delete operations.
 */
package fr.pcsoft.wdjava.core.poo.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A record read from a cursor row: id is the row's id, negative for a new record; modified tells
 * that an existing record was changed.
 */
public abstract class CursorRecord<P extends WDObjet> extends WDObjet
{
	protected long id = -1L;

	protected boolean modified;

	public CursorRecord()
	{
	}

	public CursorRecord(Cursor cur)
	{
		// Needs the _ID column; getColumnIndexOrThrow throws IllegalArgumentException when it is
		// missing.
		id = cur.getLong(cur.getColumnIndexOrThrow(BaseColumns._ID));
	}

	public abstract ContentProviderOperation.Builder buildInsert(long parentId);

	public abstract ContentProviderOperation.Builder buildUpdate();

	public abstract ContentProviderOperation.Builder buildDelete();

	public abstract WDObjet getType();

	public abstract void setType(int type);

	public abstract void release();

	protected void copyRecord(CursorRecord<P> record)
	{
		id = record.id;
		modified = record.modified;
	}

	public void razVariable()
	{
		// An existing row (id 0 or more) becomes modified; a new one (id -1) does not.
		modified = (id >= 0L);
	}
}
