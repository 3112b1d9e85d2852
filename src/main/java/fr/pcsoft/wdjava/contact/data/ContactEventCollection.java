/*
 * Holds a contact's event entries, read through a cursor. query hands WDContact.queryData the
 * parent contact and five names from columnNames. The CursorCollection base wraps each returned
 * row in a WDContactEvenement through createElement. newElement gives a blank entry that is not
 * backed by a row, getElementClass reports the element class, and getTypeId returns 2019.
 */
package fr.pcsoft.wdjava.contact.data;

import android.database.Cursor;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.data.CursorCollection;

public class ContactEventCollection extends
		CursorCollection<WDContact, WDContactEvenement>
{
	/**
	 * @param o
	 *            WDObjet parent
	 */
	public ContactEventCollection(WDContact o)
	{
		super(o);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#query(fr.pcsoft.wdjava.core.WDObjet) */
	@Override
	protected Cursor query(WDContact poParent)
	{
		// Argument order (indexes 2, 4, 1, 0, 3) is what queryData receives and differs from the
		// array order; changing either one changes the query.
		return WDContact.queryData(poParent, columnNames[2], columnNames[4], columnNames[1], columnNames[0], columnNames[3]);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#getElementClass() */
	@Override
	public Class<WDContactEvenement> getElementClass()
	{
		return WDContactEvenement.class;
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#createElement(android.database.Cursor) */
	@Override
	protected WDContactEvenement createElement(Cursor cur)
	{
		// Reads the cursor's current row into a new entry.
		return new WDContactEvenement(cur);
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#newElement() */
	@Override
	public WDObjet newElement()
	{
		// Blank entry for values set by the caller rather than read from the provider.
		return new WDContactEvenement();
	}

	/* (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.core.poo.data.CursorCollection#getTypeId() */
	@Override
	public int getTypeId()
	{
		return 2019;
	}

	// Strings are stored XOR-encoded and decoded when the class is loaded.
	private static String decode(char[] chars)
	{
		int length = chars.length;
		// Keys cycle over five positions by index modulo 5; interning makes equal results share
		// one instance.
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
				case 0:
					key = 85;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 39;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();
		// A one-char input is first XORed with the fifth key's value, so decode leaves it XORed
		// with two keys.
		if (chars.length < 2)
		{
			chars[0] ^= 0x27;
		}
		return chars;
	}

	/**
	 * Filled at class load and read only by index in query.
	 */
	private static final String[] columnNames = {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")) };
}
