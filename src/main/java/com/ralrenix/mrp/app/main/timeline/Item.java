/*
 * Lets the adapter tell section headers apart from ordinary rows.
 */
package com.ralrenix.mrp.app.main.timeline;

public interface Item
{
    public boolean isSection();
}
