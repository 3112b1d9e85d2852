/*
 * Record kind for a contact's event rows, giving ContactTypedRecord the event MIME type and a type
 * mapping.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Event;

/**
 * An event of a contact.
 */
public class WDContactEvenement extends ContactTypedRecord
{
	public WDContactEvenement()
	{
	}

	public WDContactEvenement(Cursor cur)
	{
		super(cur);
	}

	@Override
	protected String getData()
	{
		return Event.CONTENT_ITEM_TYPE;
	}

	@Override
	protected int normalizeType(int typeUtil)
	{
		// TYPE_BIRTHDAY is the upper bound kept here; codes outside the range, such as -1, become
		// TYPE_OTHER.
		return typeUtil >= Event.TYPE_CUSTOM && typeUtil <= Event.TYPE_BIRTHDAY ? typeUtil : Event.TYPE_OTHER;
	}
}
