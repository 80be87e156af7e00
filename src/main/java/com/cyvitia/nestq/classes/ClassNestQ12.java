package com.cyvitia.nestq.classes;

import com.cyvitia.nestq.resources.SharedResources;

import java.lang.reflect.Method;

/**
 * Forwards each call by reflection to an instance of a loaded class. Every call looks up a public
 * method by its funcN name and exact parameter types, and discards the return value. Any failure,
 * including an exception thrown by the target, is logged and swallowed, so callers get no result
 * or error back.
 */
public class ClassNestQ12
{
    // object of implemented class
    private Class implClass;
    private Object implInstance;
    private Class hostClass;

    /**
     * Constructor
     * @param classes Array of classes which are to be loaded
     */
    public ClassNestQ12(Class[] classes, NestClient client)
    {
        // Any failure here is only logged, and every later call then fails and is logged the same
        // way.
        implClass = null;
        implInstance = null;
        hostClass = null;

        // classes needs at least two entries: index 0 is passed on as the host class and index 1
        // is instantiated. These reads sit outside the try, so a shorter array throws from the
        // constructor.
        hostClass = classes[0];
        implClass = classes[1];

        try
        {
            // the implementation is instantiated and handed the client and the host class
            implInstance = implClass.newInstance();

            // func1 must take exactly (NestClient, Class). It receives the client and host class
            // before any other method can be called on this object.
            Method method = implClass.getMethod("func1", new Class[]
            {
                NestClient.class, Class.class
            });

            method.invoke(implInstance, new Object[]
            {
                client, hostClass
            });

        }
        catch (Exception e)
        {
            SharedResources.WriteToLog("Problem in loading classes" + "\n" + e.toString());
        }
    }

