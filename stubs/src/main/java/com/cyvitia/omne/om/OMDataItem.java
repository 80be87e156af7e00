// Stand-in for the OMNE middleware client library: the data of one message field.
package com.cyvitia.omne.om;

import java.nio.charset.StandardCharsets;

public class OMDataItem
{
	private final String text;

	public OMDataItem(String text)
	{
		this.text = text;
	}

	public byte[] OMgetData()
	{
		return text.getBytes(StandardCharsets.UTF_8);
	}

	public String OMgetDataString()
	{
		return text;
	}
}
