/*
 * Adds nothing to OMStdOpenCloseCB; all of its behavior is inherited from that parent.
 */
package com.cyvitia.nestq.callbacks;

import com.cyvitia.omne.callbacks.OMStdOpenCloseCB;
import com.cyvitia.omne.om.OMException;

public class DDIntvFinishOpenCallBack extends OMStdOpenCloseCB
{

    public DDIntvFinishOpenCallBack() throws OMException
    {
    }

}
