package com.solvator.basiclib.utils.googlepay;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 * To get the IAB result that caused this exception to be thrown,
 * call {@link #getResult()}.
 */
public class IabException extends
	Exception
{

	/**
	 * Kept so callers can read the billing response code, not just the message.
	 */
	IabResult mResult;

		public IabException(
				IabResult r)
		{
				this(r,
						null);
		}

		public IabException(
				int response,
				String message)
		{
				this(new IabResult(response,
						message));
		}

		public IabException(
				IabResult r,
				Exception cause)
		{
				// The exception message is taken from the result, so r must not be null.
				super(r.getMessage(),
						cause);
				mResult = r;
		}

		public IabException(
				int response,
				String message,
				Exception cause)
		{
				this(new IabResult(response,
						message),
						cause);
		}

		/** Returns the IAB result (error) that this exception signals. */
		public IabResult getResult()
		{
				return mResult;
		}
}
