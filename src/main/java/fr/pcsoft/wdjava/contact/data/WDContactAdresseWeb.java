/*
 * Record kind for a contact's website rows, giving ContactTypedRecord the website MIME type and a
 * type mapping.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Website;

/**
 * A web address of a contact.
 */
public class WDContactAdresseWeb extends ContactTypedRecord
{
	public WDContactAdresseWeb()
	{
	}

	public WDContactAdresseWeb(Cursor cur)
	{
		super(cur);
	}

	@Override
	protected String getData()
	{
		return Website.CONTENT_ITEM_TYPE;
	}

	@Override
	protected int normalizeType(int typeUtil)
	{
		// Codes outside TYPE_CUSTOM to TYPE_OTHER, for example -1, become TYPE_OTHER.
		return typeUtil >= Website.TYPE_CUSTOM && typeUtil <= Website.TYPE_OTHER ? typeUtil : Website.TYPE_OTHER;
	}
}
