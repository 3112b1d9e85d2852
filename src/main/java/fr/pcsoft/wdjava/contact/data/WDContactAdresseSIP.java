/*
 * Record kind for a contact's SIP address rows, giving ContactTypedRecord the SIP MIME type and a
 * type mapping.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.SipAddress;

/**
 * A SIP address of a contact.
 */
public class WDContactAdresseSIP extends ContactTypedRecord
{
	public WDContactAdresseSIP()
	{
	}

	public WDContactAdresseSIP(Cursor cur)
	{
		super(cur);
	}

	@Override
	protected String getData()
	{
		return SipAddress.CONTENT_ITEM_TYPE;
	}

	@Override
	protected int normalizeType(int typeUtil)
	{
		// Codes outside TYPE_CUSTOM to TYPE_OTHER, for example -1, become TYPE_OTHER.
		return typeUtil >= SipAddress.TYPE_CUSTOM && typeUtil <= SipAddress.TYPE_OTHER ? typeUtil : SipAddress.TYPE_OTHER;
	}
}
