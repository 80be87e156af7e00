// Stand-in for the OMNE middleware client library: a message of (field id, text value) fields
// kept in arrival order, with a cursor for walking them.
package com.cyvitia.omne.om;

import java.util.ArrayList;
import java.util.List;

public class OMNM
{
	private final List<OMField> fields = new ArrayList<OMField>();
	private int cursor = 0;

	public void OMaddDataString(int fieldId, String value)
	{
		fields.add(new OMField(fieldId, new OMDataItem(value)));
	}

	/** Starts a walk over the fields; null when the message is empty. */
	public OMField OMgetFirstField()
	{
		cursor = 0;
		return OMgetNextField();
	}

	/** The field after the last one returned; null at the end. */
	public OMField OMgetNextField()
	{
		return cursor < fields.size() ? fields.get(cursor++) : null;
	}

	public int OMgetFieldCount(int fieldId)
	{
		int count = 0;
		for (OMField field : fields)
		{
			if (field.OMgetFieldId() == fieldId)
			{
				count++;
			}
		}
		return count;
	}

	/** The data of the index-th field with this id (from 0); null when there is none. */
	public OMDataItem OMgetDataItem(int fieldId, int index)
	{
		for (OMField field : fields)
		{
			if (field.OMgetFieldId() == fieldId && index-- == 0)
			{
				return field.OMgetData();
			}
		}
		return null;
	}

	public String OMgetDataString(int fieldId, int index)
	{
		OMDataItem item = OMgetDataItem(fieldId, index);
		return item == null ? null : item.OMgetDataString();
	}

	/** Appends each field as "id=value" on a line of its own. */
	public void OMdump(StringBuffer buffer)
	{
		for (OMField field : fields)
		{
			buffer.append(field.OMgetFieldId()).append('=').append(field.OMgetData().OMgetDataString()).append('\n');
		}
	}
}
