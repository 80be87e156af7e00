/*
 * Forwards each request to a class chosen at runtime, calling its methods by reflection under
 * fixed names of the form funcN. The constructor instantiates the implementation class and at once
 * passes it the NestClient and the host class through func1. After that, each public method looks
 * up one funcN by exact parameter types on every call and invokes it with the given arguments.
 * Return values are discarded and failures are written to the log instead of being thrown, so
 * callers get no result or error back from any of them.
 */
package com.cyvitia.nestq.classes;

import com.cyvitia.nestq.resources.SharedResources;

import java.lang.reflect.Method;

public class ClassNestQ12
{
    // object of implemented class
    private Class implClass;
    /**
     * This is null when newInstance failed; invoking an instance method on null then throws
     * NullPointerException, which each forwarder catches and logs.
     */
    private Object implInstance;
    /**
     * Used only as the second argument to func1 during construction.
     */
    private Class hostClass;

    /**
     * Constructor
     * @param classes Array of classes which are to be loaded
     */
    public ClassNestQ12(Class[] classes, NestClient client)
    {
        implClass = null;
        implInstance = null;
        hostClass = null;

        // The array is read outside the try, so a null array or one with fewer than two elements
        // throws out of the constructor instead of being logged; index 0 is the host and index 1
        // the implementation.
        hostClass = classes[0];
        implClass = classes[1];

        try
        {
            // the implementation is instantiated and handed the client and the host class
            implInstance = implClass.newInstance();

            // getMethod finds only public methods and needs the parameter types to match exactly,
            // so the implementation must declare a public func1(NestClient, Class); a
            // func1(Object, Object) would not be found.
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
            // Any failure in creating the instance, finding func1 or running it is only logged;
            // the object is still constructed, and if newInstance is what failed, implInstance
            // stays null.
            SharedResources.WriteToLog("Problem in loading classes" + "\n" + e.toString());
        }
    }

    /**
     * Method to connect a NestServer
     */
    public final void login(Object client, String userName, String password)
    {
        try
        {
            // The lookup is repeated on every call, with no caching. Example: an implementation
            // that declares func3(NestClient, String, String) does not match these types, so
            // getMethod throws NoSuchMethodException and only that is logged.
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
            // An exception thrown inside func3 itself arrives wrapped in
            // InvocationTargetException, and its cause is available from getCause().
            SharedResources.WriteToLog("login:" + "\n" + e.toString());
        }
    }

    /**
     * Forwards the client, address and port to func2, with the same per-call lookup and logging as
     * login.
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

    /**
     * Forwards only the client to func4.
     */
    public final void disconnect(Object client)
    {
        try
        {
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
     * Requests all clients under the broker or dealer.
     */
    public final void getAllClients(Object client, String userId, String userMsg)
    {
        // Forwards to func5.
        try
        {
            // The argument array must follow func5's declared order: client, then userId, then
            // userMsg.
            Method method = implClass.getMethod("func5", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, userId, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Requests all exchanges under the broker or dealer.
     */
    public final void getAllExchanges(Object client, String userMsg)
    {
        try
        {
            // Forwards to func6 with the user message.
            Method method = implClass.getMethod("func6", new Class[]
            {
                Object.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Forwards the exchange segment and user message to func7.
     */
    public final void getAllSymbols(Object client, String exchangeSegment, String userMsg)
    {
        try
        {
            Method method = implClass.getMethod("func7", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, exchangeSegment, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Method to cancel an order
     */
    public final void cancelOrder(Object client, String nestOrderNumber, String guiOrderId, String guiOriginalOrderId, String userId)
    {
        // Forwards to func8.
        try
        {
            // The four strings are passed in declaration order (nest order number, GUI order id,
            // GUI original order id, user id), so func8 must take four String parameters in that
            // order.
            Method method = implClass.getMethod("func8", new Class[]
            {
                Object.class, String.class, String.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, nestOrderNumber, guiOrderId, guiOriginalOrderId, userId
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
            // The ModOrderParams object is handed over as it is, so func9 must be declared with
            // ModOrderParams exactly, not a supertype of it.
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
     * Requests the order history of a user.
     */
    public final void orderHistory(Object client, String userId, String userMsg)
    {
        try
        {
            // Forwards to func10 with the user id and user message.
            Method method = implClass.getMethod("func10", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, userId, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Forwards the OrderParams of a new order to func11.
     */
    public final void newOrder(Object client, OrderParams placeOrderParams)
    {
        try
        {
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

    /**
     * Forwards a multi-leg order to func12, with the leg parameters placed before the order
     * parameters.
     */
    public final void newMultiLegOrder(Object client, MultiLegParams multiLegParams, OrderParams orderParams)
    {
        try
        {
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

    /**
     * Takes five strings after the client; the date strings are passed on as given, with no
     * parsing here.
     */
    public final void tradeHistory(Object client, String userId, String exchange, String fromDate, String toDate, String userMsg)
    {
        try
        {
            // Forwards to func16.
            Method method = implClass.getMethod("func16", new Class[]
            {
                Object.class, String.class, String.class, String.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, userId, exchange, fromDate, toDate, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * All five filter strings go to func17 in this order, and null values are passed through
     * unchanged.
     */
    public final void getPositions(Object client, String accountId, String exchangeSegment, String tradingSymbol, String product, String userMsg)
    {
        try
        {
            // Forwards to func17.
            Method method = implClass.getMethod("func17", new Class[]
            {
                Object.class, String.class, String.class, String.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, accountId, exchangeSegment, tradingSymbol, product, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    public final void getLimits(Object client, String accountId, String userMsg)
    {
        try
        {
            // Forwards to func18 with the account id and user message.
            Method method = implClass.getMethod("func18", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, accountId, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Forwards the account id, fund and user message to func20; the fund is passed as a string.
     */
    public final void updateLimits(Object client, String accountId, String fund, String userMsg)
    {
        try
        {
            Method method = implClass.getMethod("func20", new Class[]
            {
                Object.class, String.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, accountId, fund, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Forwards the PositionParams and the user message to func21.
     */
    public final void convertPosition(Object client, PositionParams positionParams, String userMsg)
    {
        try
        {
            Method method = implClass.getMethod("func21", new Class[]
            {
                Object.class, PositionParams.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, positionParams, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Forwards to func22 with the same six arguments and types that tradeHistory passes to func16.
     */
    public final void orderReport(Object client, String userId, String exchange, String fromDate, String toDate, String userMsg)
    {
        try
        {
            Method method = implClass.getMethod("func22", new Class[]
            {
                Object.class, String.class, String.class, String.class, String.class, String.class
            });

            method.invoke(implInstance, new Object[]
            {
                client, userId, exchange, fromDate, toDate, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
            // Unlike the other forwarders, this one also prints the stack trace to standard error.
            e.printStackTrace();
        }
    }

    /**
     * Forwards the account id and user message to func23.
     */
    public final void tradeBook(Object client, String accountId, String userMsg)
    {
        try
        {
            Method method = implClass.getMethod("func23", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, accountId, userMsg
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

    /**
     * Forwards only the client to func24; any value it returns is discarded.
     */
    public final void version(Object client)
    {
        try
        {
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

    public final void validateLogin(Object client, String userId, String password)
    {
        System.out.println("func20");
        try
        {
            // Forwards to func25 with the user id and password.
            Method method = implClass.getMethod("func25", new Class[]
            {
                Object.class, String.class, String.class
            });
            method.invoke(implInstance, new Object[]
            {
                client, userId, password
            });
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }
}
