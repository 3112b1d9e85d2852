/*
 * Record kind for a contact's e-mail rows: it gives ContactTypedRecord the e-mail MIME type and
 * brings type codes into range.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;

/**
 * An e-mail address of a contact.
 */
public class WDContactAdresseEmail extends ContactTypedRecord
{
	public WDContactAdresseEmail()
	{
	}

	public WDContactAdresseEmail(Cursor cur)
	{
		super(cur);
	}

	@Override
	protected String getData()
	{
		return Email.CONTENT_ITEM_TYPE;
	}

	@Override
	protected int normalizeType(int typeUtil)
	{
		// Codes from TYPE_CUSTOM to TYPE_MOBILE are kept; any other code, such as -1, becomes
		// TYPE_OTHER.
		return typeUtil >= Email.TYPE_CUSTOM && typeUtil <= Email.TYPE_MOBILE ? typeUtil : Email.TYPE_OTHER;
	}
}
