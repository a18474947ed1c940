package soltenex;

/**
 * What a mount counts its allies by: those that may help it, and those on alert.
 */
public enum AlertType
{
	HELP,
	ALERT
}
