/*
 * Readers of the cursor's current row that never throw for a missing column.
 */
package fr.pcsoft.wdjava.database.cursor;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by name: 0 or "" when the column is absent or null.
 */
public final class CursorReader
{
	private CursorReader()
	{
	}

	public static int readInt(Cursor cur, String sColonne)
	{
		int nIndex = cur.getColumnIndex(sColonne);
		// getColumnIndex returns -1 for an unknown column, which gives 0 here instead of an
		// exception.
		return nIndex < 0 || cur.isNull(nIndex) ? 0 : cur.getInt(nIndex);
	}

	public static String readString(Cursor cur, String sColonne)
	{
		int nIndex = cur.getColumnIndex(sColonne);
		return nIndex < 0 || cur.isNull(nIndex) ? "" : cur.getString(nIndex);
	}
}
