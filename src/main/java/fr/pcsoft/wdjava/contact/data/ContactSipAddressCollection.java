package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.data.CursorCollection;
import fr.pcsoft.wdjava.core.version.AndroidVersion;

/**
 * Holds a contact's SIP address entries, read through a cursor. query calls WDContact.queryData
 * with the parent contact and five names from columnNames, but only when the project is compatible
 * with Gingerbread; otherwise it returns null. createElement wraps each row in a
 * WDContactAdresseSIP. newElement gives an entry not tied to any row, getElementClass reports the
 * element type, and getTypeId returns 2016.
 */
public class ContactSipAddressCollection extends
		CursorCollection<WDContact, WDContactAdresseSIP>
{
	/**
	 * @param o
	 *            WDObjet parent
	 */
	public ContactSipAddressCollection(WDContact o)
	{
		super(o);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#query(fr.pcsoft.wdjava.core.WDObjet) */
	@Override
	protected Cursor query(WDContact poParent)
	{
		// SIP addresses are only read when the project is compatible with Gingerbread
		if (WDProjet.getInstance().isVersionCompatible(
				AndroidVersion.GINGERBREAD.getNumero()))
		{
			// The names go in the order 0, 4, 1, 3, 2, which is the order queryData receives them
			// in.
			return WDContact.queryData(
					poParent, columnNames[0], columnNames[4], columnNames[1],
					columnNames[3], columnNames[2]);
		}
		// Null stands for no cursor when the compatibility check fails, so no provider query runs
		// in that case.
		return null;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#getElementClass() */
	@Override
	public Class<WDContactAdresseSIP> getElementClass()
	{
		return WDContactAdresseSIP.class;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#createElement(android.database.Cursor) */
	@Override
	protected WDContactAdresseSIP createElement(Cursor cur)
	{
		// Builds the entry from the cursor's current row.
		return new WDContactAdresseSIP(cur);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#getTypeId() */
	@Override
	public int getTypeId()
	{
		return 2016;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#newElement() */
	@Override
	public WDObjet newElement()
	{
		// Empty entry for values supplied by the caller instead of the provider.
		return new WDContactAdresseSIP();
	}

	// Strings are stored XOR-encoded and decoded when the class is loaded.
	private static String decode(char[] chars)
	{
		int length = chars.length;
		// The key for each char is chosen by index modulo 5, and the result is interned so equal
		// names share one instance.
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 23;
					break;
				case 1:
					key = 117;
					break;
				case 2:
					key = 55;
					break;
				case 3:
					key = 122;
					break;
				default:
					key = 126;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		// A one-char input is XORed with the fifth key's value before decode runs.
		if (chars.length < 2)
		{
			chars[0] ^= 0x7e;
		}
		return chars;
	}

	/**
	 * Five names built at class load and read only by index in query.
	 */
	private static final String[] columnNames = {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")) };
}
