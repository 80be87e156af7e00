// Stand-in for the OMNE middleware client library: the callback that the middleware hands each
// message to that no other handler takes.
package com.cyvitia.omne.callbacks;

import com.cyvitia.omne.om.OMException;
import com.cyvitia.omne.om.OMNM;

public abstract class standard_admin_callback
{
	public abstract void OMhandleElse(String callbackName, OMNM message, Object callbackData) throws OMException;
}
