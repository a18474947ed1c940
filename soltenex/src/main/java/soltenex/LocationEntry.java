package soltenex;

import net.minecraft.util.ResourceLocation;

/**
 * A registry name that is switched off while its entry is being registered again.
 */
public class LocationEntry extends ResourceLocation
{
	/**
	 * Starts on; reset and flush only set the flag, so repeated calls of either change nothing
	 * further.
	 */
	private boolean enabled = true;

	public LocationEntry(String domain, String path)
	{
		super(domain, path);
	}

	/** Switches the location off until the registration is flushed. */
	public void reset()
	{
		this.enabled = false;
	}

	/** Ends the registration and switches the location back on. */
	public void flush()
	{
		this.enabled = true;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}
}
