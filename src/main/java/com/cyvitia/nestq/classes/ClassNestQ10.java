/*
 * Mutable holder for six strings, a flag byte, two long values and a list of unique item strings.
 * The constructors set every scalar field but leave the item list null until setItems first runs,
 * and setItems merges new entries instead of replacing the list.
 */
package com.cyvitia.nestq.classes;

import com.cyvitia.nestq.resources.SharedResources;

import java.util.Vector;

public class ClassNestQ10
{
    private String name;
    private String code;
    private String alias;
    private String label;
    private String tag;
    private String note;
    private byte flag;
    private long amount;
    private long total;
    private Vector<String> items;

    /**
     * no parameter constructor
     */
    public ClassNestQ10()
    {
        // Delegates to the full constructor with empty strings and zeros; items stays null.
        this("", "", "", "", "", "", (byte) 0x00, 0, 0);
    }

    public ClassNestQ10(String name, String label)
    {
        // Only name and label are given; the other strings become empty and the numbers zero.
        this(name, "", "", label, "", "", (byte) 0x00, 0, 0);
    }

    /**
     * The parameters take note before tag, unlike the field order, so callers must pass them in
     * this parameter order.
     */
    public ClassNestQ10(String name, String code, String alias, String label, String note, String tag, byte flag, long amount, long total)
    {
        this.name = name;
        this.code = code;
        this.alias = alias;
        this.label = label;
        this.tag = tag;
        this.note = note;
        this.flag = flag;
        this.amount = amount;
        this.total = total;
    }

    public String getName()
    {
        return this.name;
    }

    public String getCode()
    {
        return this.code;
    }

    public String getAlias()
    {
        return this.alias;
    }

    public String getLabel()
    {
        return this.label;
    }

    public String getTag()
    {
        return this.tag;
    }

    public String getNote()
    {
        return this.note;
    }

    public byte getFlag()
    {
        return this.flag;
    }

    public long getAmount()
    {
        return this.amount;
    }

    public long getTotal()
    {
        return this.total;
    }

    /**
     * Returns the internal Vector itself, so changes made by the caller show up in this object; it
     * is null until setItems has run.
     */
    public Vector<String> getItems()
    {
        return this.items;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public void setFlag(byte flag)
    {
        this.flag = flag;
    }

    public void setAmount(long amount)
    {
        this.amount = amount;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    /**
     * Adds the given items that are not yet present.
     */
    public void setItems(Vector<String> items)
    {
        // Example: with items [A, B], calling setItems with [B, C, C] gives [A, B, C], since B is
        // already present, the first C is added and contains then finds the second C. A null
        // argument makes items.size() throw before anything changes, and that is only logged.
        try
        {
            int count = items.size();
            if (this.items == null)
            {
                this.items = new Vector<String>();
            }
            for (int index = 0; index < count; index ++)
            {
                if(!this.items.contains(items.get(index)))
                {
                    this.items.add(items.get(index));
                }
            }
        }
        catch (Exception e)
        {
            SharedResources.WriteToLog(e.toString());
        }
    }

}
