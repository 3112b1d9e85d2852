/*
 * Lazy list of the records that belong to a parent object. The first get or setElement runs query,
 * turns every row into a record with createElement and keeps the list. Later calls never query
 * again, so rows added to the provider afterwards do not appear.
 */
package fr.pcsoft.wdjava.core.poo.data;

import android.database.Cursor;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The records of a parent, filled on first use from the rows that query(parent) returns.
 */
public abstract class CursorCollection<P extends WDObjet, E extends CursorRecord<P>> extends WDObjet
{
	private final P m_parent;

	private ArrayList<E> m_elements;

	public CursorCollection(P parent)
	{
		m_parent = parent;
	}

	protected abstract Cursor query(P parent);

	public abstract Class<E> getElementClass();

	protected abstract E createElement(Cursor cur);

	public abstract int getTypeId();

	public abstract WDObjet newElement();

	private ArrayList<E> getElements()
	{
		if (m_elements == null)
		{
			m_elements = new ArrayList<>();
			Cursor cur = query(m_parent);
			// A null cursor leaves the list empty, and that empty list stays cached.
			if (cur != null)
			{
				try
				{
					while (cur.moveToNext())
					{
						m_elements.add(createElement(cur));
					}
				}
				finally
				{
					// Closed in finally, even when createElement throws.
					cur.close();
				}
			}
		}
		return m_elements;
	}

	public WDObjet get(int pos)
	{
		// Positions start at 0; an index out of range throws IndexOutOfBoundsException.
		return getElements().get(pos);
	}

	public void setElement(WDObjet poValeurInput, WDObjet poIndice)
	{
		E element = poValeurInput.checkType(getElementClass());
		if (element == null)
		{
			throw new IllegalArgumentException(poValeurInput.getClass().getSimpleName() + " n'est pas un "
					+ getElementClass().getSimpleName());
		}
		// Only replaces an existing position; the list never grows, so an index equal to the size
		// throws.
		getElements().set(poIndice.getInt(), element);
	}
}
