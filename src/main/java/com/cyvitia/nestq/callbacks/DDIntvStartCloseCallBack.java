/*
 * Adds nothing to start_close_client_callback; all of its behavior, construction included, comes
 * from that parent.
 */
package com.cyvitia.nestq.callbacks;

import com.cyvitia.omne.callbacks.start_close_client_callback;
import com.cyvitia.omne.om.OMException;

public class DDIntvStartCloseCallBack extends start_close_client_callback
{
    public DDIntvStartCloseCallBack() throws OMException
    {
    }

}
