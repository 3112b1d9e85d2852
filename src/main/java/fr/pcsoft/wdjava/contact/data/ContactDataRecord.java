/*
 * Base record for one row of the contacts data table, created from a cursor or empty, that turns
 * itself into ContentProviderOperation builders against ContactsContract.Data. Subclasses supply
 * the row payload through getData(). Insert writes that payload together with the raw contact id.
 * Update and delete select the row by its id and are produced only when id is non-negative. The
 * column names used in every builder come from the static columnNames table, filled when the class
 * loads.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.poo.data.CursorRecord;

public abstract class ContactDataRecord extends
		CursorRecord<WDContact>
{
	public ContactDataRecord()
	{
	}

	public ContactDataRecord(Cursor cur)
	{
		super(cur);
	}

	/**
	 * Payload written under columnNames[1] by buildInsert; each subclass decides what it holds.
	 */
	protected abstract String getData();

	/**
	 * {@inheritDoc}
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorRecord#buildInsert(long)
	 */
	@Override
	public ContentProviderOperation.Builder buildInsert(long rawContactId)
	{
		// The raw contact id goes under columnNames[0] and getData() under columnNames[1];
		// subclasses chain further withValue calls onto this builder.
		return ContentProviderOperation
				.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValue(columnNames[0], rawContactId)
				.withValue(columnNames[1], getData());
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorRecord#buildUpdate()
	 */
	@Override
	public ContentProviderOperation.Builder buildUpdate()
	{
		// A negative id marks a record never read from the provider, so there is no row to update
		// and null is returned instead of a builder.
		if (id >= 0L)
		{
			return ContentProviderOperation
					.newUpdate(ContactsContract.Data.CONTENT_URI)
					.withSelection(columnNames[2],
							new String[] { String.valueOf(id) });
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorRecord#buildDelete()
	 */
	@Override
	public ContentProviderOperation.Builder buildDelete()
	{
		// Same rule as buildUpdate: a negative id yields null rather than a delete builder, and
		// otherwise the selection on columnNames[2] is bound to the id.
		return id < 0L ? null : ContentProviderOperation.newDelete(
				ContactsContract.Data.CONTENT_URI).withSelection(
				columnNames[2], new String[] { String.valueOf(id) });
	}

	// Strings are stored XOR-encoded and decoded when the class is loaded.
	private static String decode(char[] chars)
	{
		int length = chars.length;
		// Each char is XORed with one of five keys picked by its index modulo 5, so the keys
		// repeat every five characters; interning lets equal names share one String instance.
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 57;
					break;
				case 1:
					key = 78;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 51;
					break;
				default:
					key = 94;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		// A one-char input gets an extra XOR with the same value as the fifth key, so it ends up
		// XORed with both the fifth and the first key.
		if (chars.length < 2)
		{
			chars[0] ^= 0x5e;
		}
		return chars;
	}

	/**
	 * Static and final, built once at class load; the methods above refer to entries only by
	 * index, so the order of this array must stay as it is.
	 */
	private static final String[] columnNames = {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")) };
}
