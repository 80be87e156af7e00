// Stand-in for the OMNE middleware client library: the page that the middleware runs for each
// message mapped to it.
package com.cyvitia.omne.om;

public abstract class OMPage
{
	public abstract void OMrunPage(OMNEVerse verse, String subverseName, OMNM message, OMMessage header, String options) throws OMException;
}
