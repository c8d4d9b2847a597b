/*
 * Checked exception that pairs a message with an underlying cause.
 */
package app.ads;

public final class FetchException extends Exception
{
	public FetchException(String msg, Throwable throwable)
	{
		super(msg, throwable);
	}
}
