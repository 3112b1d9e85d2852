/*
 * Record kind for a contact's instant-messaging rows, giving ContactTypedRecord the Im MIME type
 * and a type mapping.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Im;

/**
 * An instant-messaging address of a contact.
 */
public class WDContactMessagerieInstantanee extends ContactTypedRecord
{
	public WDContactMessagerieInstantanee()
	{
	}

	public WDContactMessagerieInstantanee(Cursor cur)
	{
		super(cur);
	}

	@Override
	protected String getData()
	{
		return Im.CONTENT_ITEM_TYPE;
	}

	@Override
	protected int normalizeType(int typeUtil)
	{
		// Codes outside TYPE_CUSTOM to TYPE_OTHER, for example -1, become TYPE_OTHER.
		return typeUtil >= Im.TYPE_CUSTOM && typeUtil <= Im.TYPE_OTHER ? typeUtil : Im.TYPE_OTHER;
	}
}
