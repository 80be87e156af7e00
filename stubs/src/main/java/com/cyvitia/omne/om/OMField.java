// Stand-in for the OMNE middleware client library: one field of a message, its id and its data.
package com.cyvitia.omne.om;

public class OMField
{
	private final int fieldId;
	private final OMDataItem data;

	public OMField(int fieldId, OMDataItem data)
	{
		this.fieldId = fieldId;
		this.data = data;
	}

	public int OMgetFieldId()
	{
		return fieldId;
	}

	public OMDataItem OMgetData()
	{
		return data;
	}
}
