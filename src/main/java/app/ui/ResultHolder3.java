/*
 * Holds two lists, items and tags, each starting empty rather than null.
 */
package app.ui;

import java.util.ArrayList;

public final class ResultHolder3
{
	public ArrayList<TextEntry> items = new ArrayList<TextEntry>();
	public ArrayList<ResultPayload> tags = new ArrayList<ResultPayload>();
}
