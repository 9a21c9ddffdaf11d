package com.alrevel.topdesconto.objects;

import java.io.Serializable;

public class WsBrand implements Serializable
{
	public int		id;
	public String	name;

	// Chosen in the brands grid; not part of the service's JSON
	private transient boolean	selected;

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
