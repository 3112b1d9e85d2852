/*
 * Holds a contact's instant-messaging entries, read through a cursor. query passes the parent
 * contact and six names from columnNames to WDContact.queryData. The CursorCollection base wraps
 * each resulting row in a WDContactMessagerieInstantanee via createElement. newElement yields an
 * empty entry with no row behind it, getElementClass names the element type, and getTypeId returns
 * 2018.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.data.CursorCollection;

public class ContactInstantMessagingCollection
		extends CursorCollection<WDContact, WDContactMessagerieInstantanee>
{
	/**
	 * @param o
	 *            WDObjet parent
	 */
	public ContactInstantMessagingCollection(WDContact o)
	{
		super(o);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#query(fr.pcsoft.wdjava.core.WDObjet) */
	@Override
	protected Cursor query(WDContact poParent)
	{
		// Six names in the order 1, 2, 0, 5, 4, 3 rather than array order; this is the order
		// queryData receives them in.
		return WDContact.queryData(
				poParent, columnNames[1], columnNames[2], columnNames[0], columnNames[5],
				columnNames[4], columnNames[3]);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#getElementClass() */
	@Override
	public Class<WDContactMessagerieInstantanee> getElementClass()
	{
		return WDContactMessagerieInstantanee.class;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#createElement(android.database.Cursor) */
	@Override
	protected WDContactMessagerieInstantanee createElement(Cursor cur)
	{
		// Builds the entry from the cursor's current row.
		return new WDContactMessagerieInstantanee(cur);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#getTypeId() */
	@Override
	public int getTypeId()
	{
		return 2018;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#newElement() */
	@Override
	public WDObjet newElement()
	{
		// Empty entry not tied to the cursor, used for values supplied by the caller.
		return new WDContactMessagerieInstantanee();
	}

	// Strings are stored XOR-encoded and decoded when the class is loaded.
	private static String decode(char[] chars)
	{
		int length = chars.length;
		// The key for each char depends on its index modulo 5, so the keys repeat every five
		// chars; the result is interned.
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 111;
					break;
				case 1:
					key = 8;
					break;
				case 2:
					key = 48;
					break;
				case 3:
					key = 68;
					break;
				default:
					key = 5;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		// A one-char input takes an extra XOR with the fifth key's value, here 5, before decoding.
		if (chars.length < 2)
		{
			chars[0] ^= 5;
		}
		return chars;
	}

	/**
	 * Six names filled once at class load; query refers to them only by index.
	 */
	private static final String[] columnNames = {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")) };
}
