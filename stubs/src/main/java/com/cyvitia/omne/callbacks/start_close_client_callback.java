// Stand-in for the OMNE middleware client library: the base of a callback run when a client
// starts or closes; it does nothing here.
package com.cyvitia.omne.callbacks;

public class start_close_client_callback
{
}