    /**
     * Method to connect a NestServer
     */
    public final void login(Object client, String userName, String password)
    {
        // Requires func3(Object, String, String). The user name and password are passed through as
        // given.
        try
        {
            Method method = implClass.getMethod("func3", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, userName, password
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog("login:" + "\n" + e.toString());
        }
    }

    /**
     * Forwards to func2 with address and port as strings. A failure is logged with the same prefix
     * as login.
     */
    public final void reconnect(Object client, String address, String port)
    {
        try
        {
            Method method = implClass.getMethod("func2", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, address, port
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog("login:" + "\n" + e.toString());
        }
    }

    public final void disconnect(Object client)
    {
        try
        {
            // Forwards to func4 with the client only.
            Method method = implClass.getMethod("func4", new Class[]
            {
                Object.class
            });
            method.invoke(implInstance, new Object[]
            {
                client
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Method to request subscribe data for perticular instrument symbol.
     */
    public final void subscribe(Object client, String instrumentToken, String includesLTP)
    {
        // Forwards to func5. The LTP flag is passed as a string, not a boolean.
        try
        {
            Method method = implClass.getMethod("func5", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, instrumentToken, includesLTP
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Method to request unsubscribe data for perticular instrument symbol.
     */
    public final void unsubscribe(Object client, String addressOfShareMemoryObject)
    {
        try
        {
            // Forwards to func6 with the shared memory object address as a string.
            Method method = implClass.getMethod("func6", new Class[]
            {
                Object.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, addressOfShareMemoryObject
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void notifyUser(Object client, String instrumentToken, String userMsg)
    {
        try
        {
            Method method = implClass.getMethod("func7", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, instrumentToken, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Method to place an standard order at NestServer
     */
    public final void placeOrderStrings(Object client, String orderID, String stLongStockCode, String stCompanyName, String lQty)
    {
        // Forwards to func8. The quantity is passed as a string and is not parsed here.
        try
        {
            Method method = implClass.getMethod("func8", new Class[]
            {
                Object.class, String.class, String.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, orderID, stLongStockCode, stCompanyName, lQty
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Method to modify a order
     * @param modOrderParams the modify order parameters
     */
    public final void modifyOrder(Object client, ModOrderParams modOrderParams)
    {
        try
        {
            // getMethod matches parameter types exactly, so the target's func9 must declare
            // ModOrderParams itself, not a supertype.
            Method method = implClass.getMethod("func9", new Class[]
            {
                Object.class, ModOrderParams.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, modOrderParams
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Method to cancel a order
     */
    public final void cancelOrder(Object client, String sNestOrdNo, String sOrgStockCode)
    {
        try
        {
            // Forwards to func10 with the order number and stock code.
            Method method = implClass.getMethod("func10", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, sNestOrdNo, sOrgStockCode
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void newOrder(Object client, OrderParams placeOrderParams)
    {
        try
        {
            // The target's func11 must declare OrderParams exactly.
            Method method = implClass.getMethod("func11", new Class[]
            {
                Object.class, OrderParams.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, placeOrderParams
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void newMultiLegOrder(Object client, MultiLegParams multiLegParams, OrderParams orderParams)
    {
        try
        {
            // func12 must take the multi-leg parameters before the order parameters.
            Method method = implClass.getMethod("func12", new Class[]
            {
                Object.class, MultiLegParams.class, OrderParams.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, multiLegParams, orderParams
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void placeOrderDetails(Object client, String guiOrderId, String stLongStockCode, String stCompanyName, String lQty, String password)
    {
        try
        {
            // Forwards to func16. The password is passed through as given.
            Method method = implClass.getMethod("func16", new Class[]
            {
                Object.class, String.class, String.class, String.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, guiOrderId, stLongStockCode, stCompanyName, lQty, password
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void amendOrder(Object client, String sGuiOrdId, String sStockCode, String sTrdSymbol, String sLimitPrice, String sTrgPrice)
    {
        try
        {
            // Forwards to func17. Limit and trigger prices are passed as strings and are not
            // parsed here.
            Method method = implClass.getMethod("func17", new Class[]
            {
                Object.class, String.class, String.class, String.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, sGuiOrdId, sStockCode, sTrdSymbol, sLimitPrice, sTrgPrice
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void cancelOrderById(Object client, String guiOrdId, String UserID)
    {
        try
        {
            // Forwards to func18 with the order id and user id.
            Method method = implClass.getMethod("func18", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, guiOrdId, UserID
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void requestPositions(Object client, String nestToken, String positionType, String posName)
    {
        try
        {
            // Forwards to func20.
            Method method = implClass.getMethod("func20", new Class[]
            {
                Object.class, String.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, nestToken, positionType, posName
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void positionUpdate(Object client, PositionParams positionParams, String posName)
    {
        try
        {
            // The target's func21 must declare PositionParams exactly.
            Method method = implClass.getMethod("func21", new Class[]
            {
                Object.class, PositionParams.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, positionParams, posName
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void orderUpdate(Object client, String nestToken, String positionType, String posName, String posToken, String toBeAlertOnPosition)
    {
        try
        {
            // Forwards to func22 with six arguments, all strings apart from the client.
            Method method = implClass.getMethod("func22", new Class[]
            {
                Object.class, String.class, String.class, String.class, String.class, String.class
            });

            method.invoke(implInstance, new Object[]
            {
                client, nestToken, positionType, posName, posToken, toBeAlertOnPosition
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
            // Only this method also prints the stack trace to standard error.
            e.printStackTrace();
        }
    }

    public final void orderStatus(Object client, String nestToken, String posName)
    {
        try
        {
            Method method = implClass.getMethod("func23", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, nestToken, posName
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void requestOrderBook(Object client)
    {
        try
        {
            // Forwards to func24 with the client only.
            Method method = implClass.getMethod("func24", new Class[]
            {
                Object.class
            });
            method.invoke(implInstance, new Object[]
            {
                client
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void requestHistory(Object client, String clientData, String posName)
    {
        System.out.println("func20");
        try
        {
            // Forwards to func25 with the client data and position name.
            Method method = implClass.getMethod("func25", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, clientData, posName
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }
}
