package com.cyvitia.nestq.classes;

/**
 * Used for Get All Client API
 */
public class Clients
{
    public String AccountId;
    public String AccountName;
    public String AccountType;
    
    public Clients()
    {
        AccountId = "--";
        AccountName = "--";
        AccountType = "--";
    }
}
