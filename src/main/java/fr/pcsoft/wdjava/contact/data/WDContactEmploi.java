/*
 * Record kind for a contact's organization rows, giving ContactTypedRecord the organization MIME
 * type and a type mapping.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Organization;

/**
 * A job of a contact.
 */
public class WDContactEmploi extends ContactTypedRecord
{
	public WDContactEmploi()
	{
	}

	public WDContactEmploi(Cursor cur)
	{
		super(cur);
	}

	@Override
	protected String getData()
	{
		return Organization.CONTENT_ITEM_TYPE;
	}

	@Override
	protected int normalizeType(int typeUtil)
	{
		// Codes outside TYPE_CUSTOM to TYPE_OTHER, for example -1, become TYPE_OTHER.
		return typeUtil >= Organization.TYPE_CUSTOM && typeUtil <= Organization.TYPE_OTHER ? typeUtil : Organization.TYPE_OTHER;
	}
}
